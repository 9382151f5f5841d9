/*
 * Handles the two outcomes of loading the meter reading screen, chosen by kind: kind 0 takes the
 * OverviewState that MeterReadingPresenter.onResult loads and lays out the CostView, and any other
 * kind takes the error from loadContractDetails. For kind 0 it refreshes the view, then picks
 * between the turnus date range and the readings list. It then starts the last-sync and
 * active-contract checks, whose subscriptions join the presenter's disposables. Finally it either
 * applies one empty-screen state or shows the reading form. The presenter supplies the view,
 * stores, repositories and TaskQueue, and the contract is fixed at construction.
 */
package nba.meterreading;

import auth.ActivationPendingState;

import app.contracts2.Contract;

import de.zalnolor.incontrol.common_ui.views.add_meterreading_button.AddMeterReadingButtonTrackingContext;
import de.zalnolor.incontrol.common_ui.views.view_state.EmptyScreenViewState;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.featureapphelpcontact.model.DirectRequestUnavailableException;
import de.zalnolor.incontrol.turnus_change.SolroRaViewState;
import de.zalnolor.repository_contract.user_data.ContractType;

import app.emptyscreen.EmptyScreenPresenter;
import app.base.ErrorLogConsumer;
import app.base.ThrowableConsumer;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.Optional;

import java.util.Objects;

import app.meterreading6.ClickHandler;
import app.navigation3.TaskQueue;
import notice.MeterReadingCallback;
import kf.OverviewState;
import kf.MeterReadingData;
import app.solrora.SolroRaInfo;
import contract.info.ContractInfo;

public final class ContractLoadConsumer implements Consumer {
    /**
     * 0 selects the OverviewState handler; every other value selects the error handler.
     */
    public final int kind;
    public final MeterReadingPresenter presenter;
    /**
     * Contract whose turnus dates, type and number drive the layout; on the error path it supplies
     * the number shown in the snackbar.
     */
    public final Contract contract;

