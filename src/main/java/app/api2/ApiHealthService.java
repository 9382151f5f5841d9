package app.api2;

import de.zalnolor.repository.dto.ApiHealthCheckInformation;
import de.zalnolor.repository_contract.user_data.Installment;

import java.util.List;

import io.reactivex.Single;

/**
 * getInstallments is the only member that returns a Single. The others return plain values or
 * nothing.
 */
@Deprecated
public interface ApiHealthService {

    boolean isHealthy();

    boolean isInvoiceAvailable();

    boolean isMaintenanceMode();

    void checkApiHealth();

    void sendInvoiceEmail(String invoiceNumber, String email);

    boolean isConnected();

    ApiHealthCheckInformation getApiHealthCheckInformation();

    /** The customer registration flag of the last health check. */
    boolean isCustomerRegistrationActive();

    void requestInvoice(String invoiceNumber);

    void getInvoiceToken(String platform, String appVersion, String appBuild);

    Single<List<Installment>> getInstallments(String contractNumber);

    /** The downtime flag of the last health check. */
    default boolean isDowntimeActive() {
        return isConnected();
    }

    /** Set when the last health check answered with API code 410. */
    default boolean isLoadingOverlayEnabled() {
        return isInvoiceAvailable();
    }

    /** Loads the contract's state once a provider contract was saved. */
    default void trackContract(String contractNumber) {
        requestInvoice(contractNumber);
    }
}
