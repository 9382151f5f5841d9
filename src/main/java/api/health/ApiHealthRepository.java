/*
 * Adapts the injected health, account, billing and contract services to the
 * app.api2.ApiHealthService interface. Status queries pass straight through to apiClient.
 * checkApiHealth queues a blocking wait on a dedicated HandlerThread, so health checks run one
 * after another and the caller does not wait. requestInvoice and getApiHealthCheckInformation
 * instead block the calling thread. The email and invoice-token calls subscribe and forget,
 * observing results on the computation scheduler.
 */
package api.health;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;

import app.accountmanagement.ActivationConsumer;
import app.base.ScreenRunnable;
import app.base.ThrowableConsumer;
import app.repository.AccountService;
import app.repository.ApiHealthService;
import app.repository.BillingRepository;
import app.repository.DalmeZoRepository;

import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository.dto.ApiHealthCheckInformation;
import de.zalnolor.repository_contract.user_data.Installment;

import io.reactivex.internal.operators.completable.CompletableFromSingle;

import java.util.List;
import java.util.Objects;

import io.reactivex.Single;

public class ApiHealthRepository implements app.api2.ApiHealthService {

    public final SchedulerProvider schedulerProvider;
    public final ApiHealthService apiClient;
    public BillingRepository invoiceService;
    public final AccountService consentClient;
    public final DalmeZoRepository contractRepository;

    /**
     * Bound to the looper of the thread started in the constructor, so posted tasks run one at a
     * time in the order they were posted.
     */
    public final Handler handler;

    public ApiHealthRepository(
            SchedulerProvider schedulerProvider, BillingRepository invoiceService, ApiHealthService apiClient, AccountService consentClient, DalmeZoRepository contractRepository
    ) {
        this.schedulerProvider = schedulerProvider;
        this.invoiceService = invoiceService;
        this.apiClient = apiClient;
        this.consentClient = consentClient;
        this.contractRepository = contractRepository;

        // prepare handler for sequential calls
        HandlerThread handlerThread = new HandlerThread("SequentialCallsThread");
        // start must come before getLooper, which returns null for a thread that is not alive.
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public boolean isHealthy() {
        return apiClient.isAvailable();
    }

    @Override
    public boolean isInvoiceAvailable() {
        return apiClient.isReady();
    }

    @Override
    public boolean isMaintenanceMode() {
        return apiClient.isAlive();
    }

    @Override
    public void checkApiHealth() {
        Single single = apiClient.checkApiHealth();
        Objects.requireNonNull(single);
        // onErrorComplete turns a failed check into completion, so blockingAwait returns normally
        // instead of throwing on the handler thread; the emitted value is dropped.
        io.reactivex.Completable completable = new CompletableFromSingle<>(single).onErrorComplete();
        // The wait runs on the handler thread, so this method returns at once and later checks
        // queue behind earlier ones.
        handler.post(completable::blockingAwait);
    }

    @SuppressLint("CheckResult")
    @Override
    public void sendInvoiceEmail(String contractId, String email) {
        // Success is ignored and errors go to the logging consumer; the Disposable is not kept, so
        // the call cannot be cancelled here.
        consentClient.updatePassword(null, email)
                .observeOn(schedulerProvider.getComputationScheduler())
                .subscribe(ScreenRunnable.DO_NOTHING, ThrowableConsumer.LOG_ERROR);
    }

    @Override
    public boolean isConnected() {
        return apiClient.isCached();
    }

    @Override
    public boolean isCustomerRegistrationActive() {
        return apiClient.isCustomerRegistrationActive();
    }

    @Override
    public ApiHealthCheckInformation getApiHealthCheckInformation() {
        // Blocks the caller until the Single emits, and an error is rethrown here, unlike in
        // checkApiHealth.
        return apiClient.checkApiHealth().blockingGet();
    }

    @Override
    public void requestInvoice(String contractId) {
        Single single = contractRepository.getDalmeZoStateFor(contractId, false);
        Objects.requireNonNull(single);
        // Blocks the calling thread until the state request ends; errors are swallowed and the
        // loaded value is discarded.
        new CompletableFromSingle<>(single).onErrorComplete().blockingAwait();
    }

    @Override
    public void getInvoiceToken(final String contractId, final String supplierCode, final String uid) {
        // A null supplierCode or uid is sent as an empty string; contractId is passed on
        // unchanged.
        invoiceService.getInvoiceToken(contractId, supplierCode == null ? "" : supplierCode, uid == null ? "" : uid)
                .observeOn(schedulerProvider.getComputationScheduler())
                .subscribe(ActivationConsumer.invoiceTokenResult);
    }

    @Override
    public Single<List<Installment>> getInstallments(String contractId) {
        // Returned without subscribing, so the caller chooses the schedulers and triggers the
        // request.
        return invoiceService.getInstallments(contractId);
    }
}
