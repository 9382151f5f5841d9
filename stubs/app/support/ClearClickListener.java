// Stand-in for the chat engine's click listener of the picker's clear button, which is not in the tree.
package app.support;

import android.view.View;

/** Empties the search field. */
public class ClearClickListener implements View.OnClickListener {
    public final ConversationScreen screen;

    public ClearClickListener(ConversationScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.searchField.setText("");
    }
}
