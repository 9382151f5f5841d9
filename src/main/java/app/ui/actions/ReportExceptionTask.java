/*
 * Shows an API error on the view model's renderer while one is still referenced. Only
 * RootAPIException instances are reported, passing their exceptionType. Any other exception is
 * ignored.
 */
package app.ui.actions;

import com.helpshift.common.exception.RootAPIException;

import presenter.BasePresenter;

public class ReportExceptionTask extends BasePresenter {
    public final NewConversationViewModel holder;
    public final Exception error;

    public ReportExceptionTask(
            NewConversationViewModel vm,
            Exception e
    ) {
        super(3);
        this.holder = vm;
        this.error = e;
    }

    @Override
    public void run() {
        if (error instanceof RootAPIException) {
            RootAPIException apiException = (RootAPIException) error;
            // The renderer is held weakly, so it can be gone by the time this task runs, and then
            // nothing is shown.
            if (holder.rendererReference.get() != null) {
                holder.rendererReference.get().showError(apiException.exceptionType);
            }
        }
    }
}
