package conversation.actions;

import presenter.BasePresenter;

/**
 * Task that delivers the link through the listener's onLink when executed.
 */
public class LinkClick extends BasePresenter {

    public final Dispatcher owner;
    public final String link;

    public LinkClick(Dispatcher owner, String link) {
        super(3);
        this.owner = owner;
        this.link = link;
    }

    @Override
    public void execute() {
        owner.listener.onLink(link);
    }

}
