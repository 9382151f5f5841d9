/*
 * Expands the screen's bottom sheet fully when the attached view is tapped, by setting its state
 * to STATE_EXPANDED from whatever state it is in.
 */
package app.support;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetExpandClick implements View.OnClickListener {
    public final ConversationScreen holder;

    public SheetExpandClick(final ConversationScreen holder) {
        this.holder = holder;
    }

    /**
     * Click action.
     */
    @Override
    public void onClick(final View view) {
        holder.sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
