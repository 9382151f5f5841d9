/*
 * Drives the cost and meter reading screen. onResult loads the active contract's readings through
 * the OverviewDependencies loader and hands the OverviewState to ContractLoadConsumer kind 0,
 * which lays out the CostView. The callback classes of this package carry each step, selected by
 * an int kind. Every subscription is added to the inherited disposables, and one-shot dialogs go
 * through the TaskQueue. onStart, onRetry and a successful loadContractDetails each end in a fresh
 * onResult(null).
 */
package nba.meterreading;

import android.os.Bundle;

import auth.AuthRepository;

import app.contracts2.Contract;

import de.zalnolor.incontrol.data.ContractStore;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.Activatable;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import app.demomode.DemoModeDataSource;

import app.base.ErrorLogConsumer;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.Objects;

import app.navigation3.TaskQueue;

import org.threeten.bp.Duration;

import presenter.BasePresenter;
import kf.OverviewDependencies;
import kf.ContractMapper;
import app.repository.UserSettingsRepository;
import app.resources.ResourceProvider;
import app.binding.ConsumerBinding;
import app.meterreading2.MeterReadingErrorHandler;
import app.meterreading2.StateHandlerFactory;


public class MeterReadingPresenter extends BasePresenter implements MeterReadingCallbacks {
    /**
     * Age after which PresenterConsumer kind 2 shows the refresh prompt: 30 minutes.
     */
    public static final Duration TIMEOUT = Duration.ofMinutes(30L);
    public final ContractStore contractStore;
    public final DemoModeDataSource readingRepository;
    public final SchedulerProvider schedulers;
    public final Activatable helpers;
    public final MeterReadingErrorHandler errorHandler;
    public final ResourceProvider resourceProvider;
    public final SharedPreference preferences;
    public final OverviewDependencies readingLoader;
    public final TaskQueue actionQueue;
    public final UserSettingsRepository configRepository;
    public final AuthRepository authRepository;
    public final CostView view;
    public final StateHandlerFactory stateHandler;

    public MeterReadingPresenter(CostView costView, ContractStore contractStore, DemoModeDataSource demoModeDataSource, SchedulerProvider schedulerProvider, MeterReadingErrorHandler meterReadingErrorHandler, Activatable progressTracker, StateHandlerFactory stateHandlerFactory, ResourceProvider resourceProvider2, SharedPreference sharedPreference, OverviewDependencies meterReadingLoader, TaskQueue taskQueue, UserSettingsRepository userSettingsRepository, AuthRepository authRepository) {
        super(7);
        this.view = costView;
        this.contractStore = contractStore;
        this.readingRepository = demoModeDataSource;
        this.schedulers = schedulerProvider;
        this.helpers = progressTracker;
        this.errorHandler = meterReadingErrorHandler;
        this.stateHandler = stateHandlerFactory;
        this.resourceProvider = resourceProvider2;
        this.preferences = sharedPreference;
        this.readingLoader = meterReadingLoader;
        this.actionQueue = taskQueue;
        this.configRepository = userSettingsRepository;
        this.authRepository = authRepository;
    }

    /**
     * Creates the meter reading state for the contract's number. On success PresenterRunnable kind
     * 2 reloads and reports success; on error ContractLoadConsumer kind 1 shows a snackbar only
     * for DirectRequestUnavailableException.
     */
    public void loadContractDetails(Contract contract) {
        Disposable subscribe = this.view.createMeterReadingState(contract.getContractNumber())
                .subscribeOn(this.schedulers.getIoScheduler())
                .observeOn(this.schedulers.getComputationScheduler())
                .subscribe(new PresenterRunnable(this, 2),
                        new ContractLoadConsumer(this, contract, 1));
        this.disposables.add(subscribe);
    }

    @Override
    public void onStart() {
        // Loading is shown first; passing a null bundle means no result dialog is queued.
        this.view.showLoading();
        onResult(null);
    }

