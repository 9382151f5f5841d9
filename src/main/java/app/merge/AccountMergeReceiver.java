/*
 * Drives the merge progress screen as both its presenter and a broadcast receiver. onResume starts
 * the merge through mergeService.logout() unless one is already running, and the subscription
 * posts an ApiEventMergeAccounts on the default EventBus, with the exception set on failure.
 * onMergeResult turns such an event into an error state, a success state, or, with an active
 * contract, a data reload; onReceive then handles the sync-finished broadcast. The merging flag
 * and the disposable are the shared state that stop onResume from starting a second merge. Every
 * UI step casts screen to AccountMergeProgressFragment, so screen must be one.
 */
package app.merge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.account_merge.AccountMergeProgressFragment;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.ApiEventMergeAccounts;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.data.DataInteractor;
import de.HelpSupport;

import app.base.ThrowableConsumer;
import app.base.ScreenRunnable;
import app.cysario.TrackingService;
import app.repository.AccountService;
import app.repository.UserSettingsRepository;
import app.api2.ApiService;

import appupdate.AppUpdateChecker;
import merge.HostActivityProvider;

public class AccountMergeReceiver extends BroadcastReceiver implements AccountMergePresenter {
    public static final int DEFAULT_FLAGS = 0;
    public final AccountMergeCallbacks callbacks;
    public final HostActivityProvider screen;
    public final AppUpdateChecker tracker;
    public final ApiService api;
    public final AccountService mergeService;
    public final SchedulerProvider resources;
    public final DataInteractor session;
    public final UserSettingsRepository tracking;
    public final HelpSupport logger;
    public final TrackingService errorReporter;

    /**
     * Subscription of the current merge request, null until onResume first starts one; onDestroy
     * disposes it.
     */
    public io.reactivex.disposables.Disposable disposable;
    /**
     * Set when a merge starts and cleared on a failed result, on success without an active
     * contract, and on the sync-finished broadcast, so it stays true through the sync.
     */
    public boolean merging;

    public AccountMergeReceiver(AccountMergeCallbacks callbacks, HostActivityProvider screen, AppUpdateChecker tracker,
                         ApiService api, AccountService mergeService, SchedulerProvider resources,
                         DataInteractor session, UserSettingsRepository tracking, HelpSupport logger,
                         TrackingService errorReporter) {
        this.callbacks = callbacks;
        this.screen = screen;
        this.tracker = tracker;
        this.api = api;
        this.mergeService = mergeService;
        this.resources = resources;
        this.session = session;
        this.tracking = tracking;
        this.logger = logger;
        this.errorReporter = errorReporter;
    }

    @Override
    public void onCancel() {
        // Cancel reaches the host as an error, not as a back step.
        callbacks.onError();
    }

    @Override
    public boolean isMerging() {
        // Reads the flag alone, without the disposable check that onResume adds.
        return merging;
    }

    @Override
    public void onMergeResult(ApiEventMergeAccounts result) {
        // A failed request clears the flag so that a later onResume can start a new merge.
        if (result.isError()) {
            merging = false;
            ((AccountMergeProgressFragment) screen).showErrorState(
                    R.string.account_merge_error_header,
                    R.string.account_merge_error_description
            );
            AccountMergeProgressFragment fragment = (AccountMergeProgressFragment) screen;
            // Failure hides the primary button and shows the secondary one.
            fragment.binding.primaryButton.setVisibility(View.GONE);
            fragment.binding.secondaryButton.setVisibility(View.VISIBLE);

            ApiErrorTrackingKt.trackApiEventError(errorReporter, result);
        } else if (session.isContractActive()) {
            AccountMergeProgressFragment fragment = (AccountMergeProgressFragment) screen;
            fragment.binding.descriptionView.setDescription(R.string.account_merge_sync_progress_description);
            fragment.binding.descriptionView.setHeadline(R.string.account_merge_sync_progress_header);
            ((AccountMergeProgressFragment) screen).showLoadingState(99);
            // Both calls are fire and forget; nothing waits for them before setLoading(true).
            tracker.check().subscribe();
            api.reload().subscribeOn(resources.getIoScheduler()).subscribe();
            callbacks.setLoading(true);
        } else {
            ((AccountMergeProgressFragment) screen).showInfoState(
                    R.string.account_merge_success_header,
                    R.string.account_merge_success_description
            );
            ((AccountMergeProgressFragment) screen).showLoadingState(100);
            // Without an active contract the flow ends here at 100, with only the primary button
            // visible and first launch marked through tracking.
            AccountMergeProgressFragment fragment = (AccountMergeProgressFragment) screen;
            fragment.binding.secondaryButton.setVisibility(View.GONE);
            fragment.binding.primaryButton.setVisibility(View.VISIBLE);
            tracking.setFirstLaunch(true).subscribe();
            merging = false;
        }
        ((AccountMergeProgressFragment) screen).binding.invalidateAll();
    }

