/*
 * Hosts one profile-editing wizard step at a time and serves as the WizardView for a
 * SyncFinishedReceiver. It builds that receiver as its presenter in onCreate and registers it for
 * the sync-finished broadcast from onStart to onStop. The step to open arrives as an enum name in
 * the "screen_name" extra, which start writes, and showWizardStep swaps in the matching fragment.
 * The save methods show a "saving" progress dialog, add a breadcrumb and keep their repository
 * subscription in a DisposableGroup. A successful ApiEventSaveOnboarding leads to navigateBack,
 * and an error leads to handleEvent, which dismisses the dialog and shows the status message.
 */
package de.zalnolor.incontrol.application.syvivo.profile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.AbstractStateMessageBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.syvivo.CommonContract;
import de.zalnolor.incontrol.application.syvivo.profile.consumption.SyviVoProfileConsumptionFragment;
import de.zalnolor.incontrol.application.syvivo.profile.installment.SyviVoProfileInstallmentFragment;
import de.zalnolor.incontrol.application.syvivo.profile.installmentseditor.SyviVoInstallmentsEditorFragment;
import de.zalnolor.incontrol.application.syvivo.profile.lastperiod.SyviVoProfileLastPeriodFragment;
import de.zalnolor.incontrol.application.syvivo.profile.price.SyviVoProfilePriceFragment;
import de.zalnolor.incontrol.common.BaseActivity;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.ApiEventSaveOnboarding;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;
import de.zalnolor.incontrol.helpers.ConsumptionPlusAssignKt;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;

import java.util.List;

import app.repository.FriendsProfileRepository;
import app.repository.MeterReadingRepository;

import app.demomode.DemoModeViewDataProvider;

import app.accountmanagement.ForgotPasswordTask;

import app.base.ErrorLogConsumer;

import app.disposal.DisposableGroup;

import org.greenrobot.eventbus.Subscribe;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import io.reactivex.Single;

import app.wizard.WizardView;
import app.wizard.WizardPresenter;
import app.wizard.SyncFinishedReceiver;
import app.wizard.BiFunctionAdapter;
import app.wizard.MeterReadingCheckMapper;
import app.wizard.ReloadRunnable;
import app.wizard.NoOpRunnable;
import app.wizard.ErrorConsumer;

import ui.toolbar.ToolbarController;

import app.util.DateTimeUtils;

import contract.info.ContractInfo;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;

import logging.Logger;

public class SyviVoProfileActivity extends BaseActivity implements WizardView {

    // region STATIC MEMBERS

    public static final int NO_FLAGS = 0;

    // endregion STATIC MEMBERS

    // region MEMBERS

    public final DisposableGroup disposables = new DisposableGroup();

    /**
     * Set up in onCreate before the first step is shown, because showWizardStep sets the title
     * through it.
     */
    public final ToolbarController navigator = new ToolbarController(this);

    /**
     * Always a SyncFinishedReceiver; several methods cast it back to that class or to
     * BroadcastReceiver, so another implementation would throw ClassCastException.
     */
    public WizardPresenter presenter;

    /**
     * Replaced on each showEmpty call, so hideContent dismisses only the most recent dialog.
     */
    public ProgressIndicatorDialog loadingDialog;

    public Toolbar toolbar;

    // endregion MEMBERS

    // region DEPENDENCIES

    public DataInteractor dataStore;

    /**
     * These dependencies are not assigned in this class and must be set before the presenter is
     * built in onCreate.
     */
    public MeterReadingRepository schedulerProvider;

    public FriendsProfileRepository repository;

    public DemoModeViewDataProvider friendsApi;

    public SchedulerProvider scheduler;

    public StateMessageView stateMessageView;

    // endregion DEPENDENCIES

    // region STATIC FACTORIES

    public static void start(Context context, CommonContract.WizardStep step) {
        // The step is sent as its enum name, and onCreate turns it back with valueOf; for example,
        // PRICES travels as the string "PRICES".
        Intent intent = new Intent(context, SyviVoProfileActivity.class);
        intent.putExtra("screen_name", step.name());
        context.startActivity(intent);
    }

    // endregion STATIC FACTORIES

