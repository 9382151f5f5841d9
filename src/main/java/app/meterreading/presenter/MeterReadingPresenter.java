/*
 * Controls the add-meter-reading button. It loads the last server reading of the active contract
 * and lets a result consumer choose the label and action. It keeps the activity, button and
 * tracking binder it was shown with, so that the ActionConsumer instances can act on them later. A
 * flow starts at initialize or initializeForEmptyList, which store those references and then call
 * loadLastReading. The subscription is added to the inherited disposables group.
 */
package app.meterreading.presenter;

import androidx.fragment.app.FragmentActivity;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.add_meterreading_button.AddMeterReadingButton;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;

import presenter.BasePresenter;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.Optional;
import java.util.function.Consumer;

import app.base.AccountErrorConsumer;
import app.contracts2.Contract;
import app.dates.DaysSinceCalculator;
import app.disposal.DisposableGroup;
import app.functions.ThrowingBiConsumer;
import handlers.LastReadingHandler;
import app.invoicing.ui.InvoicingViewBinder;
import app.meterreading3.ServerMeterReading;
import app.navigation3.AppNavigator;
import app.navigation3.FlowNavigator;
import app.repository.UserSettingsRepository;
import app.repository2.OfflineReadingRepository;
import mappers.ForecastErrorMapper;
import io.reactivex.Single;

public class MeterReadingPresenter extends BasePresenter {
    public final DaysSinceCalculator dateCalculator;
    public final OfflineReadingRepository dataSource;
    public final MeterReadingRepository readingRepository;
    public DataInteractor contractSource;
    public FragmentActivity activity;
    public AppNavigator dialogs;
    public FlowNavigator navigator;
    /**
     * Codes 0 to 3 select the ActionConsumer branches: new reading, edit last reading, edit
     * selected offline reading, open settings. Only submitAction is non-final, so only it can be
     * replaced.
     */
    public Consumer<Void> submitAction = new ActionConsumer(this, 0);
    public final Consumer<Void> updateAction = new ActionConsumer(this, 1);
    public final Consumer<Void> enterAction = new ActionConsumer(this, 2);
    public final Consumer<Void> secondAction = new ActionConsumer(this, 3);
    public UserSettingsRepository featureFlags;
    public final SchedulerProvider scheduler;

    /**
     * Stays null when none was passed in, and ActionConsumer then skips tracking.
     */
    public InvoicingViewBinder trackingRequest;
    /**
     * Set by showReading. enterAction edits whatever reading this holds at click time.
     */
    public OfflineMeterReading selectedReading;
    /**
     * Set by the consumers on the same-day update paths. updateAction edits whatever reading this
     * holds at click time.
     */
    public ServerMeterReading lastReading;
    public AddMeterReadingButton button;

    public MeterReadingPresenter(MeterReadingRepository readingRepository,
                                 DataInteractor contractSource,
                                 DaysSinceCalculator dateCalculator,
                                 AppNavigator dialogs,
                                 FlowNavigator navigator,
                                 SchedulerProvider scheduler,
                                 UserSettingsRepository featureFlags,
                                 OfflineReadingRepository dataSource) {
        super(7);
        this.readingRepository = readingRepository;
        this.contractSource = contractSource;
        this.dateCalculator = dateCalculator;
        this.dialogs = dialogs;
        this.navigator = navigator;
        this.scheduler = scheduler;
        this.featureFlags = featureFlags;
        this.dataSource = dataSource;
    }

    public final Boolean updateSubmitState(Optional<ServerMeterReading> lastReading) {
        // Blocks the calling thread until the subscription setting resolves. An empty Optional
        // counts as disabled.
        final boolean isEnabled = (Boolean) ((Optional) featureFlags.getOptionalSubscription().blockingGet())
                .orElse(Boolean.FALSE);

        // Enabled only when the last reading was taken today and can no longer be edited.
        final boolean canEnterNewReading =
                isEnabled && lastReading.isPresent()
                        && dateCalculator.daysSinceOrEmpty(lastReading.map(ForecastErrorMapper.readingDay)).get() == 0
                        && !lastReading.get().isEditable();

        // The computed flag is written to test mode on every call, whether true or false, and the
        // write is not awaited.
        featureFlags.setTestMode(canEnterNewReading)
                .subscribe();

        return canEnterNewReading;
    }

    public final boolean isReadingToday(Optional<OfflineMeterReading> nextReading) {
        // True only for a present reading dated today. An empty Optional gives false without
        // touching the calculator.
        return nextReading.isPresent() && dateCalculator.daysSince(nextReading.get().getReadingDateTime()) == 0;
    }

    /**
     * Shows the add button of a list that has readings: the second-reading and update paths.
     */
    public final void initialize(FragmentActivity activity, AddMeterReadingButton button, InvoicingViewBinder trackingRequest) {
        show(activity, button, trackingRequest, 1);
    }

    /**
     * Shows the add button of an empty list: the first-reading path.
     */
    public final void initializeForEmptyList(FragmentActivity activity, AddMeterReadingButton button, InvoicingViewBinder trackingRequest) {
        show(activity, button, trackingRequest, 0);
    }

    /**
     * Kind 0 selects the first-reading branch of LastReadingConsumer, and any other kind selects
     * its default branch.
     */
    private void show(FragmentActivity activity, AddMeterReadingButton button, InvoicingViewBinder trackingRequest, int kind) {
        this.activity = activity;
        this.button = button;
        this.trackingRequest = trackingRequest;
        loadLastReading(new LastReadingConsumer(this, kind));
    }

    public void disableSubmit() {
        // Assumes show has already stored the button, which is null before that.
        this.button.submitButton.setEnabled(false);
    }

    public final void loadLastReading(ThrowingBiConsumer<Optional<ServerMeterReading>, Optional<OfflineMeterReading>> callback) {
        final Contract contract = contractSource.getActiveContract();
        // With no active contract nothing loads and the button keeps its earlier state.
        if (contract == null) return;

        // Fetched on the IO scheduler and delivered on the computation scheduler, so the handler
        // and the callback it receives run on a computation thread.
        final Single<Optional<ServerMeterReading>> meterReadingSource =
                readingRepository.fetchLastReading(contract.isYelloContract(),
                        contract.getContractNumber())
                        .subscribeOn(scheduler.getIoScheduler())
                        .observeOn(scheduler.getComputationScheduler());

        // The success handler receives the callback and the contract. Failures go to
        // AccountErrorConsumer instead.
        final LastReadingHandler resultHandler = new LastReadingHandler(this, callback, contract);
        final AccountErrorConsumer errorConsumer = new AccountErrorConsumer(this);
        final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(resultHandler, errorConsumer);
        meterReadingSource.subscribe(observer);
        // Registered so the inherited group can cancel a load that is still pending.
        disposables.add(observer);
    }

    public final void showReading(OfflineMeterReading nextReading,
                                  boolean editable) {
        // Stored first so that enterAction sees this reading when the button is clicked.
        this.selectedReading = nextReading;
        this.button.showButton(R.string.button_label_update_last_meter_reading,
                this.enterAction,
                true,
                editable);
    }
}
