/*
 * Loads the installment check data for the current contract and reports it to the view once. When
 * a contract exists, the installment source and a synced meter reading summary are zipped into one
 * result. The work runs on the I/O scheduler and its results are observed on the computation
 * scheduler. The view is told to show loading through the composed binding and to hide it however
 * the chain ends. The observer's success or error consumer then delivers the data or null, and
 * each subscription is kept in the loader's disposable group.
 */
package app.invoices;

import de.zalnolor.incontrol.helpers.SchedulerProvider;

import app.billing.ScreenFlowMapper;
import app.contract.rx.ApiResultMapper;
import app.contract.rx.ContractDataMapper;
import app.contract.rx.UserDataSource;
import app.contracts2.Contract;
import app.demomode.MeterReadingRepository;
import app.disposal.DisposableGroup;
import app.binding.ConsumerBinding;
import app.meterreading.ReadingUtils;
import app.rx.InstallmentResultCombiner;
import app.rx.InstallmentServices;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.Objects;

public class InstallmentCheckLoader {
    public final InstallmentServices checkService;
    /**
     * Holds every observer subscribed by loadInstallmentCheck; one is added per call that finds a
     * contract.
     */
    public final DisposableGroup disposables = new DisposableGroup();
    public final SchedulerProvider schedulers;
    public final UserDataSource contractProvider;
    public final InvoiceCallbacks view;

    public InstallmentCheckLoader(InvoiceCallbacks invoiceCallbacks, InstallmentServices installmentServices, UserDataSource appRepository, SchedulerProvider schedulerProvider) {
        this.view = invoiceCallbacks;
        this.checkService = installmentServices;
        this.contractProvider = appRepository;
        this.schedulers = schedulerProvider;
    }

    public void loadInstallmentCheck() {
        Contract contract = this.contractProvider.getContract();
        // Without a contract no request is made and no loading is shown; the view gets null at
        // once.
        if (contract != null) {
            InstallmentServices services = this.checkService;
            Single checkData = services.source.getInstallments(contract.getContractNumber());
            MeterReadingRepository meterReadings = services.meterReadingRepository;
            boolean yelloCustomer = contract.isYelloCustomer();
            String contractNumber = contract.getContractNumber();
            Single stored = meterReadings.syncAndFetchConsumptionSummary(yelloCustomer, contractNumber);
            Objects.requireNonNull(stored);
            // Each summary is wrapped with Optional.of before the resume and contract mapping
            // steps see it.
            Single mapped = stored.map(java.util.Optional::of);
            // Errors in the meter-reading chain go to the two-readings check to resume, before the contract
            // mapping is applied.
            SingleResumeNext resumed = new SingleResumeNext<>(mapped, ContractDataMapper.TWO_READINGS_CHECK);
            ScreenFlowMapper contractMapper = new ScreenFlowMapper(services, contract);
            // Zip emits only when the installment data and the mapped meter chain both succeed. An
            // error from either one ends the chain in the error consumer, which reports null.
            Single combined = Single.zip(checkData, new SingleFlatMap<>(resumed, contractMapper), InstallmentResultCombiner.SELECT_DATA)
                    .subscribeOn(this.schedulers.getIoScheduler()).observeOn(this.schedulers.getComputationScheduler());
            SingleSource source = combined.compose(new ConsumerBinding<>(this.schedulers, new ActionRunnable(this.view, 0)));
            // Kind 1 calls hideLoading, and the finally hook runs it after success, after error or
            // on disposal.
            ActionRunnable hideLoading = new ActionRunnable(this.view, 1);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new InstallmentCheckConsumer(this, 0), new InstallmentCheckConsumer(this, 1));
            Objects.requireNonNull(observer, "observer is null");
            // Subscribes through a finally-hook; unexpected failures are rethrown as NullPointerException
            try {
                new SingleDoFinally<>(source, hideLoading).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                ReadingUtils.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
            // The observer is added only after subscribe returns, so if subscribing throws it is
            // not kept.
            this.disposables.add(observer);
        } else {
            this.view.onInstallmentDataLoaded(null);
        }
    }
}
