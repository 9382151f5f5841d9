/*
 * Task whose synchronized process method pauses the owning conversation controller.
 */
package tracking.lifecycle;

import presenter.BasePresenter;

public class PauseTask extends BasePresenter {

    public final ActiveConversationController owner;

    public PauseTask(ActiveConversationController owner) {
        super(3);
        this.owner = owner;
    }

    @Override
    public synchronized void process() {
        owner.pause();
    }
}
