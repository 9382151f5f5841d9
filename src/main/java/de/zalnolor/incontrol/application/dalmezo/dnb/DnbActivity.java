/*
 * Runs a step flow that collects a previous provider, a customer number and a meter number, then
 * saves them. The activity is its own DnbView: each step callback stores its value on presenter,
 * reads the DalmeZoState from presenter.userDataSource, and then either pushes the next fragment
 * or calls saveMeterData through presenter.view. saveMeterData shows a progress dialog and
 * subscribes to repository.saveDnbData. onEvent reacts to ApiEventSaveDnbData by tracking the
 * outcome and routing errors to onApiEvent and success to onContractSaved. onCreate must have run
 * before any step callback, because every one of them reads presenter.
 */
package de.zalnolor.incontrol.application.dalmezo.dnb;

import android.app.AlarmManager;
import android.os.Bundle;
import android.view.Menu;

import app.accountmanagement.ActionRunnable;
import io.reactivex.internal.functions.Functions;
import campaign.CampaignApi;
import app.merge.ActionConsumer;
import app.network3.InstallmentPresenter;
import app.disposal.DisposableGroup;
import app.cysario.TrackingService;
import app.contract.rx.UserDataSource;
import dalmezo.DnbView;

import ok.ContractSummary;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager;
import de.zalnolor.incontrol.common.StepAnimationActivity;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.ApiEventSaveDnbData;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

/**
 * Hosts the steps of this flow and is itself the DnbView; the presenter and the
 * fragments call back into it through that interface.
 */
public class DnbActivity extends StepAnimationActivity implements DnbView {

    public static final int REQUEST_CODE = 0;

    public TrackingService tracker;
    public CampaignApi repository;
    public SchedulerProvider scheduler;

    /**
     * Created in onCreate; keeps selectedProvider, customerNumber and meterNumber between steps,
     * so a later step can save values entered in an earlier one.
     */
    public InstallmentPresenter presenter;
    /**
     * Null until the first save; each saveMeterData call replaces it with a new dialog.
     */
    public ProgressIndicatorDialog loadingDialog;

    /**
     * Collects the save subscriptions; they are cleared in onDestroy.
     */
    public final DisposableGroup disposables = new DisposableGroup();


