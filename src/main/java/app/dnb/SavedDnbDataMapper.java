/*
 * Runs as a map step on a retrofit Response. When the response is successful, it builds a pending
 * status entity from the held DalmeZoState and the values given to the constructor. It inserts
 * that entity through the status DAO of the repository's database before passing the response on.
 * A failed response stores nothing, and the insert runs on whatever thread calls apply.
 */
package app.dnb;

import android.text.TextUtils;

import app.api.DalmeZoRepository;
import app.dalmezo.DalmeZoStatusDao;
import app.dalmezo.DalmeZoStatusPendingProcessingEntity;
import app.util.DateTimeUtils;

import de.zalnolor.repository_contract.user_data.DalmeZoState;

import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 * Once the server has taken the meter and previous provider data of a welcome monitor order, keeps
 * the order's state with that data as pending on the device, so it shows before the server has
 * processed it. The response is handed on unchanged.
 */
public final class SavedDnbDataMapper implements Function<Response, Response> {
    public final DalmeZoRepository repository;
    public final DalmeZoState state;
    public final String meterNumber;
    public final String customerNumber;
    public final String providerId;
    public final String providerName;
    public final String maloId;

    public SavedDnbDataMapper(DalmeZoRepository repository, DalmeZoState state, String meterNumber, String customerNumber,
                              String providerId, String providerName, String maloId) {
        this.repository = repository;
        this.state = state;
        this.meterNumber = meterNumber;
        this.customerNumber = customerNumber;
        this.providerId = providerId;
        this.providerName = providerName;
        this.maloId = maloId;
    }

    @Override
    public Response apply(Response response) {
        // Only a 2xx response counts; for any other code nothing is stored, yet the same response
        // still goes downstream.
        if (response.isSuccessful()) {
            ((DalmeZoStatusDao) repository.database.getDatabase().dalmeZoStatusDao()).insertPending(pendingState());
        }
        return response;
    }

    /** The order's state, with each value the user gave taking the place of the missing one. */
    private DalmeZoStatusPendingProcessingEntity pendingState() {
        DalmeZoStatusPendingProcessingEntity entity = new DalmeZoStatusPendingProcessingEntity();
        // The timestamp is taken when apply runs, not when the mapper was built.
        entity.createdAt = DateTimeUtils.currentDateTime();
        entity.startDate = state.getStartDate();
        entity.processState = state.getProcessState();
        entity.contractNumber = state.getContractNumber();
        entity.contractType = state.getContractType();
        entity.statusCode = state.getStatus();
        entity.statusTitle = state.getStatusTitle();
        entity.statusText = state.getStatusText();
        entity.statusDescription = state.getStatusDescription();
        entity.notificationTitle = state.getNotificationTitle();
        entity.notificationBody = state.getNotificationBody();
        // An empty installment value is stored as null.
        entity.installmentValue = state.getInstallmentValue().orElse(null);
        entity.buttonUrl = state.getButtonUrl();
        entity.buttonText = state.getButtonText();
        entity.plusProductTitle = state.getPlusProductTitle();
        entity.plusProductDescription = state.getPlusProductDescription();
        entity.orderId = state.getOrderId();
        entity.productName = state.getProductName();
        entity.dayUntilDelivery = state.getDaysUntilDelivery();
        entity.screenTitle = state.getScreenTitle();
        entity.gasContract = state.isGasContract();
        entity.powerContract = state.isPowerContract();
        // Each missing flag stays true only when the user gave no value (null or empty, per
        // TextUtils.isEmpty) and the state already marked it missing. For example, meterNumber ""
        // with isMissingMeterNumber() true gives missingMeterNumber true and keeps the state's
        // meter number, while "12345" gives false and stores "12345".
        entity.missingMeterNumber = TextUtils.isEmpty(meterNumber) && state.isMissingMeterNumber();
        entity.meterNumber = TextUtils.isEmpty(meterNumber) ? state.getMeterNumber() : meterNumber;
        entity.missingCostumerId = TextUtils.isEmpty(customerNumber) && state.isMissingCustomerId();
        entity.customerId = TextUtils.isEmpty(customerNumber) ? state.getCustomerId() : customerNumber;
        entity.missingPreviousProvider = TextUtils.isEmpty(providerId) && state.isMissingPreviousProvider();
        entity.providerId = TextUtils.isEmpty(providerId) ? state.getProviderId() : providerId;
        // The provider name has no missing flag of its own, and missingPreviousProvider above
        // depends on providerId only, so a name given without an id leaves the flag as the state
        // has it.
        entity.providerName = TextUtils.isEmpty(providerName) ? state.getProviderName() : providerName;
        entity.missingMaloId = TextUtils.isEmpty(maloId) && state.isMissingMaloId();
        entity.maloId = TextUtils.isEmpty(maloId) ? state.getMaloId() : maloId;
        return entity;
    }
}