    @Override
    public void onStop() {
        TaskQueue queue = this.actionQueue;
        queue.running = false;
        queue.runNext();
    }

    @Override
    public void onResult(Bundle requestState) {
        // Without an active contract, nothing is loaded and no result code is consumed.
        Contract activeContract = this.contractStore.getActiveContract();
        if (activeContract == null) {
            return;
        }
        // 10101 queues the success dialog (ViewCallbackRunnable kind 2) and 10102 the error dialog
        // (kind 1), while any other code queues nothing. The key is then removed, so passing the
        // same bundle again does not repeat the dialog.
        if (requestState != null && requestState.containsKey("key.resultCode")) {
            int i = requestState.getInt("key.resultCode");
            if (i == 10101) {
                TaskQueue successQueue = this.actionQueue;
                CostView successView = this.view;
                Objects.requireNonNull(successView);
                successQueue.tasks.add(new ViewCallbackRunnable(successView, 2));
                successQueue.runNext();
            } else if (i == 10102) {
                TaskQueue errorQueue = this.actionQueue;
                CostView errorView = this.view;
                Objects.requireNonNull(errorView);
                errorQueue.tasks.add(new ViewCallbackRunnable(errorView, 1));
                errorQueue.runNext();
            }
            requestState.remove("key.resultCode");
        }
        OverviewDependencies loader = this.readingLoader;
        // Readings are fetched for the contract's isYelloContract() flag and number, then
        // ContractMapper kind 0 turns them into the OverviewState. The work runs on the io
        // scheduler and is observed on computation.
        Single readings = loader.costPredictor.getMeterReadings(activeContract.isYelloContract(), activeContract.getContractNumber());
        ContractMapper mapper = new ContractMapper(loader, activeContract, 0);
        Single scheduled = new SingleFlatMap<>(readings, mapper).subscribeOn(this.schedulers.getIoScheduler()).observeOn(this.schedulers.getComputationScheduler());
        // On subscribe, PresenterConsumer kind 0 deactivates the progress helper.
        PresenterConsumer onSubscribe = new PresenterConsumer(this, 0);
        Single tracked = new SingleDoOnSubscribe<>(scheduled, onSubscribe);
        SchedulerProvider schedulerProvider = this.schedulers;
        CostView contentView = this.view;
        Objects.requireNonNull(contentView);
        ViewMethodRunnable showContent = new ViewMethodRunnable(contentView, 0);
        // ConsumerBinding receives the scheduler provider and the showContent action for the view.
        Single composed = tracked.compose(new ConsumerBinding<>(schedulerProvider, showContent));
        // After success, error or disposal, doFinally runs PresenterRunnable kind 0, which shows
        // loading and activates the helper.
        PresenterRunnable onFinally = new PresenterRunnable(this, 0);
        ContractLoadConsumer onSuccess = new ContractLoadConsumer(this, activeContract, 0);
        PresenterConsumer onError = new PresenterConsumer(this, 1);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        Objects.requireNonNull(observer, "observer is null");
        // Mirrors RxJava's own subscribe guard: a NullPointerException passes through, fatal
        // errors are rethrown by throwIfFatal, and anything else becomes the cause of a new
        // NullPointerException.
        try {
            new SingleDoFinally<>(composed, onFinally).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        // Adding the observer lets disposal of the presenter's disposables cancel this load.
        this.disposables.add(observer);
    }

    @Override
    public void onRetry() {
        // Marks demo mode as presented on the computation scheduler. On completion
        // PresenterRunnable kind 1 reloads with onResult(null), and errors are only logged.
        Disposable subscribe = this.readingRepository.markDemoModePresented()
                .subscribeOn(this.schedulers.getComputationScheduler())
                .observeOn(this.schedulers.getComputationScheduler())
                .subscribe(new PresenterRunnable(this, 1),
                        ErrorLogConsumer.LOG_ERROR);
        this.disposables.add(subscribe);
    }
}
