/*
 * Loads the active contract's meter readings, turns them into a screen state and hands that state
 * to ResultConsumer, which draws the screen on ConsumptionView. load builds one Rx chain: it
 * fetches on the io scheduler, maps through ScreenFlowMapper and observes on the computation
 * scheduler, then adds a ConsumerBinding step and a finally step that calls showLoading.
 * fetchContract serves the retry buttons, and refresh shows loading before calling load. Every
 * subscription goes into the inherited disposables.
 */
package app.meterreading6;

import app.accountmanagement.RequestCompletedAction;
import app.base.AccountErrorConsumer;
import presenter.BasePresenter;
import app.billing.CostScreenDependencies;
import app.billing.ScreenFlowMapper;
import app.binding.ConsumerBinding;
import app.contracts2.Contract;
import app.meterreading2.MeterReadingErrorHandler;
import app.meterreading2.StateHandlerFactory;
import app.resources.ResourceProvider;

import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

public class MeterReadingController extends BasePresenter implements MeterReadingPresenter {

    public final ConsumptionView view;

    public final SchedulerProvider scheduler;

    public final DataInteractor repository;

    public final MeterReadingErrorHandler navigator;

    public final StateHandlerFactory stateHandler;

    public final ResourceProvider tracker;

    public final SharedPreference preferences;

    public final CostScreenDependencies useCase;

    public MeterReadingController(ConsumptionView consumptionView, SchedulerProvider schedulerProvider, DataInteractor api, MeterReadingErrorHandler meterReadingErrorNavigator,
                                  StateHandlerFactory meterReadingStateHandler, ResourceProvider meterReadingEventTracker, SharedPreference sharedPreferencesManager,
                                  CostScreenDependencies costScreenDependencies) {
        super(7);
        this.view = consumptionView;
        this.scheduler = schedulerProvider;
        this.repository = api;
        this.navigator = meterReadingErrorNavigator;
        this.stateHandler = meterReadingStateHandler;
        this.tracker = meterReadingEventTracker;
        this.preferences = sharedPreferencesManager;
        this.useCase = costScreenDependencies;
    }

    @Override
    public void load() {
        // Without an active contract nothing is requested and no view method is called.
        Contract contract = this.repository.getActiveContract();
        if (contract == null) {
            return;
        }

        Single userData = useCase.userRepository.getMeterReadings(contract.isYelloContract(), contract.getContractNumber());
        // ScreenFlowMapper turns the readings into the ScreenState that ResultConsumer kind 0
        // casts its value to.
        Single screenStateSingle =
                new SingleFlatMap<>(userData, new ScreenFlowMapper(this.useCase, contract))
                        .subscribeOn(this.scheduler.getIoScheduler())
                        .observeOn(this.scheduler.getComputationScheduler());

        // ConsumerBinding gets the scheduler and an ActionRunnable that calls showContent.
        SingleSource completable = screenStateSingle
                .compose(new ConsumerBinding(this.scheduler, new ActionRunnable(this.view, 0)));

        // A success goes to ResultConsumer kind 0 and an error to AccountErrorConsumer.
        ResultConsumer resultConsumer = new ResultConsumer(this, contract, 0);
        AccountErrorConsumer errorConsumer = new AccountErrorConsumer(this);

        ConsumerSingleObserver consumeObserver = new ConsumerSingleObserver(resultConsumer, errorConsumer);
        Objects.requireNonNull(consumeObserver, "observer is null");

        // ActionRunnable kind 1 runs once, after success, error or disposal.
        Single.wrap(completable).doFinally(new ActionRunnable(view, 1)).subscribe(consumeObserver);

        // Added to the inherited disposables along with the presenter's other subscriptions.
        disposables.add(consumeObserver);
    }

    /**
     * Called by both RetryClickListener kinds. It builds the contract's meter reading state from
     * its number on the io scheduler and observes on computation. A success goes to
     * RequestCompletedAction and an error to ResultConsumer kind 1, which shows a snackbar only
     * for DirectRequestUnavailableException.
     */
    public void fetchContract(Contract contract) {
        Disposable disposable = view.createMeterReadingState(contract.getContractNumber())
                .subscribeOn(scheduler.getIoScheduler())
                .observeOn(scheduler.getComputationScheduler())
                .subscribe(
                        new RequestCompletedAction(this),
                        new ResultConsumer(this, contract, 1)
                );

        disposables.add(disposable);
    }

    @Override
    public void refresh() {
        // Loading is shown before load starts, so the view reflects the pending reload at
        // once.
        view.showLoading();
        load();
    }

}