    @Override
    public void onRetry() {
        callbacks.onBack();
    }

    @Override
    public void onDestroy() {
        // Stops the merge subscription so that its EventBus post cannot run after the screen is
        // gone; a null or already disposed subscription is skipped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores a null intent and any action other than the sync-finished string resource.
        if (intent == null || !intent.getAction().equals(context.getString(R.string.event_sync_finished))) {
            return;
        }
        merging = false;
        // A non-null ApiEvent extra means the sync failed, and null means it succeeded; either way
        // merging was cleared above.
        ApiEvent error = (ApiEvent) intent.getSerializableExtra(context.getString(R.string.event_sync_finished_data));
        if (error == null) {
            ((AccountMergeProgressFragment) screen).showInfoState(
                    R.string.account_merge_sync_success_header,
                    R.string.account_merge_sync_success_description
            );
            ((AccountMergeProgressFragment) screen).showLoadingState(100);
            // Sync success shows the secondary button and hides the primary one, the reverse of
            // the non-contract success in onMergeResult.
            AccountMergeProgressFragment fragment = (AccountMergeProgressFragment) screen;
            fragment.binding.primaryButton.setVisibility(View.GONE);
            fragment.binding.secondaryButton.setVisibility(View.VISIBLE);
        } else {
            ((AccountMergeProgressFragment) screen).showErrorState(
                    R.string.account_merge_sync_error_header,
                    R.string.account_merge_sync_error_description
            );
            AccountMergeProgressFragment fragment = (AccountMergeProgressFragment) screen;
            fragment.binding.secondaryButton.setVisibility(View.GONE);
            fragment.binding.primaryButton.setVisibility(View.VISIBLE);
        }
        ((AccountMergeProgressFragment) screen).binding.invalidateAll();
    }

    @Override
    public void onResume() {
        // Kept true while the request or the following sync is still active, so returning to the
        // screen does not start a second one.
        merging = merging || (disposable != null && !disposable.isDisposed());
        // Only a fresh entry starts a request; otherwise the screen is left as it was.
        if (!merging) {
            AccountMergeProgressFragment fragment = (AccountMergeProgressFragment) screen;
            fragment.binding.descriptionView.setDescription(R.string.account_merge_progress_description);
            fragment.binding.descriptionView.setHeadline(R.string.account_merge_progress_header);
            logger.addBreadcrumb("API: Friends- und Kunden-Accounts zusammenlegen");
            // The subscription is kept so onDestroy can dispose it and onResume can tell that it
            // is still active. Its outcome reaches the screen as the merge event.
            disposable = mergeService.logout()
                    .observeOn(resources.getComputationScheduler())
                    .subscribe(() -> org.greenrobot.eventbus.EventBus.getDefault().post(new ApiEventMergeAccounts()), error -> {
                        // Failure posts the same event type with the error in exception, so one
                        // event type carries both outcomes.
                        ApiEventMergeAccounts failed = new ApiEventMergeAccounts();
                        failed.exception = error;
                        org.greenrobot.eventbus.EventBus.getDefault().post(failed);
                    });
            // Loading starts at 20; later steps raise it to 99 or 100.
            merging = true;
            ((AccountMergeProgressFragment) screen).showLoadingState(20);
            ((AccountMergeProgressFragment) screen).binding.invalidateAll();
        }
    }
}
