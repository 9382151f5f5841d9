package app.contracts2;

import de.zalnolor.repository_contract.user_data.DalmeZoState;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Optional;

/**
 * The user's data (contracts, customer and supplier switch states) as loaded from the app API and
 * kept for the session.
 */
public interface UserDataRepository {

    Single<UserContracts> loadSession(boolean useCache);

    Single<UserContracts> loadSessionFromApi();

    Optional<Customer> getSessionOptional();

    Single<Optional<UserContracts>> observeSessionFromCacheOrApi();

    Single<Optional<Customer>> observeCustomer();

    Single<List<DalmeZoState>> observeDalmeZoStates();

    void clearSession();

    Completable deactivatePaperCommunication();

    UserContracts getSessionBlocking(boolean useCache);

    /** The user's contracts, from the session cache when it holds them, else from the API. */
    default Single<UserContracts> getUserContracts() {
        return loadSession(true);
    }
}
