// Stand-in for the chat engine's click listener of the picker's collapse button, which is not in the tree.
package app.support;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Collapses the picker's sheet. */
public class CollapseClickListener implements View.OnClickListener {
    public final ConversationScreen screen;

    public CollapseClickListener(ConversationScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
