/*
 * Forwards each non-null text change in the search box to the host fragment's onSearchTextChanged,
 * the handler SearchEditorActionListener calls on the Search action.
 */
package app.quarato;

import app.text.SimpleTextWatcher;

import com.helpshift.support.conversations.ConversationalFragment;

public class SearchTextWatcher extends SimpleTextWatcher {

    public final QuaraToSheet host;

    public SearchTextWatcher(QuaraToSheet host) {
        super(1);
        this.host = host;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            ((com.helpshift.support.conversations.ConversationalFragment) host.host).onSearchTextChanged(s);
        }
    }
}
