// Stand-in for the chat engine's click listener of the picker's back button, which is not in the tree.
package app.support;

import android.view.View;

/** Closes the search field and shows all options again. */
public class BackClickListener implements View.OnClickListener {
    public final ConversationScreen screen;

    public BackClickListener(ConversationScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.setSearchMode(false);
    }
}
