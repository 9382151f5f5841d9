package app.repository;

import de.zalnolor.repository.dto.ApiHealthCheckInformation;

import io.reactivex.Single;

public interface ApiHealthService {
    boolean isAvailable();

    boolean isReady();

    boolean isAlive();

    /**
     * The boolean queries above return synchronously; only this health check is delivered through
     * a Single.
     */
    Single<ApiHealthCheckInformation> checkApiHealth();

    boolean isCached();

    /** The customer registration flag (KundenRegistrierungAktiv) of the last health check. */
    boolean isCustomerRegistrationActive();
}
