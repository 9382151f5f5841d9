/*
 * Task that passes a choice index and its text to onChoice of the dispatcher's listener when
 * executed. The listener is looked up on the owner only at that point.
 */
package conversation.actions;

import presenter.BasePresenter;

public class ChoiceClick extends BasePresenter {

    public final Dispatcher owner;

    public final int index;
    public final String text;

    public ChoiceClick(Dispatcher owner, int index, String text) {
        super(3);
        this.owner = owner;
        this.index = index;
        this.text = text;
    }

    @Override
    public void execute() {
        owner.listener.onChoice(index, text);
    }

}
