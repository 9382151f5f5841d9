/*
 * The main settings screen. onResume calls buildSettingsItems, which clears the container and adds
 * rows depending on the active contract, the account info and repository values. Those values are
 * read with blockingGet on the calling thread. The row listeners call back into this fragment.
 * onActivityResult routes results by request code to a success message, a rebuild, a logout or a
 * contract refresh. Rx subscriptions are collected in disposables, which is disposed and replaced
 * in onDetach, and profilingDisposable tracks the current profiling subscription so that each
 * rebuild replaces it.
 */
package de.zalnolor.incontrol.application.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import auth.AccountInfo;
import auth.ActivationPendingState;
import auth.AuthRepository;

import app.base.ThrowableConsumer;
import app.contracts2.Contract;
import app.disposal.DisposableGroup;
import app.invoices.DelegatingClickListener;
import app.navigation3.AppNavigator;
import app.navigation3.FlowNavigator;
import app.presentation.ToggleCheckedListener;
import app.repository.AccountService;
import app.repository.ContractRepository;
import app.repository.UserSettingsRepository;
import app.cysario.TrackingService;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.meterreading.CounterTypeData;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.incontrol.usecases.LogoutUserUseCase;
import de.zalnolor.repository_contract.OcrPermissionState;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import logging.Logger;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import permission.PermissionRepository;

import settings.BooleanPredicate;
import settings.OcrPermissionListener;
import settings.SettingsClickListener;
import settings.SettingsConsumer;
import settings.SettingsRunnable;

import settingsitem.AnalyticsRequest;

import app.util.DateTimeUtils;

public class SettingsFragment extends SettingsBaseFragment {

    public static final int DEFAULT_INDEX = 0;

    public AuthRepository userInfoProvider;
    public AccountService contractStore;
    public PermissionRepository profilingSource;
    public UserSettingsRepository meterRepository;
    public FlowNavigator storageHelper;
    public AppNavigator preferences;
    public ContractRepository dataReloader;
    public SchedulerProvider schedulers;
    public LogoutUserUseCase logoutUseCase;
    public TrackingService tracker;
    public DataInteractor contractRepository;

    /**
     * Holds the dialog shown during logout. dismissLogoutDialog closes it, and logout closes any
     * existing one before it creates a new one.
     */
    public ProgressIndicatorDialog progressDialog;
    /**
     * Replaced with a new instance in onDetach, so additions after a reattach go to a group that
     * has not been disposed.
     */
    public DisposableGroup disposables = new DisposableGroup();

    /**
     * The latest profiling subscription. It is also in disposables, so onDetach disposes it too.
     */
    private Disposable profilingDisposable;

    // region Lifecycle stuff

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Logger.log("requestCode %s", String.valueOf(requestCode));
        Logger.log("resultCode %s", String.valueOf(resultCode));

