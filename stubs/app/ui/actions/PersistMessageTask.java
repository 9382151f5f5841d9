// Stand-in for the chat engine's task that keeps the new conversation's typed message, which is not in the tree.
package app.ui.actions;

import presenter.BasePresenter;

/** Keeps the message typed into the new-conversation form in its view model. */
public class PersistMessageTask extends BasePresenter {
    public final NewConversationViewModel viewModel;
    public final String text;

    public PersistMessageTask(NewConversationViewModel viewModel, String text) {
        super(KIND_TASK);
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override
    public void execute() {
        viewModel.inputText.setValue(text);
    }
}