    @Override
    public void accept(Object obj) {
        boolean showTurnus;
        boolean trackState;
        boolean isForecastError;
        switch (this.kind) {
            case 0:
                MeterReadingPresenter meterReadingPresenter = this.presenter;
                Contract loadedContract = this.contract;
                OverviewState data = (OverviewState) obj;
                Objects.requireNonNull(meterReadingPresenter);
                Optional<SolroRaInfo> solroRa = data.contract;
                Optional<MeterReadingData> lastReading = data.lastReading;
                Optional emptyState = data.emptyState;
                boolean yelloContract = data.yelloContract;
                boolean solroRaNeeded = data.solroRaNeeded;
                boolean friendReadingsAllowed = data.friendReadingsAllowed;
                // Both calls run on every successful load, before any branch is chosen.
                meterReadingPresenter.view.refreshContracts();
                meterReadingPresenter.view.showErrorMessage();
                // The pending info is added on top of the layout; the flow continues either way.
                if (data.contractExpired) {
                    meterReadingPresenter.view.showPendingInfo();
                }
                // With no empty state, or with an empty state that is neither a forecast error nor
                // an expired contract, the turnus dates are shown. For example,
                // FORECAST_NEEDS_SERVICE_ERROR without friend readings reaches the last branch,
                // counts as a forecast error and shows the readings list. Whenever friend readings
                // are allowed and any empty state is present, the readings list is shown.
                if (!emptyState.isPresent()) {
                    showTurnus = true;
                } else if (friendReadingsAllowed) {
                    showTurnus = false;
                } else if (emptyState.get() == EmptyScreenViewState.FORECAST_ERROR_IS_PENDING_FIX) {
                    showTurnus = true;
                } else if (emptyState.get() == EmptyScreenViewState.CONTRACT_EXPIRED) {
                    showTurnus = false;
                } else {
                    EmptyScreenViewState emptyScreenViewState = (EmptyScreenViewState) emptyState.get();
                    Objects.requireNonNull(emptyScreenViewState);
                    if (emptyScreenViewState == EmptyScreenViewState.FORECAST_ERROR || emptyScreenViewState == EmptyScreenViewState.FORECAST_NEEDS_SERVICE_ERROR) {
                        isForecastError = true;
                    } else {
                        isForecastError = false;
                    }
                    if (!isForecastError) {
                        showTurnus = true;
                    } else {
                        showTurnus = false;
                    }
                }
                if (showTurnus) {
                    meterReadingPresenter.view.showDateRange(loadedContract.getTurnusStart().toLocalDate(), loadedContract.getTurnusEnd().toLocalDate());
                } else {
                    meterReadingPresenter.view.showReadings();
                }
                // Contracts that allow friend readings get their stored contract name as the
                // screen title.
                if (friendReadingsAllowed) {
                    String contractName = meterReadingPresenter.contractStore.getContractName(loadedContract);
                    meterReadingPresenter.view.showTitle(contractName);
                }
                // The last update check runs only for an authenticated user on a customer
                // contract. Its value goes to PresenterConsumer kind 2, and its third handler
                // shows the refresh prompt. The subscription joins the presenter's disposables.
                // The prompt offers the app account's move to the customer account, so it is for
                // a user signed in with the app account (ActivationPendingState).
                if (meterReadingPresenter.authRepository.getState() instanceof ActivationPendingState && loadedContract.isYelloCustomer()) {
                    io.reactivex.Maybe lastUpdate = meterReadingPresenter.configRepository.getLastSyncTime().firstElement().subscribeOn(meterReadingPresenter.schedulers.getIoScheduler()).observeOn(meterReadingPresenter.schedulers.getComputationScheduler());
                    PresenterConsumer onLastUpdate = new PresenterConsumer(meterReadingPresenter, 2);
                    ErrorLogConsumer onLastUpdateError = ErrorLogConsumer.LOG_ERROR_2;
                    CostView presenterView = meterReadingPresenter.view;
                    Objects.requireNonNull(presenterView);
                    Disposable disposable = lastUpdate.subscribe(onLastUpdate, onLastUpdateError, new ViewMethodRunnable(presenterView, 1));
                    meterReadingPresenter.disposables.add(disposable);
                }
                // Checks whether an active contract number is stored. PresenterConsumer kind 3
                // shows the no-contract state and clears the cache when it is absent, and errors
                // are ignored. Subscribing the observer directly lets it be added to the
                // disposables as its own Disposable.
                Single availability = meterReadingPresenter.configRepository.getActiveContractNumber().map(Optional::isPresent).subscribeOn(meterReadingPresenter.schedulers.getIoScheduler()).observeOn(meterReadingPresenter.schedulers.getComputationScheduler());
                PresenterConsumer onAvailability = new PresenterConsumer(meterReadingPresenter, 3);
                ThrowableConsumer onAvailabilityError = ThrowableConsumer.IGNORE_ERROR_DEFAULT;
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onAvailability, onAvailabilityError);
                availability.subscribe(observer);
                meterReadingPresenter.disposables.add(observer);
                // With an empty state the handler ends inside the switch; the reading form is
                // shown only when there is none.
                if (emptyState.isPresent()) {
                    EmptyScreenViewState emptyScreenViewState2 = (EmptyScreenViewState) emptyState.get();
                    // trackState matters only in the default branch: it is true only when friend
                    // readings are not allowed.
                    if (!friendReadingsAllowed) {
                        trackState = true;
                    } else {
                        trackState = false;
                    }
                    // Every case returns, so exactly one empty-screen layout is applied per load.
                    switch (emptyScreenViewState2) {
                        // If isYelloCustomer() is true, the empty screen is simply hidden.
                        // Otherwise a retry listener that reloads contract details and a secondary
                        // handler are set. The add button then gets a tracking context that
                        // depends on isYelloCustomer() and is made visible only when it is false.
                        case FORECAST_ERROR:
                            if (loadedContract.isYelloCustomer()) {
                                meterReadingPresenter.view.hideEmptyScreen();
                            } else {
                                meterReadingPresenter.view.setClickListener(new ContractRetryClickListener(meterReadingPresenter, loadedContract, 1));
                                meterReadingPresenter.view.setSecondaryClickListener(new ClickHandler(meterReadingPresenter));
                            }
                            meterReadingPresenter.view.setAddButtonVisible(loadedContract.isYelloCustomer() ? AddMeterReadingButtonTrackingContext.FORECAST_ERROR_CUSTOMER : AddMeterReadingButtonTrackingContext.FORECAST_ERROR_FRIEND, !loadedContract.isYelloCustomer());
                            return;
                        // If isYelloContract() is true, the display contract number is shown,
                        // otherwise the plain empty state; refreshing is disabled in both cases.
                        case FORECAST_ERROR_IS_PENDING_FIX:
                            if (loadedContract.isYelloContract()) {
                                meterReadingPresenter.view.showMessage(meterReadingPresenter.contractStore.getDisplayContractNumber(loadedContract));
                            } else {
                                meterReadingPresenter.view.showEmptyState();
                            }
                            meterReadingPresenter.view.setRefreshEnabled(false);
                            return;
                        // The action button retries loadContractDetails, and its flag is the
                        // contract's customer status.
                        case FORECAST_NEEDS_SERVICE_ERROR:
                            meterReadingPresenter.view.setActionButton(new ContractRetryClickListener(meterReadingPresenter, loadedContract, 0), loadedContract.isYelloCustomer());
                            meterReadingPresenter.view.showErrorState();
                            return;
                        // The contract type is shown in both header and body, and the SolroRa
                        // dialog is added only when its info is present.
                        case CONTRACT_EXPIRED:
                            ContractType contractType = loadedContract.getContractType();
                            meterReadingPresenter.view.showContractTypeHeader(contractType);
                            meterReadingPresenter.view.showContractType(contractType);
                            if (solroRa.isPresent()) {
                                meterReadingPresenter.view.showDialog(solroRa.get());
                                return;
                            }
                            return;
                        // Other states are delegated to stateHandler, which must be an
                        // EmptyScreenPresenter for the cast to succeed. When friend readings are
                        // not allowed, the tracking variant runs first; applyState runs in both
                        // cases.
                        default:
                            if (trackState) {
                                ((EmptyScreenPresenter) meterReadingPresenter.stateHandler).applyStateWithTracking(meterReadingPresenter.view, loadedContract, emptyScreenViewState2);
                            }
                            ((EmptyScreenPresenter) meterReadingPresenter.stateHandler).applyState(meterReadingPresenter.view, loadedContract, emptyScreenViewState2);
                            return;
                    }
                } else {
                    // The flag is reset before the callback is queued, so one set flag queues at
                    // most one MeterReadingCallback.
                    if (meterReadingPresenter.preferences.getPreference(SharedPreference.NEW_METER_READING_ADDED_BY_NETWORK_OPERATOR).booleanValue()) {
                        meterReadingPresenter.preferences.savePreference(SharedPreference.NEW_METER_READING_ADDED_BY_NETWORK_OPERATOR, Boolean.FALSE);
                        TaskQueue operatorQueue = meterReadingPresenter.actionQueue;
                        operatorQueue.tasks.add(new MeterReadingCallback(meterReadingPresenter, loadedContract));
                        operatorQueue.runNext();
                    }
                    // A needed SolroRa entry skips the reading form and opens the add flow
                    // directly with the invoicing context.
                    if (solroRaNeeded) {
                        meterReadingPresenter.view.showReadings();
                        meterReadingPresenter.view.openAddMeterReadingFlow(AddMeterReadingButtonTrackingContext.INVOICING_COST);
                        return;
                    } else if (solroRa.isPresent()) {
                        MeterReadingData reading = lastReading.get();
                        meterReadingPresenter.view.showDialog(solroRa.get());
                        meterReadingPresenter.view.showReadingForm(reading, yelloContract);
                        SolroRaViewState solroRaViewState = solroRa.get().state;
                        // Only the two current-reading states open the flow with the
                        // billing-period context; every other SolroRa state uses the cost-screen
                        // context.
                        if (solroRaViewState == SolroRaViewState.ENTER_CURRENT_METER_READING_NO_DATE || solroRaViewState == SolroRaViewState.ENTER_CURRENT_METER_READING_WITH_DATE) {
                            meterReadingPresenter.view.openAddMeterReadingFlow(AddMeterReadingButtonTrackingContext.BILLING_PERIOD_TRANSITION);
                        } else {
                            meterReadingPresenter.view.openAddMeterReadingFlow(AddMeterReadingButtonTrackingContext.COST_SCREEN);
                        }
                        // When isYelloContract() is false, ViewCallbackRunnable kind 0 is queued,
                        // which shows the navigate-back action once the queue runs it.
                        if (!yelloContract) {
                            TaskQueue turnusQueue = meterReadingPresenter.actionQueue;
                            CostView turnusView = meterReadingPresenter.view;
                            Objects.requireNonNull(turnusView);
                            turnusQueue.tasks.add(new ViewCallbackRunnable(turnusView, 0));
                            turnusQueue.runNext();
                            return;
                        }
                        return;
                    } else {
                        MeterReadingData currentReading = lastReading.get();
                        meterReadingPresenter.view.showReadingForm(currentReading, yelloContract);
                        meterReadingPresenter.view.openAddMeterReadingFlow(AddMeterReadingButtonTrackingContext.COST_SCREEN);
                        // ViewCallbackRunnable kind 3 falls to its default branch and also shows
                        // the navigate-back action.
                        if (!yelloContract) {
                            TaskQueue readingQueue = meterReadingPresenter.actionQueue;
                            CostView readingView = meterReadingPresenter.view;
                            Objects.requireNonNull(readingView);
                            readingQueue.tasks.add(new ViewCallbackRunnable(readingView, 3));
                            readingQueue.runNext();
                            return;
                        }
                        return;
                    }
                }
            // Error path of loadContractDetails: only a DirectRequestUnavailableException produces
            // a snackbar with the contract number, and any other error is dropped.
            default:
                MeterReadingPresenter errorPresenter = this.presenter;
                ContractInfo contractInfo = this.contract;
                Throwable th = (Throwable) obj;
                Objects.requireNonNull(errorPresenter);
                if (th instanceof DirectRequestUnavailableException) {
                    errorPresenter.view.showSnackbar(contractInfo.getContractNumber());
                    return;
                }
                return;
        }
    }

    public ContractLoadConsumer(MeterReadingPresenter meterReadingPresenter, Contract contract, int i) {
        this.kind = i;
        this.presenter = meterReadingPresenter;
        this.contract = contract;
    }
}