    @Override
    public void saveMeterData(DalmeZoState state, ContractSummary contract, String customerNumber, String meterNumber) {
        // The previous dialog is dismissed first because loadingDialog is overwritten below, and
        // the old dialog could no longer be reached afterwards.
        dismissLoading();
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(R.string.saving_data);
        loadingDialog = builder.createProgressDialog();
        loadingDialog.show();

        tracker.log("API: Zählernummer speichern");

        // Contract id and name are null when no provider was chosen, and the last argument is
        // always null. The result is observed on the computation scheduler; success runs
        // ActionRunnable bound to this activity, and errors go to RxJava's default error consumer.
        disposables.add(repository
                .saveDnbData(state, meterNumber, customerNumber, contract != null ? contract.getId() : null, contract != null ? contract.getName() : null, null)
                .observeOn(scheduler.getComputationScheduler())
                .subscribe(
                        new ActionRunnable(this),
                        Functions.ERROR_CONSUMER
                )
        );
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void showMeterNumberFragment() {
        pushStep(new DnbMeterNumberFragment());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate and before any step callback, since all of them read
        // presenter.
        presenter = new InstallmentPresenter(this, savedInstanceState, errorHandler);
        // Runs only when a step controller is present.
        getStepController().ifPresent(new ActionConsumer(this));
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final ApiEventSaveDnbData event) {
        // Tracking comes first and is separate from the UI reaction below: an error logs the error
        // screen event plus the API error, and success logs the success event, both with the
        // event's status message.
        if (event.isError()) {
            tracker.trackFirebaseScreen(KwhappFirebaseEvent.DNB_save_error, event.getStatusMessage(this));
            ApiErrorTrackingKt.trackApiEventError(tracker, event);
        } else {
            tracker.trackFirebaseScreen(KwhappFirebaseEvent.DNB_save_success, event.getStatusMessage(this));
        }
        // On error the dialog is closed and onApiEvent shows the warning. On success
        // onContractSaved receives the contract number of the current DalmeZoState, and the dialog
        // stays open until onStop or the next save.
        if (event.isError()) {
            ((DnbView) presenter.view).dismissLoading();
            ((DnbView) presenter.view).onApiEvent(event);
        } else {
            ((DnbView) presenter.view).onContractSaved(
                    ((UserDataSource) presenter.userDataSource).getDalmeZoState().getContractNumber());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, including returns from another screen, not only on first
        // display.
        tracker.trackFirebaseScreen(KwhappFirebaseEvent.DNB_shown, "");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissed on stop so that no progress dialog is left once the activity is no longer
        // visible.
        dismissLoading();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void closeDialog() {
        hideKeyboard();
    }

    @Override
    public void showCustomerIdFragment() {
        pushStep(new DnbCustomerIdFragment());
    }

    @Override
    public void onContractSaved(String providerId) {
        tracker.log("API: Wechselmonitor-Daten laden");

        analyticsTracker.trackContract(providerId);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // AlarmManager.cancel drops any alarm whose intent matches this one, so the alarm built by
        // createNotificationIntent with these arguments no longer fires.
        alarmManager.cancel(WelcomeNotificationManager.createNotificationIntent(this, null, 447));

    }

    @Override
    public void onMeterNumberEntered(String meterNumber) {
        // Stored before the null check, so the value is kept even when no DalmeZoState is
        // available and nothing is saved.
        presenter.meterNumber = meterNumber;
        // With no DalmeZoState the call does nothing further.
        if (((UserDataSource) presenter.userDataSource).getDalmeZoState() != null) {
            ((DnbView) presenter.view).saveMeterData(
                    ((UserDataSource) presenter.userDataSource).getDalmeZoState(),
                    (ContractSummary) presenter.selectedProvider,
                    (String) presenter.customerNumber,
                    meterNumber);
        }
    }

    @Override
    public void openSupport() {
    }

    @Override
    public void onApiEvent(ApiEvent<?, ?> event) {
        showWarning(event.getStatusMessage(this));
        ApiErrorTrackingKt.trackApiEventError(tracker, event);
    }

    @Override
    public void onProviderSelected(ContractSummary selectedProvider) {
        presenter.selectedProvider = selectedProvider;
        if (((UserDataSource) presenter.userDataSource).getDalmeZoState() != null) {
            // Customer id is checked before meter number. Example: a state missing both opens the
            // customer id step; onCustomerNumberEntered then sees the meter number missing and
            // opens the meter step; onMeterNumberEntered finally saves with the stored provider
            // and customer number.
            if (((UserDataSource) presenter.userDataSource).getDalmeZoState().isMissingCustomerId()) {
                ((DnbView) presenter.view).showCustomerIdFragment();
            } else if (((UserDataSource) presenter.userDataSource).getDalmeZoState().isMissingMeterNumber()) {
                ((DnbView) presenter.view).showMeterNumberFragment();
            } else {
                ((DnbView) presenter.view).saveMeterData(
                        ((UserDataSource) presenter.userDataSource).getDalmeZoState(),
                        selectedProvider,
                        (String) presenter.customerNumber,
                        (String) presenter.meterNumber);
            }
        }
    }

    @Override
    public void showPreviousProvider() {
        pushStep(new DnbPreviousProviderFragment());
    }

    @Override
    public void trackCounterNumberTap() {
        tracker.trackFirebaseScreen(KwhappFirebaseEvent.DNB_save_counterNumber_tap, "");
    }

    @Override
    public void trackCustomerNumberTap() {
        tracker.trackFirebaseScreen(KwhappFirebaseEvent.DNB_save_customerNumber_tap, "");
    }

    @Override
    public void trackPreSupplierTap() {
        tracker.trackFirebaseScreen(KwhappFirebaseEvent.DNB_save_preSupplier_tap, "");
    }

    @Override
    public void onCustomerNumberEntered(String customerNumber) {
        presenter.customerNumber = customerNumber;
        if (((UserDataSource) presenter.userDataSource).getDalmeZoState() != null) {
            // Only the meter number is checked here, because the customer number has just been
            // entered.
            if (((UserDataSource) presenter.userDataSource).getDalmeZoState().isMissingMeterNumber()) {
                ((DnbView) presenter.view).showMeterNumberFragment();
            } else {
                ((DnbView) presenter.view).saveMeterData(
                        ((UserDataSource) presenter.userDataSource).getDalmeZoState(),
                        (ContractSummary) presenter.selectedProvider,
                        customerNumber,
                        (String) presenter.meterNumber);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so that the closing animation replaces the default
        // transition.
        overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down);
    }
}
