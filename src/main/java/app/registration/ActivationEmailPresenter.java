/*
 * Requests the account activation e-mail and shows the outcome on an ApiEventView.
 * setActivationEmail shows progress, leaves a breadcrumb and cancels any request still running. It
 * then subscribes to AccountService on the computation scheduler with a no-op success handler and
 * an error handler that ignores failures. The result does not come back through that subscription:
 * onEvent receives an ApiEventSendActivationLink, routes it to the view and hides the progress
 * shown earlier.
 */
package app.registration;

import de.zalnolor.incontrol.data.events.ApiEventSendActivationLink;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import io.reactivex.disposables.Disposable;

import de.HelpSupport;

import app.base.ScreenRunnable;
import app.base.ThrowableConsumer;

import app.model.ActivationLinkView;
import app.model.ApiEventView;

import app.repository.AccountService;

import app.cysario.TrackingService;

public class ActivationEmailPresenter implements ActivationLinkView {
    public final ApiEventView view;
    public final AccountService repository;
    public final SchedulerProvider scheduler;
    public final HelpSupport tracker;
    public final TrackingService errorHandler;
    public Disposable activationEmailDisposable;

    public ActivationEmailPresenter(ApiEventView view, AccountService repository, SchedulerProvider scheduler, HelpSupport tracker, TrackingService errorHandler) {
        this.view = view;
        this.repository = repository;
        this.scheduler = scheduler;
        this.tracker = tracker;
        this.errorHandler = errorHandler;
    }

    @Override
    public void setActivationEmail(String emailAddress) {
        view.showProgress();
        tracker.addBreadcrumb("API: Aktivierungsemail senden");
        // A still-running earlier request is disposed, so repeated calls keep only the latest one
        // alive.
        if (activationEmailDisposable != null && !activationEmailDisposable.isDisposed()) {
            activationEmailDisposable.dispose();
        }
        activationEmailDisposable = repository.updatePassword(null, emailAddress)
                .subscribeOn(scheduler.getComputationScheduler())
                .subscribe(ScreenRunnable.NO_OP, ThrowableConsumer.IGNORE_ERROR);
    }

    @Override
    public void resetActivationState() {
        view.navigateNext();
    }

    @Override
    public void onEvent(ApiEventSendActivationLink event) {
        // Only error events are also passed to the error tracker together with the
        // TrackingService.
        if (event.isError()) {
            view.handleApiEvent(event);
            ApiErrorTrackingKt.trackApiEventError(errorHandler, event);
        } else {
            view.handleApiError(event);
        }
        view.hideProgress();
    }
}
