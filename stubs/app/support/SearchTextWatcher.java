// Stand-in for the chat engine's watcher of the picker's search field, which is not in the tree.
package app.support;

import android.text.Editable;
import android.text.TextWatcher;

/** Each change of the searched text filters the picker's options. */
public class SearchTextWatcher implements TextWatcher {
    public final ConversationScreen screen;

    public SearchTextWatcher(ConversationScreen screen) {
        this.screen = screen;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        screen.searchOptions(text.toString());
    }
}
