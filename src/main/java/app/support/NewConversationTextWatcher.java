/*
 * Forwards each edit of the watched field to the new-conversation view model. It dispatches a
 * SetSearchQueryAction carrying the full current text through the session's input dispatcher and
 * executes it at once.
 */
package app.support;

import com.helpshift.support.conversations.NewConversationFragment;

import app.ui.actions.NewConversationViewModel;
import app.ui.actions.SetSearchQueryAction;

import watchers.TextWatcherAdapter;

public class NewConversationTextWatcher extends TextWatcherAdapter {
    public final NewConversationFragment fragment;

    public NewConversationTextWatcher(final NewConversationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Handler.
     */
    @Override
    public void onTextChanged(final CharSequence inputText,
                              final int start,
                              final int before,
                              final int count) {
        final NewConversationViewModel viewModel = fragment.l;
        // inputText is dereferenced without a check, so it must not be null.
        final String text = inputText.toString();
        viewModel.session.inputDispatcher
                .dispatch(new SetSearchQueryAction(viewModel, text))
                .execute();
    }
}
