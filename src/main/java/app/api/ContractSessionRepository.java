package app.api;

import de.zalnolor.repository_contract.user_data.DalmeZoState;

import app.api2.ApiService;
import app.contract.mapping.UserDataMapper;
import app.contracts2.Customer;
import app.contracts2.UserContracts;
import app.contracts2.UserDataRepository;

import io.reactivex.internal.operators.maybe.MaybeSwitchIfEmptySingle;

import j$.util.Optional;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps the user's contracts in currentSession once a load emits them, until clearSession resets
 * it.
 */
public class ContractSessionRepository implements UserDataRepository {
    public final ApiService client;
    public UserContracts currentSession;
    public final UserDataMapper userDataMapper;

    public ContractSessionRepository(ApiService apiService, UserDataMapper userDataMapper) {
        this.client = apiService;
        this.userDataMapper = userDataMapper;
    }

    @Override
    public xl.s_2<UserContracts> loadSession(boolean useCache) {
        // With useCache the client's cached single is read, and otherwise the API is queried. Both
        // paths store the result as the current session.
        if (useCache) {
            io.reactivex.internal.operators.single.a_2 response = new io.reactivex.internal.operators.single.a_2<>(this.client.getUserData().cachedSingle(), ResponseMapper.userDataFromResponse);
            io.reactivex.internal.operators.single.a_2 session = new io.reactivex.internal.operators.single.a_2<>(response, new UserContractsMapper(this.userDataMapper, 0));
            return new km.e_2<>(session, new StateAssigner(this, 0));
        }
        return loadSessionFromApi();
    }

    @Override
    public xl.s_2<UserContracts> loadSessionFromApi() {
        io.reactivex.internal.operators.single.a_2 response = new io.reactivex.internal.operators.single.a_2<>(this.client.getUserData().apiSingle(), ResponseMapper.userDataFromResponseAlt);
        io.reactivex.internal.operators.single.a_2 session = new io.reactivex.internal.operators.single.a_2<>(response, new UserContractsMapper(this.userDataMapper, 2));
        return new km.e_2<>(session, new StateAssigner(this, 2));
    }

    @Override
    public Optional<Customer> getSessionOptional() {
        // Blocks the calling thread until the session lookup completes.
        return (Optional) observeSessionFromCacheOrApi().r(ResultMapper.CUSTOMER_OPTIONAL).d();
    }

    @Override
    public xl.s_2<Optional<UserContracts>> observeSessionFromCacheOrApi() {
        // A session already in memory is returned at once, without touching the client.
        UserContracts userContracts = this.currentSession;
        if (userContracts != null) {
            return xl.s_2.q(Optional.of(userContracts));
        }
        im.n_2 optionalContracts = new im.n_2<>(this.client.getUserData().observable(), ResultMapper.OPTIONAL_CONTRACTS);
        im.n_2 session = new im.n_2<>(optionalContracts, new UserContractsMapper(this.userDataMapper, 1));
        im.c_2 storedSession = new im.c_2<>(session, new StateAssigner(this, 1));
        im.n_2 optionalSession = new im.n_2<>(storedSession, ResponseMapper.optionalOfWelcomeInput);
        // If no session is emitted, subscribers get an empty Optional instead of an error.
        return new MaybeSwitchIfEmptySingle<>(optionalSession, xl.s_2.q(Optional.empty()));
    }

    @Override
    public xl.s_2<Optional<Customer>> observeCustomer() {
        return observeSessionFromCacheOrApi().r(ResultMapper.OPTIONAL_CUSTOMER);
    }

    @Override
    public xl.s_2<List<DalmeZoState>> observeDalmeZoStates() {
        // Errors pass through EMPTY_LIST_ON_ERROR instead of reaching subscribers.
        return observeSessionFromCacheOrApi().r(ResponseMapper.optionalContractList).u(ResultMapper.EMPTY_LIST_ON_ERROR);
    }

    @Override
    public void clearSession() {
        // The in-memory session is dropped first so that a later lookup goes back to the client.
        this.currentSession = null;
        this.client.getDataStore().clear();
    }

    @Override
    public xl.a_2 deactivatePaperCommunication() {
        // The request is sent with an empty parameter map.
        return new gm.d_2<>(this.client.deactivatePaperCommunication(new HashMap<>()));
    }

    @Override
    public UserContracts getSessionBlocking(boolean useCache) {
        UserContracts userContracts = this.currentSession;
        // Loads and blocks only when no session is stored yet.
        return userContracts == null ? (UserContracts) loadSession(useCache).d() : userContracts;
    }
}
