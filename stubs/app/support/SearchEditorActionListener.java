// Stand-in for the chat engine's listener of the picker's search key, which is not in the tree.
package app.support;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's search key searches the typed text. */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ConversationScreen screen;

    public SearchEditorActionListener(ConversationScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        screen.searchOptions(view.getText().toString());
        return true;
    }
}