    // region LIFECYCLE (BaseActivity)

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Override enter animation with one of our own
        overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit);

        super.onCreate(savedInstanceState);

        // The included toolbar goes to the toolbar controller, and the state message view is used
        // later by handleEvent.
        final AbstractStateMessageBinding binding = (AbstractStateMessageBinding) DataBindingUtil.setContentView(SyviVoProfileActivity.this, R.layout.activity_profile);
        this.toolbar = binding.includedContent.toolbar;
        this.stateMessageView = binding.stateMessage;

        // Receives this activity and the dependencies; later methods reach repositories,
        // schedulers, tracker and view through this object's fields.
        presenter = new SyncFinishedReceiver(
                this,
                dataStore,
                schedulerProvider,
                repository,
                friendsApi,
                dialogHelper,
                scheduler,
                deepLinkHandler
        );

        navigator.setupTitleWithClose(toolbar, "");

        // Opens a step only on a fresh start; after recreation the fragment manager restores the
        // previous step, and showing a step again would replace it.
        if (savedInstanceState == null && getIntent().hasExtra("screen_name")) {
            String stepName = getIntent().getStringExtra("screen_name");
            SyncFinishedReceiver receiver = (SyncFinishedReceiver) presenter;
            // An unknown name makes valueOf throw IllegalArgumentException, which is only logged
            // and leaves the container empty.
            try {
                CommonContract.WizardStep step = CommonContract.WizardStep.valueOf(stepName);
                receiver.view.showWizardStep(step);
            } catch (IllegalArgumentException e) {
                Logger.logError(e);
            }
        }

    }

    @Override
    public void onDestroy() {
        // Subscriptions are disposed first so save callbacks stop, and hideContent then dismisses
        // any open saving dialog before the window goes away.
        disposables.clear();
        super.onDestroy();
        hideContent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // RECEIVER_NOT_EXPORTED exists from API 33 and keeps other apps from delivering this
        // action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver((BroadcastReceiver) presenter, new IntentFilter(getString(R.string.event_sync_finished)), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver((BroadcastReceiver) presenter, new IntentFilter(getString(R.string.event_sync_finished)));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so the presenter hears sync-finished broadcasts
        // only while the activity is started.
        unregisterReceiver((BroadcastReceiver) presenter);
    }

    // endregion LIFECYCLE (BaseActivity)

    // region LISTENERS

    @Subscribe
    public void onEvent(ApiEventSaveOnboarding event) {
        SyncFinishedReceiver receiver = (SyncFinishedReceiver) presenter;
        // On success the view navigates back; on error it shows the status message and the failure
        // is reported to the receiver's tracker.
        if (!event.isError()) {
            receiver.view.navigateBack();
        } else {
            receiver.view.handleEvent(event);
            ApiErrorTrackingKt.trackApiEventError(receiver.tracker, event);
        }
    }

    // endregion LISTENERS


    // region ACTION METHODS (Current Activity)

    @Override
    public void showWizardStep(CommonContract.WizardStep step) {
        BaseFragment fragment = null;
        // Each handled step maps to one fragment class, and a step with no case leaves fragment
        // null, so the check below throws.
        switch (step) {
            case CONSUMPTION:
                fragment = new SyviVoProfileConsumptionFragment();
                break;
            case PRICES:
                fragment = new SyviVoProfilePriceFragment();
                break;
            case INSTALLMENTS:
                fragment = new SyviVoInstallmentsEditorFragment();
                break;
            case BILLING_PERIOD:
                fragment = new SyviVoProfileLastPeriodFragment();
                break;
            case INSTALLMENTS_COUNT:
                fragment = new SyviVoProfileInstallmentFragment();
                break;

        }
        if (fragment == null) {
            throw new IllegalStateException(new StringBuilder("No CommonContract.WizardStep for")
                    .append(step.name())
                    .append(" found")
                    .toString());
        }
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever step is in R.id.container, so only one is ever shown; commit is
        // asynchronous, so the fragment appears on a later frame.
        transaction.replace(R.id.container, fragment, null);
        transaction.commit();
        // The toolbar title comes from the step's titleRes string resource.
        navigator.setTitleText(getString(step.titleRes));
    }

    @Override
    public void showMonthlySelection(String invoiceNumber, long consumptionTimestamp, List<Integer> counterValues) {
        SyncFinishedReceiver receiver = (SyncFinishedReceiver) presenter;
        ContractInfo contractInfo = receiver.dataStore.getActiveContract();
        // With no active contract nothing happens, not even the saving dialog.
        if (contractInfo != null) {
            String contractNumber = contractInfo.getContractNumber();
            receiver.view.showEmpty();
            receiver.dialogHelper.addBreadcrumb("API: Friend-Profil Rechnungsz\u00e4hlerstand speichern");
            // The epoch-millisecond timestamp becomes a calendar date in the zone from
            // DateTimeUtils; for example, 0 ms is 1 January 1970 in UTC but 31 December 1969 in
            // any zone behind UTC.
            Instant instant = Instant.ofEpochMilli(consumptionTimestamp);
            ZoneId zoneId = DateTimeUtils.getZoneId();
            LocalDate date = ZonedDateTime.ofInstant(instant, zoneId).toLocalDate();
            DisposableGroup presenterDisposables = receiver.disposables;
            // zip waits for both Singles and joins their results through Pair::new, then
            // MeterReadingCheckMapper turns that pair into a Completable; if either Single fails,
            // ErrorConsumer receives the error.
            Single profileData = receiver.friendsApi.shouldShowDemoMode();
            Single meterReadings = receiver.meterReadingRepository.getOptionalMeterReadingRecord(false, contractNumber, false);
            Function2 combiner = Pair::new;
            // Work subscribes on the IO scheduler and is observed on computation; doFinally runs
            // ReloadRunnable after completion, error or disposal, and the subscription lives in
            // the presenter's DisposableGroup rather than this activity's.
            ConsumptionPlusAssignKt.plusAssign(presenterDisposables,
                    Single.zip(profileData, meterReadings, new BiFunctionAdapter(combiner))
                            .flatMapCompletable(new MeterReadingCheckMapper(receiver, date, invoiceNumber, consumptionTimestamp, counterValues))
                            .subscribeOn(receiver.schedulers.getIoScheduler())
                            .observeOn(receiver.schedulers.getComputationScheduler())
                            .doFinally(new ReloadRunnable(receiver))
                            .subscribe(NoOpRunnable.INSTANCE, new ErrorConsumer<>(receiver)));
        }
    }

    @Override
    public void showPlanDetails(int planId, String planName, String planPrice, boolean isWithoutBaseCharge, boolean isDynamicTariff) {
        // Unlike showMonthlySelection, the dialog is shown unconditionally; the result is observed
        // on the computation scheduler and handled by fixed callbacks.
        showEmpty();
        dialogHelper.addBreadcrumb("API: Friend-Profil Preise speichern");
        disposables.add(repository.addFriendAccount(planId, planName, planPrice, isWithoutBaseCharge, isDynamicTariff)
                .observeOn(scheduler.getComputationScheduler())
                .subscribe(ForgotPasswordTask.profileTaskB, ErrorLogConsumer.IGNORE_PROFILE_2));
    }

    @Override
    public void setInstallmentPlan(String planId, InstallmentPlanType installmentPlan) {
        // Same sequence as showPlanDetails: saving dialog, breadcrumb, then a repository call kept
        // in disposables so onDestroy can dispose it.
        showEmpty();
        dialogHelper.addBreadcrumb("API: Friend-Profil Abschlag speichern");
        disposables.add(repository.updateInstallmentPlan(planId, installmentPlan, null)
                .observeOn(scheduler.getComputationScheduler())
                .subscribe(ForgotPasswordTask.profileTaskC, ErrorLogConsumer.IGNORE_PROFILE_3));
    }

    @Override
    public void showContractInfo(String planId, String customerNumber) {
        showEmpty();
        dialogHelper.addBreadcrumb("API: Friend-Profil Verbrauch speichern");
        disposables.add(repository.renameFriendAccount(planId, customerNumber)
                .observeOn(scheduler.getComputationScheduler())
                .subscribe(ForgotPasswordTask.profileTaskA, ErrorLogConsumer.IGNORE_PROFILE));
    }

    @Override
    public void showProgress() {
        // Shows the newer-meter-reading dialog with its title and subtitle strings.
        appDialogActions.showNewerMeterReadingDialog(
                this,
                getString(R.string.newer_meter_reading_title),
                getString(R.string.newer_meter_reading_subtitle));
    }

    @Override
    public void navigateBack() {
        // the presenter reacts to the next sync-finished broadcast
        ((SyncFinishedReceiver) presenter).setAwaitingSync(true);
        // The startup screen is opened with the application context, not this activity.
        appActions.openStartup(getApplicationContext(), false, false);
    }

    @Override
    public void showContent() {
        // Closing goes through the overridden finish, so the custom exit animation plays.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish to replace the default exit transition, mirroring the enter
        // transition set in onCreate.
        overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down);
    }

    @Override
    public void hideContent() {
        // Does nothing before the first showEmpty, when no dialog exists yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showEmpty() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(R.string.saving_data);
        loadingDialog = builder.createProgressDialog();
        loadingDialog.show();
    }

    @Override
    public void handleEvent(ApiEvent<?, ?> event) {
        // The saving dialog is dismissed first so the error in the state message view is not
        // covered.
        hideContent();
        stateMessageView.showError(event.getStatusMessage(this), true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's close button arrives as android.R.id.home and finishes with the exit
        // animation; other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // endregion ACTION METHODS (Current Activity)
}