        // The cast requires the host to be MainActivity. Request code 2 with any other result code
        // falls through to super.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            ((MainActivity) getActivity()).stateMessageView.showSuccess(
                    R.string.change_password_success);
        }

        else if (requestCode == 66) {
            // Request code 66 rebuilds the rows whatever the result code is.
            buildSettingsItems();
        }

        else if (requestCode == 20007) {

            // Request code 20007 logs out only on result 10302. Other results for 20007 are
            // dropped and not passed to super.
            if (resultCode == 10302) {
                logout(requireActivity());
            }

        }
        else if (requestCode == 20005 &&
            resultCode == 200) {

            // The refresh runs on the IO scheduler and is observed on the computation scheduler.
            // On completion SettingsRunnable runs with index 0, and errors are ignored. Result
            // codes other than 200 go to super.
            disposables.add(dataReloader.refreshContracts()
                    .subscribeOn(schedulers.getIoScheduler())
                    .observeOn(schedulers.getComputationScheduler())
                    .subscribe(new SettingsRunnable(this, 0), ThrowableConsumer.IGNORE_ERROR_DEFAULT));
        }

        else {
            // Reached for every unmatched pair, including code 2 without RESULT_OK and code 20005
            // without result 200.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDetach() {

        super.onDetach();

        // The group is disposed only if it is not already disposed, and it is replaced after that
        // in either case.
        if (disposables != null && !disposables.disposed) {
            disposables.dispose();
        }

        disposables = new DisposableGroup();
    }

    @Override
    public void onResume() {
        super.onResume();

        tracker.setScreenName("Settings");

        buildSettingsItems();
    }

    public final void buildSettingsItems() {

        View settings;

        // AppSession's active contract decides whether the OCR and counter rows are shown, and it
        // is checked again for the profiling row.
        Contract contract = AppSession.getActiveContract();

        container.removeAllViews();

        if (contract != null) {
            // OCR setting

            final String activeContractNumber = contractRepository.getActiveContractNumber();

            // blockingGet waits on the calling thread, which in onResume is the main thread, until
            // the Single emits.
            OcrPermissionState ocrPermission =
                    meterRepository.getOcrPermissionState(activeContractNumber)
                            .blockingGet();

            AnalyticsRequest ocrRequest = new AnalyticsRequest(getActivity());
            ocrRequest.setIcon(R.drawable.icon_scan);
            ocrRequest.setTitleAndDescription(getString(R.string.settings_ocr_title),
                    getString(R.string.settings_ocr_summary));
            // The switch is on only for SPECIFIED_ALLOW; every other state shows it as off.
            ocrRequest.setToggle(

                    ocrPermission == OcrPermissionState.SPECIFIED_ALLOW,
                    new OcrPermissionListener(this, activeContractNumber));
            settings = ocrRequest.build();
            container.addView(settings);


        // Counter type setting

            final String activeContractNumber2 = contractRepository.getActiveContractNumber();

            // The stored number is compared with the key of CounterTypeData.AUTO_DETECTION, and
            // any other value is resolved through CounterType.fromKey.
            int counter = meterRepository.getUserNumber(activeContractNumber2).blockingGet().intValue();

            StringBuilder secondaryText;

            if (counter == CounterTypeData.AUTO_DETECTION.getKey()) {
                secondaryText = new StringBuilder(getString(CounterType.AUTO_DETECTION_DESCRIPTION));
            } else {
                CounterType counterType = CounterType.fromKey(counter);
                // Builds "title: details" from the counter type's two description resources.
                secondaryText = new StringBuilder(String.format("%s: %s",
                        getString(counterType.getDescriptionTitle()),
                        getString(counterType.getDescriptionDetails())));

                // Only the DIGITAL type adds digit counts after the description.
                if (AppSession.getActiveContract() != null) {
                    if (counterType == CounterType.DIGITAL) {

                        int decimal = meterRepository.getCustomerId(activeContractNumber2).blockingGet().intValue();
                        int integer = meterRepository.getLongValue(activeContractNumber2).blockingGet().intValue();

                        // getQuantityString chooses the plural form from the count. For example,
                        // integer 5 and decimal 0 add ", 5 " plus the plural text, and a decimal
                        // value of 2 would add ", 2 " plus its plural text as well.
                        secondaryText.append(", ").append(integer).append(" ").append(
                                getResources()
                                        .getQuantityString(R.plurals.counter_pre_decimals, integer));

                        // The decimal part is appended only when it is above zero, while the
                        // integer part is always appended for DIGITAL.
                        if (decimal > 0) {
                            secondaryText.append(", ").append(decimal).append(" ").append(getResources()
                                    .getQuantityString(R.plurals.counter_decimals, decimal));
                        }
                    }
                }
            }

            AnalyticsRequest request = new AnalyticsRequest(getActivity());
            request.setIcon(R.drawable.icon_counter);
            request.setTitleAndDescription(getString(R.string.settings_counter_type_title),
                    secondaryText.toString());
            // Index 2 marks the counter-type row for the shared SettingsClickListener.
            request.setOnClickListener(new SettingsClickListener(this, 2));
            settings = request.build();
            container.addView(settings);

        }


        // change password is only shown for accounts in the activation pending state
        AccountInfo accountInfo = userInfoProvider.getAccountInfo();
        View changePasswordSettings = null;
        // A null accountInfo also fails instanceof, so no password row is built in that case.
        if (accountInfo instanceof ActivationPendingState) {

            AnalyticsRequest request = new AnalyticsRequest(requireActivity());
            request.setIcon(R.drawable.icon_password);
            request.setTitle(R.string.change_password, null);
            request.setOnClickListener(new SettingsClickListener(this, 6));
            changePasswordSettings = request.build();
        }

        if (changePasswordSettings != null) {
            container.addView(changePasswordSettings);
        }


        // Stays empty when no sync time exists, so the reload row then has an empty description.
        String lastReloadDate = "";

        // firstElement().blockingGet() returns null if the stream completes without emitting, and
        // that case is handled below.
        org.threeten.bp.Instant lastSyncInstant = meterRepository.getLastSyncTime().firstElement().blockingGet();

        if (lastSyncInstant != null) {
            // The instant is shown in Berlin local time and formatted day.month.year
            // hour:minute:second before it is put into the settings_last_reload string.
            ZonedDateTime zonedDateTime = ZonedDateTime.ofInstant(lastSyncInstant, DateTimeUtils.berlinZone());

            lastReloadDate = String.format(getString(R.string.settings_last_reload),
                    zonedDateTime.toLocalDateTime().format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")));
        }

        AnalyticsRequest reloadContractRequest = new AnalyticsRequest(getActivity());
        reloadContractRequest.setIcon(R.drawable.icon_reload);
        reloadContractRequest.setTitleAndDescription(getString(R.string.settings_reload_data), lastReloadDate);
        // Index 3 is the reload row and index 1 below is the tracking row. Both rows are added for
        // every account.
        reloadContractRequest.setOnClickListener(new SettingsClickListener(this, 3));
        View reloadContractSettings = reloadContractRequest.build();
        container.addView(reloadContractSettings);

        AnalyticsRequest trackingRequest = new AnalyticsRequest(getActivity());
        trackingRequest.setIcon(R.drawable.icon_tracking);
        trackingRequest.setTitleAndDescription(
                getString(R.string.settings_tracking_setting_title),
                getString(R.string.settings_tracking_setting_text));
        trackingRequest.setOnClickListener(new SettingsClickListener(this, 1));
        View trackingSettings = trackingRequest.build();
        container.addView(trackingSettings);

        // The previous subscription is disposed on every rebuild, even one that builds no
        // profiling row, so switching to a contract without that row stops it.
        if (profilingDisposable != null) {
            profilingDisposable.dispose();
            profilingDisposable = null;
        }

        // The profiling row needs a non-null contract for which isYelloContract() is true.
        if (contract != null && contract.isYelloContract()) {

            // The switch state is read once, blocking, and the same value feeds the text, the
            // filter and the toggle.
            final boolean toggleState = meterRepository.isSubscribed().blockingGet();

            String boolText = toggleState ?
                    getString(R.string.settings_profiling_on) :
                    getString(R.string.settings_profiling_off);

            String settingsText = String.format(getString(R.string.settings_profiling_text),
                    boolText);

            // Each rebuild replaces the previous subscription; the current one stays active until
            // the next rebuild or until onDetach disposes the group.
            profilingDisposable = profilingSource.observeProfilingPermission()
                    .filter(new BooleanPredicate(toggleState))
                    .observeOn(schedulers.getComputationScheduler())
                    .subscribe(new SettingsConsumer(this, 0));
            disposables.add(profilingDisposable);

            AnalyticsRequest profilingRequest = new AnalyticsRequest(getActivity());
            profilingRequest.setIcon(R.drawable.icon_account);
            profilingRequest.setTitleAndDescription(
                    getString(R.string.settings_profiling_title), settingsText);
            // The toggle's changes go to ToggleCheckedListener, which is given this fragment.
            profilingRequest.setToggle(toggleState, new ToggleCheckedListener(this));

            settings = profilingRequest.build();

            container.addView(settings);
        }

        // add contract item is only shown for accounts not in the activation pending state
        View addContractSettings = null;
        // This row is also built when accountInfo is null, because null fails instanceof.
        if (!(accountInfo instanceof ActivationPendingState)) {

            AnalyticsRequest request = new AnalyticsRequest(requireActivity());
            request.setIcon(R.drawable.icon_contract_add);
            request.setTitle(R.string.settings_add_customer_contract_title, R.string.settings_add_customer_contract_label);
            request.setOnClickListener(new SettingsClickListener(this, 8));
            addContractSettings = request.build();
        }

        // The row is added only when AppSession.canAddCustomerContract() returns false.
        if (addContractSettings != null && !AppSession.canAddCustomerContract()) {
            container.addView(addContractSettings);
        }

        // logout item is only shown if account info is available
        View logoutView = null;
        if (accountInfo != null) {
            final FragmentActivity activity = requireActivity();

            AnalyticsRequest request = new AnalyticsRequest(activity);
            request.setIcon(R.drawable.icon_logout);
            request.setTitleAndDescription(getString(R.string.settings_logout), accountInfo.getEmail());
            // The row shows the account's email, and DelegatingClickListener is given both this
            // fragment and the activity.
            request.setOnClickListener(new DelegatingClickListener(this, activity));
            logoutView = request.build();
        }

        if (logoutView != null) {
            container.addView(logoutView);
        }


        boolean yelloContractsIncluded = false;
        boolean friendContractsIncluded = false;

            View deleteSettings = null;

            // The delete row is considered only for ActivationPendingState accounts. For all
            // others the flags stay false and no row is added.
            if (accountInfo instanceof ActivationPendingState) {

                // Every contract sets one flag. For example, one contract where isYelloContract()
                // is true and one where it is false set both flags and lead to the multi-account
                // branch.
                for (Contract entry : contractRepository.getAllContracts()) {
                    if (entry.isYelloContract()) {
                        yelloContractsIncluded = true;
                    } else {
                        friendContractsIncluded = true;
                    }
                }

                if (yelloContractsIncluded && friendContractsIncluded) {
                    // Multi account deletion
                    Contract activeContract = contractRepository.getActiveContract();

                    // In the mixed case a null active contract leaves deleteSettings null, so no
                    // delete row is shown.
                    if (activeContract != null) {
                        if (activeContract.isYelloContract()) {
                            // Selected contract is a Yello contract
                            AnalyticsRequest request =
                                    new AnalyticsRequest(requireActivity());
                            request.setIcon(R.drawable.icon_account_delete);
                            request.setTitle(R.string.settings_delete_account_title,
                                    R.string.settings_delete_account_message_single);
                            // Index 7 (single message) is used when the active contract's
                            // isYelloContract() is true; index 5 (multi message) is used for the
                            // other kind.
                            request.setOnClickListener(new SettingsClickListener(this, 7));
                            deleteSettings = request.build();
                        } else {
                            // Selected contract is a friend contract
                            AnalyticsRequest request =
                                    new AnalyticsRequest(requireActivity());
                            request.setIcon(R.drawable.icon_account_delete);
                            request.setTitle(R.string.settings_delete_account_title,
                                    R.string.settings_delete_account_message_multi);
                            request.setOnClickListener(new SettingsClickListener(this, 5));
                            deleteSettings = request.build();
                        }
                    }
                } else if (yelloContractsIncluded) {
                    // Single customer account deletion
                    AnalyticsRequest request = new AnalyticsRequest(requireActivity());
                    request.setIcon(R.drawable.icon_account_delete);
                    request.setTitle(R.string.settings_delete_account_title,
                            R.string.settings_delete_account_message_single);
                    // Index 0 is used when every contract's isYelloContract() is true, and index 4
                    // below when none is. An empty contract list sets neither flag, so no row is
                    // built.
                    request.setOnClickListener(new SettingsClickListener(this, 0));
                    deleteSettings = request.build();
                } else if (friendContractsIncluded) {
                    // Single friend account deletion
                    AnalyticsRequest request = new AnalyticsRequest(requireActivity());
                    request.setIcon(R.drawable.icon_account_delete);
                    request.setTitle(R.string.settings_delete_account_title,
                            R.string.settings_delete_account_message_single);
                    request.setOnClickListener(new SettingsClickListener(this, 4));
                    deleteSettings = request.build();
                }
            }

            if (deleteSettings != null) {
                container.addView(deleteSettings);
            }
    }

    // endregion

    // region Settings click handlers

    /** The profiling (data collection) switch was turned off in the settings. */
    public final void onProfilingDisabled() {
        tracker.trackFirebaseEvent(KwhappFirebaseEvent.Settings_dataCollection_disabled);
    }

    public final void dismissLogoutDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void logout(Activity activity) {

        if (contractRepository.isContractActive()) {
            tracker.trackFirebaseEvent(KwhappFirebaseEvent.Logout_customer);
        } else {
            tracker.trackFirebaseEvent(KwhappFirebaseEvent.Logout_friend);
        }

        // Any earlier dialog is dismissed first, so that only one progress dialog is shown at a
        // time.
        dismissLogoutDialog();

        progressDialog = new DialogBuilder(activity).createProgressDialog();
        progressDialog.show();

        // SettingsConsumer index 1 handles success. Functions.ON_ERROR_MISSING sends errors to
        // RxJava's global error handler.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new SettingsConsumer(this, 1), Functions.ON_ERROR_MISSING);
        logoutUseCase.logout().subscribe(observer);
        // Adding the observer to disposables lets onDetach cancel a logout that is still pending.
        disposables.add(observer);
    }



    // endregion
}
