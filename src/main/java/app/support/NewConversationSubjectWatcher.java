package app.support;

import com.helpshift.support.conversations.NewConversationFragment;

import app.text.SimpleTextWatcher;
import app.ui.actions.PersistSubjectTask;

/**
 * Text watcher for the new conversation subject field. Forwards the text
 * to the view model of the {@link NewConversationFragment}
 */
public class NewConversationSubjectWatcher extends SimpleTextWatcher {

    /**
     * Access to the UI control for pulling values
     */
    public final NewConversationFragment fragment;

    public NewConversationSubjectWatcher(NewConversationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change persists the full current subject straight away. toString copies the
        // CharSequence, which is the editor's live content.
        fragment.l.session.commandBus.submit(new PersistSubjectTask(fragment.l, s.toString())).run();
    }

}
