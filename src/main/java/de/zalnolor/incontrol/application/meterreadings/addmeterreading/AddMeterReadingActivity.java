/*
 * Runs the add or edit meter reading flow as a stack of step fragments. It acts as the view for an
 * AddMeterReadingPresenter, which onCreate builds from the injected fields. onCreate gives the
 * presenter its reading once: the edit arguments when editing, otherwise a new reading for today
 * whose counters come from the last server reading, or from the contract with value 0. onResume
 * starts the flow once, choosing a step from the stored OCR permission state. Results from the
 * sanity check screen (request 2), the counter type selection (10017) and request 60008 return
 * through onActivityResult. Most view callbacks push or pop steps, open other screens, or end the
 * activity with a result code.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import de.zalnolor.feature_sync_offline_meterreading.SyncOfflineMeterReadingsWorker;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragment;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scanner.MeterReadingScannerFragment;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.dalterex.MeterReadingDalteRexFragment;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser.MeterReadingScannerTeaserFragment;
import de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.SanityCheckInfoActivity;
import de.zalnolor.incontrol.application.settings.CounterType;
import de.zalnolor.incontrol.common.StepAnimationActivity;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.ApiEventDeleteMeterReading;
import de.zalnolor.incontrol.data.events.ApiEventSaveMeterReading;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;
import de.zalnolor.incontrol.helpers.Activatable;
import de.zalnolor.incontrol.helpers.DateTimeHelper;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.repository.dto.meter_reading.CounterRecord;
import de.zalnolor.repository.dto.meter_reading.MeterRecord;
import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType;
import de.zalnolor.repository_contract.OcrPermissionState;
import de.zalnolor.repository_contract.user_data.ContractType;
import de.zalnolor.repository_contract.user_data.Counter;

import app.account.ContractActivator;
import app.base.ResultCallback;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import app.repository.MeterReadingRepository;
import app.repository.UserSettingsRepository;

import org.greenrobot.eventbus.Subscribe;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import lanteza.TelviVikSource;

import app.cysario.TrackingService;
import app.cysario.ScreenTracker;

import app.meterreading.view.AddMeterReadingView;
import app.meterreading.view.AddMeterReadingPresenterBase;
import app.navigation3.AppNavigator;
import app.navigation3.FlowNavigator;
import app.installment2.InstallmentCheckCalculator;
import app.installment2.InstallmentCheckHandler;
import menu2.CommonHelper;
import app.dependency.ReadingDependencies;
import app.meterreading5.OfflineMeterReadingRepository;
import app.meterreading3.MeterReadingBase;
import app.meterreading3.ServerMeterReading;
import app.meterreading3.NewMeterReading;
import app.meterreading3.ExistingLocalMeterReading;
import app.contracts2.Contract;
import de.zalnolor.incontrol.data.local.SharedPreference;
import app.meterreadings.counterrecords.CounterRecordsFragmentArguments;
import app.consumption.CampaignStatus;
import args.EditMeterReadingAction;
import app.screens.MeterReadingArgs;
import args.NewMeterReadingArgs;
import app.util.DateTimeUtils;

public class AddMeterReadingActivity extends StepAnimationActivity implements AddMeterReadingView {

    /**
     * Collaborators that onCreate passes to ReadingDependencies and the presenter; use each one by
     * its declared type, since the names do not describe it.
     */
    public MeterReadingRepository keyRepository;
    public OfflineMeterReadingRepository preferencesSource;
    public DataInteractor contractRepository;
    public SchedulerProvider helpers;
    public TrackingService tracker;
    public ScreenTracker counterRecordsHelper;
    public Activatable progressState;
    public UserSettingsRepository sessionManager;
    public TelviVikSource contractStore;
    public InstallmentCheckCalculator meterReadingStore;
    public CommonHelper meterReadingCache;
    public InstallmentCheckHandler errorHandler;
    public DateTimeHelper eventBusHelper;
    public ReadingDependencies contractUpdater;
    public AddMeterReadingPresenterBase presenter;
    public FlowNavigator sanityCheckNavigator;
    public AppNavigator uiHelper;
    /**
     * The one progress dialog in use; showSaveProgress and showEmptyState replace it only after
     * hideKeyboard has dismissed the previous one, and the field keeps its old value after
     * dismissal.
     */
    public ProgressIndicatorDialog progressDialog;
    public ContractActivator contractActivator;


    @Override
    public void onCreate(final Bundle savedInstanceState) {

        // The entry animation is set before super.onCreate; finish sets the matching exit pair.
        overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit);
        super.onCreate(savedInstanceState);

        // A reminder's contract becomes the active contract, as a deep link's does.
        if (getIntent().hasExtra("contract_number")) {
            contractActivator.activateContract(getIntent().getStringExtra("contract_number"));
        }

        // Built before the presenter because the presenter takes it as an argument; the counter
        // type branch of onActivityResult later reads the active contract from its dataSource.
        contractUpdater = new ReadingDependencies(contractRepository, sessionManager, this, tracker);
        presenter = new AddMeterReadingPresenter(this, sessionManager, contractRepository, keyRepository, preferencesSource, helpers, tracker, counterRecordsHelper, progressState, dialogHelper, contractStore, meterReadingStore, meterReadingCache, contractUpdater, eventBusHelper);

        // When the intent carries no screen arguments, the screen opens for a new reading.
        MeterReadingArgs args = (MeterReadingArgs) DateTimeUtils.getScreenArguments(getIntent());
        if (args == null) {
            args = NewMeterReadingArgs.INSTANCE;
        }

        // The field is typed as the presenter base, so it is cast to reach the concrete
        // presenter's fields.
        final AddMeterReadingPresenter readingPresenter = (AddMeterReadingPresenter) presenter;

        // The reading is seeded only when the presenter has none yet, and values are cleared only
        // in that case.
        if (readingPresenter.meterReading == null) {

            readingPresenter.values = null;

            if (args instanceof EditMeterReadingAction) {

                // Editing an existing reading keeps its values
                final EditMeterReadingAction editArgs = (EditMeterReadingAction) args;

                // The meter number comes from the active contract, not from the edit arguments;
                // the id, date, flags and counter records come from the arguments.
                final String meterNumber = readingPresenter.getActiveContract().getMeterNumber();

                readingPresenter.meterReading = new ExistingLocalMeterReading(editArgs.meterReadingId, meterNumber, editArgs.date, editArgs.editable, editArgs.deletable, editArgs.offline, editArgs.counterRecords);
                readingPresenter.note = editArgs.note;

            } else {

                // A new reading starts with the counters of the last reading or of the contract
                final ServerMeterReading lastMeterReading = readingPresenter.dataInteractor.getDetailedReading(readingPresenter.getActiveContract().getContractNumber());

                final ArrayList<CounterRecord> counterRecords;

                // Flattens the counter records of every meter record in the last reading and keeps
                // their values; for example, two meter records with one and two counters give
                // three records.
                if (lastMeterReading != null && !lastMeterReading.getMeterRecords().isEmpty()) {

                    counterRecords = new ArrayList<>();

                    for (final MeterRecord record : lastMeterReading.getMeterRecords()) {
                        CollectionsKt.addAll(counterRecords, record.getCounterRecords());
                    }

                } else {

                    // Without a usable last reading, each contract counter gets one record with
                    // value 0; 10 is only the initial capacity when the iterable is not a
                    // Collection with a known size.
                    final Iterable<Counter> counters = readingPresenter.getActiveContract().getCounters();

                    counterRecords = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(counters, 10));

                    for (final Counter counter : counters) {
                        final CounterComponentType counterComponentType = counter.getCounterComponentType();
                        final String obisCode = counter.getObisCode();
                        counterRecords.add(new CounterRecord(counterComponentType, obisCode, 0));
                    }
                }

                final String meterNumber = readingPresenter.getActiveContract().getMeterNumber();
                // The new reading is dated with today's date from the presenter's
                // localDateWrapper.
                final LocalDate date = readingPresenter.localDateWrapper.getToday();

                readingPresenter.meterReading = new NewMeterReading(meterNumber, date, counterRecords);
            }
        }
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onResume() {

        super.onResume();

        // The screen name is tracked on every resume, including returns from other screens.
        tracker.setScreenName("InputMeterreading");

        final AddMeterReadingPresenter readingPresenter = (AddMeterReadingPresenter) presenter;

        // compareAndSet flips started from false to true only once, so the start logic below runs
        // on the first resume, not after coming back from the sanity check or settings screens.
        if (readingPresenter.started.compareAndSet(false, true)) {

            // An existing reading shows its previous readings; when it has a note, the view is
            // asked straight away for the counter selection with fromOfflineReading set to true.
            if (readingPresenter.meterReading instanceof ExistingLocalMeterReading) {

                readingPresenter.showPreviousReadings();

                final String note = readingPresenter.note;

                if (note != null) {
                    readingPresenter.view.showCounterSelection(readingPresenter.meterReading, note, true);
                }

            } else {

                // blockingGet waits on the calling thread until the stored permission state for
                // the active contract is read.
                final OcrPermissionState state = readingPresenter.preferencesRepository.getOcrPermissionState(readingPresenter.getActiveContract().getContractNumber()).blockingGet();

                // The state picks the first step through the view: UNSPECIFIED calls
                // hideEmptyState (here the scanner teaser), SPECIFIED_ALLOW calls showError (here
                // the camera permission path), and SPECIFIED_DENY calls showHint (here the date
                // step).
                switch (state) {
                    case UNSPECIFIED:
                        readingPresenter.view.hideEmptyState();
                        break;
                    case SPECIFIED_ALLOW:
                        readingPresenter.view.showError();
                        break;
                    case SPECIFIED_DENY:
                        readingPresenter.view.showHint();
                        break;
                    default:
                        // Reached only for an enum value not listed above, mirroring an exhaustive
                        // Kotlin when.
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1 is the camera request made in showError; an empty grant array, as with a
        // cancelled request, counts as denied and leads to the view's showHint.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ((AddMeterReadingPresenter) presenter).onCameraPermissionGranted();
            } else {
                ((AddMeterReadingPresenter) presenter).view.showHint();
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The request code identifies the screen that answered; an unknown code falls through with
        // nothing done.
        switch (requestCode) {
            // Result of the sanity check screen
            case 2: {

                // 99 means the user confirmed an implausible reading: implausible is set before
                // submitting, and the override reason is sent, or "" when no data came back.
                // Result 110 ends the screen through the view's showSaveEvent with code 0; any
                // other result does nothing.
                if (resultCode == 99) {

                    final String counterValues = (data != null) ? data.getStringExtra("result.override.reason") : "";

                    final AddMeterReadingPresenter readingPresenter = (AddMeterReadingPresenter) presenter;
                    readingPresenter.implausible = true;
                    readingPresenter.submitMeterReading(counterValues);

                } else if (resultCode == 110) {

                    ((AddMeterReadingPresenter) presenter).view.showSaveEvent(0, null);
                }

                break;
            }

            // Result of the counter type selection
            case 10017: {
                final ReadingDependencies dependencies = contractUpdater;
                // The callback wraps this activity, and its target is read back below to reach the
                // presenter.
                final app.base.ResultCallback callback = new app.base.ResultCallback(this);
                final Contract contract = dependencies.dataSource.getActiveContract();

                // Preferences are saved only for result 10003 with data and an active contract;
                // the submit visibility update after this block runs for every result of this
                // request.
                if (resultCode == 10003 && data != null && contract != null) {

                    final String contractNumber = contract.getContractNumber();
                    // -1 stands for a missing extra. The loop takes the first CounterType whose
                    // option ordinal equals the index; when none matches, no counter type is
                    // stored.
                    final int selectedOptionIndex = data.getIntExtra("result.key.selectedOptionIndex", -1);

                    Optional<CounterType> counterType = Optional.empty();
                    for (final CounterType type : CounterType.values()) {
                        if (type.getOptionOrdinal() == selectedOptionIndex) {
                            counterType = Optional.of(type);
                            break;
                        }
                    }

                    if (counterType.isPresent()) {
                        // The key is stored as a long preference.
                        sharedPreference.savePreference(SharedPreference.PREFERENCE_COUNTER_TYPE_KEY, (long) counterType.get().getKey());
                    }

                    final int integerDigits = data.getIntExtra("result.key.selectedIntegerDigits", -1);
                    final int decimalDigits = data.getIntExtra("result.key.selectedDecimalDigits", -1);

                    // Digit counts are stored only when both extras are present, together with the
                    // defined flag set to true; for example, 6 and 1 store 6 pre-decimal digits
                    // and 1 decimal digit.
                    if (integerDigits != -1 && decimalDigits != -1) {
                        sharedPreference.savePreference(SharedPreference.PREFERENCE_COUNTER_DECIMALS_DEFINED, Boolean.TRUE);
                        sharedPreference.savePreference(SharedPreference.PREFERENCE_COUNTER_PRE_DECIMALS, (long) integerDigits);
                        sharedPreference.savePreference(SharedPreference.PREFERENCE_COUNTER_DECIMALS, (long) decimalDigits);
                    }
                }

                final AddMeterReadingPresenter readingPresenter = (AddMeterReadingPresenter) ((AddMeterReadingActivity) callback.target).presenter;
                // The view's setSubmitVisible gets isDoubleCounter; in this activity that pops the
                // current step and opens the scanner for one or two counters.
                readingPresenter.view.setSubmitVisible(readingPresenter.isDoubleCounter());

                break;
            }
            // 10204 ends the screen with result 103 and any other result with 102; no break
            // follows, but this is the last case, so control leaves the switch.
            case 60008: {

                switch (resultCode) {

                    case 10204:
                        showSaveEvent(103, null);
                        break;
                    default:
                        showSaveEvent(102, null);
                        break;
                }
            }
        }
    }

    /**
     * Returning true without adding items leaves the options menu empty.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return true;
    }

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public void showDatePicker() {
    }

    @Override
    public void showCounterSelection(final MeterReadingBase meterReading, final String note, final boolean fromOfflineReading) {

        final Contract contract = contractRepository.getActiveContract();

        if (contract != null) {

            final List<CounterRecord> counterRecords = meterReading.getCounterRecords();
            final ServerMeterReading lastMeterReading = contractRepository.getDetailedReading(contract.getContractNumber());

            // Previous values come only from the first meter record of the last reading. With no
            // last reading, or one without meter records, they are empty, so they read as 0.
            final List<CounterRecord> counterRecordsPrevious =
                    (lastMeterReading != null && !lastMeterReading.getMeterRecords().isEmpty())
                            ? lastMeterReading.getMeterRecords().get(0).getCounterRecords()
                            : Collections.emptyList();

            final String meterNumber = contract.getMeterNumber();

            // Exactly two records make a double meter; with three, the first two values are still
            // sent, but the screen is not told it is a double meter.
            final boolean isDoubleMeter = counterRecords.size() == 2;

            // For example, records with values 12345 and 6789 give a high value of 12345 and a low
            // value of 6789; a single record with 500 gives 500 and 0.
            final int highTariffValue = counterRecords.size() >= 1 ? counterRecords.get(0).getValue() : 0;
            final int lowTariffValue = counterRecords.size() >= 2 ? counterRecords.get(1).getValue() : 0;

            final LocalDate date = meterReading.getDate();

            final int highTariffValuePrevious = counterRecordsPrevious.size() >= 1 ? counterRecordsPrevious.get(0).getValue() : 0;
            final int lowTariffValuePrevious = counterRecordsPrevious.size() >= 2 ? counterRecordsPrevious.get(1).getValue() : 0;

            // Without a last reading, the previous date is today.
            final LocalDate datePrevious = (lastMeterReading != null) ? lastMeterReading.getDate() : DateTimeUtils.today();

            final boolean isGas = contract.getContractType() == ContractType.GAS;

            final Intent intent = new Intent(this, SanityCheckInfoActivity.class);
            intent.putExtra("meter_number", meterNumber);
            intent.putExtra("double_meter", isDoubleMeter);
            intent.putExtra("nt_value", lowTariffValue);
            intent.putExtra("ht_value", highTariffValue);
            intent.putExtra("date", date);
            intent.putExtra("nt_value_last", lowTariffValuePrevious);
            intent.putExtra("ht_value_last", highTariffValuePrevious);
            intent.putExtra("date_last", datePrevious);
            intent.putExtra("from_edit_sync", fromOfflineReading);
            // Gas contracts show cubic metres, and every other contract type shows kWh.
            intent.putExtra("energy_unit", (isGas) ? "m³" : "kWh");

            startActivityForResult(intent, 2);
            // Passing zero for both transition resources switches to the sanity check screen
            // without animation.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void showError() {

        dialogHelper.addBreadcrumb("ZS-OCR wird benutzt");

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                pushStep(new MeterReadingDalteRexFragment());
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }

        } else {
            ((AddMeterReadingPresenter) presenter).onCameraPermissionGranted();
        }
    }

    @Override
    public void showCounterValues(final ArrayList<Integer> whiteCounterRecords,
                                  final ArrayList<Integer> blackCounterRecords,
                                  final ArrayList<Integer> froniusCounterRecords,
                                  final ArrayList<Integer> digitalCounterRecords,
                                  final Optional<Integer> secondaryNumber,
                                  final int yellowContractNumber,
                                  final int whiteContractNumber,
                                  final int yellowCounterNumber,
                                  final int whiteCounterNumber,
                                  final int digitalContractNumber,
                                  final int digitalCounterNumber) {

        // All arguments go unchanged to the navigator's multi-select screen.
        sanityCheckNavigator.openMultiSelect(this, whiteCounterRecords, blackCounterRecords, froniusCounterRecords, digitalCounterRecords, secondaryNumber, yellowContractNumber, whiteContractNumber, yellowCounterNumber, whiteCounterNumber, digitalContractNumber, digitalCounterNumber);
    }

    @Override
    public void showHint() {

        dialogHelper.addBreadcrumb("ZS-Datum-Auswahl wird geöffnet");

        // Pushes the date selection step.
        pushStep(new MeterReadingDateFragment());
    }

    @Override
    public void showSubmitSuccess() {
        // The date is set: the counter values are entered next, as after the scanner's rationale is declined.
        showRetry();
    }

    @Override
    public void showSubmitFailure() {
    }

    @Override
    public void showTariffChange() {

        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        final Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void showTariffInfo(final CampaignStatus status) {
        // The campaign status is submitted to the installment check before the details screen
        // opens.
        errorHandler.submitCheck(status);
        uiHelper.openDetails(this, status);
    }

    @Override
    public void showWarning(final String warning) {
        // The warning is shown as an error message with false as the second argument.
        stateMessage.showError(warning, false);
    }

    @Override
    public void showMessage(final String message) {

        final AddMeterReadingPresenter readingPresenter = (AddMeterReadingPresenter) presenter;
        // The message must be an ISO local date-time text, or parse throws DateTimeParseException;
        // only its date part is kept.
        final LocalDate date = LocalDateTime.parse(message).toLocalDate();

        // copy gets the new date, so the reading's date is replaced while its other fields are
        // passed as null.
        readingPresenter.meterReading = readingPresenter.meterReading.copy(null, date, null);
    }

    @Override
    public void showEmptyState() {

        // Dismisses any earlier progress dialog before the delete progress dialog is created and
        // shown.
        hideKeyboard();

        final DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setTitle(R.string.new_reading_delete_progress);

        progressDialog = dialogBuilder.createProgressDialog();
        progressDialog.show();
    }

    @Override
    public void hideEmptyState() {

        // Pushes the scanner teaser step, the first step when no OCR permission state is stored.
        pushStep(new MeterReadingScannerTeaserFragment());
    }

    @Override
    public void showReadingDetail(final CounterRecordsFragmentArguments screenArguments) {

        final CounterRecordsFragment counterRecordsFragment = new CounterRecordsFragment();
        // The arguments are attached before the fragment is pushed, so they are in place when the
        // step is created.
        DateTimeUtils.putScreenArguments(counterRecordsFragment, screenArguments);

        pushStep(counterRecordsFragment);
    }

    @Override
    public void showApiEvent(final ApiEvent<?, ?> event) {
        // The event's status message is shown through showWarning.
        showWarning(event.getStatusMessage(this));
    }

    @Override
    public void setSubmitVisible(final boolean visible) {

        // popStep comes before openScanner, so the scanner replaces the current top step instead
        // of stacking above it.
        popStep();
        openScanner(visible);
    }

    @Override
    public void openScanner(final boolean isDoubleMeter) {

        dialogHelper.addBreadcrumb("ZS-OCR wird geöffnet");

        final Fragment meterReadingSaveFragment = new MeterReadingScannerFragment();

        final Bundle arguments = new Bundle();
        // The fragment receives the double meter flag as the is_double_meter argument.
        arguments.putBoolean("is_double_meter", isDoubleMeter);

        meterReadingSaveFragment.setArguments(arguments);

        pushStep(meterReadingSaveFragment);
    }

    @Override
    public void finish() {

        super.finish();

        // The exit animation is set after super.finish and mirrors the pair set in onCreate.
        overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down);
    }

    @Override
    public void setLoading(final boolean loading) {

        boolean shouldLoad = loading;
        // Only the loading flag is passed on; the third argument is always false.
        uiHelper.openStartup(getApplicationContext(), shouldLoad, false);
    }

    @Override
    public void setButtonsEnabled(final boolean enablePositive, final boolean enableNegative) {

    }

    @Override
    public void hideKeyboard() {

        if (progressDialog != null) {

            progressDialog.dismiss();

            if (!progressState.isActive()) {
                progressState.activate();
            }
        }
    }

    @Override
    public void dismissDialog() {
        // The progress dialog is dismissed as in hideKeyboard.
        hideKeyboard();
    }

    @Override
    public void showSaveProgress() {

        hideKeyboard();

        final DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setTitle(R.string.new_reading_save_progress);

        progressDialog = dialogBuilder.createProgressDialog();
        progressState.deactivate();
        progressDialog.show();
    }

    @Override
    public void showRetry() {
        ((AddMeterReadingPresenter) presenter).showPreviousReadings();
    }

    /**
     * Routes to the view's showHint, which in this activity pushes the date step.
     */
    @Override
    public void showProgress() {
        ((AddMeterReadingPresenter) presenter).view.showHint();
    }

    @Override
    public void hideProgress() {
        // Queues SyncOfflineMeterReadingsWorker so readings stored offline are synced in the
        // background.
        SyncOfflineMeterReadingsWorker.Companion.enqueue(this);
    }

    @Override
    public void openSupport() {
        dialogHelper.showFaqSection("12", "zählerstand");
    }

    @Override
    public void setEditable(boolean multiDigits) {

        // The flag chooses the double meter text or the single meter text for the same reading
        // warning, shown with true as the second argument.
        stateMessage.showWarning(getString(multiDigits ? R.string.same_meter_reading_exists_warning_double_meter : R.string.same_meter_reading_exists_warning), true);
    }

    @Override
    public void showSaveEvent(final int resultCode, final ApiEventSaveMeterReading event) {

        final Intent broadcast = new Intent(getString(R.string.event_save_meterreading_finished));
        broadcast.setPackage(getPackageName());
        broadcast.putExtra(getString(R.string.event_save_meterreading_finished_data), event);

        setResult(resultCode, broadcast);

        finish();
    }

    @Override
    public void showCounterEvent(final MeterReadingBase meterReading, final ApiEvent<?, ?> event) {

        final List<CounterRecord> counterRecords = meterReading.getCounterRecords();
        // Uses the same first-two-counter rule as showCounterSelection; exactly two records make a
        // double meter, and missing values read as 0.
        final boolean isDoubleMeter = counterRecords.size() == 2;

        final int highTariffValue = counterRecords.size() >= 1 ? counterRecords.get(0).getValue() : 0;
        final int lowTariffValue = counterRecords.size() >= 2 ? counterRecords.get(1).getValue() : 0;

        // The dialog gets the event's status message and a final argument of 2, the request code
        // that onActivityResult handles as the sanity check result.
        sanityCheckNavigator.openDialogWith(this, isDoubleMeter, highTariffValue, lowTariffValue, event.getStatusMessage(this), 2);
    }

    @Override
    public void showLoading() {

        final AddMeterReadingPresenter readingPresenter = (AddMeterReadingPresenter) presenter;

        // Stores SPECIFIED_DENY for the active contract, so later starts take the date step in
        // onResume; subscribe starts the write without waiting for it, and the date step is shown
        // at once below.
        readingPresenter.preferencesRepository.setOcrPermission(readingPresenter.getActiveContract().getContractNumber(), OcrPermissionState.SPECIFIED_DENY).subscribe();

        readingPresenter.view.showHint();
    }

    @Subscribe
    public void onEvent(final ApiEventDeleteMeterReading event) {

        final AddMeterReadingPresenter readingPresenter = (AddMeterReadingPresenter) presenter;

        readingPresenter.view.hideKeyboard();

        if (event.isError()) {
            readingPresenter.view.showApiEvent(event);
            ApiErrorTrackingKt.trackApiEventError(readingPresenter.tracker, event);
        } else {
            readingPresenter.view.setLoading(false);
            readingPresenter.view.showSaveEvent(101, null);
        }
    }
}
