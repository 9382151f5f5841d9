/*
 * Task that, when executed, passes its rating to onRating of the listener the owning Dispatcher
 * holds then.
 */
package conversation.actions;

import presenter.BasePresenter;

public class RatingClick extends BasePresenter {

    public final Dispatcher owner;

    public final int rating;

    public RatingClick(Dispatcher owner, int rating) {
        super(3);
        this.owner = owner;
        this.rating = rating;
    }

    @Override
    public void execute() {
        owner.listener.onRating(rating);
    }

}
