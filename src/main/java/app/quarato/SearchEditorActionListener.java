/*
 * Handles keyboard actions in the search box: Send submits through the host fragment, and Search
 * hands the current text to the fragment's search handler, then hides the keyboard.
 */
package app.quarato;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.helpshift.support.conversations.ConversationalFragment;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final QuaraToSheet host;

    public SearchEditorActionListener(QuaraToSheet host) {
        this.host = host;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEND) {
            ((com.helpshift.support.conversations.ConversationalFragment) host.host).onSendClicked();
        } else if (i == EditorInfo.IME_ACTION_SEARCH) {
            ((com.helpshift.support.conversations.ConversationalFragment) host.host).onSearchTextChanged(host.searchInput.getText());
            host.hideKeyboard();
        }
        // Returning false leaves every action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
