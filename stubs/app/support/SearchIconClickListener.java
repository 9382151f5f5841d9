// Stand-in for the chat engine's click listener of the picker's search icon, which is not in the tree.
package app.support;

import android.view.View;

/** Opens the search field of the picker. */
public class SearchIconClickListener implements View.OnClickListener {
    public final ConversationScreen screen;

    public SearchIconClickListener(ConversationScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.setSearchMode(true);
    }
}
