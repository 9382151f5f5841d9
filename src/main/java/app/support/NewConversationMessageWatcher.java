package app.support;

import com.helpshift.support.conversations.NewConversationFragment;

import app.text.SimpleTextWatcher;
import app.ui.actions.PersistMessageTask;

/**
 * Text watcher for the new conversation message field. Forwards the text
 * to the view model of the {@link NewConversationFragment}
 */
public class NewConversationMessageWatcher extends SimpleTextWatcher {

    /**
     * Access to the UI control for pulling values
     */
    public final NewConversationFragment fragment;

    public NewConversationMessageWatcher(NewConversationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change persists the full current text straight away. toString copies the
        // CharSequence, which is the editor's live content.
        fragment.l.session.commandBus.submit(new PersistMessageTask(fragment.l, s.toString())).run();
    }

}
