/*
 * Loads the user's contract data through the API client, converts each response into UserContracts
 * and keeps the latest result in currentSession. Every loading chain passes through StateAssigner,
 * which writes what the chain emits into that field. Later reads through
 * observeSessionFromCacheOrApi and getSessionBlocking then return the held session without another
 * request. clearSession drops both the held session and the client's stored contract data.
 */
package app.api;

import de.zalnolor.repository_contract.user_data.DalmeZoState;

import app.api2.ApiService;
import app.contract.mapping.UserDataMapper;
import app.contracts2.Customer;
import app.contracts2.UserContracts;
import app.contracts2.UserDataRepository;

import io.reactivex.internal.operators.maybe.MaybeSwitchIfEmptySingle;

import java.util.Optional;

import java.util.HashMap;
import java.util.List;

public class ContractSessionRepository implements UserDataRepository {
    public final ApiService client;
    /**
     * Shared with StateAssigner, which overwrites it on every load event. Null means no session is
     * held, so the next read goes to the client.
     */
    public UserContracts currentSession;
    public final UserDataMapper userDataMapper;

    public ContractSessionRepository(ApiService apiService, UserDataMapper userDataMapper) {
        this.client = apiService;
        this.userDataMapper = userDataMapper;
    }

    @Override
    public io.reactivex.Single<UserContracts> loadSession(boolean useCache) {
        // With useCache true, the client's fetchOrFallback source is read. Otherwise
        // loadSessionFromApi reads fetchCachedOrNetwork with the alternate response mapper.
        if (useCache) {
            io.reactivex.internal.operators.single.SingleMap response = new io.reactivex.internal.operators.single.SingleMap<>(this.client.getUserData().fetchOrFallback(), ResponseMapper.userDataFromResponse);
            io.reactivex.internal.operators.single.SingleMap session = new io.reactivex.internal.operators.single.SingleMap<>(response, new UserContractsMapper(this.userDataMapper, 0));
            // doOnEvent hands a null value to StateAssigner when the chain fails, so a failed load
            // also resets currentSession to null.
            return new io.reactivex.internal.operators.single.SingleDoOnEvent<>(session, new StateAssigner(this, 0));
        }
        return loadSessionFromApi();
    }

    @Override
    public io.reactivex.Single<UserContracts> loadSessionFromApi() {
        io.reactivex.internal.operators.single.SingleMap response = new io.reactivex.internal.operators.single.SingleMap<>(this.client.getUserData().fetchCachedOrNetwork(), ResponseMapper.userDataFromResponseAlt);
        io.reactivex.internal.operators.single.SingleMap session = new io.reactivex.internal.operators.single.SingleMap<>(response, new UserContractsMapper(this.userDataMapper, 2));
        return new io.reactivex.internal.operators.single.SingleDoOnEvent<>(session, new StateAssigner(this, 2));
    }

    @Override
    public Optional<Customer> getSessionOptional() {
        // Blocks the calling thread until the session has been read.
        return (Optional) observeSessionFromCacheOrApi().map(ResultMapper.CUSTOMER_OPTIONAL).blockingGet();
    }

    @Override
    public io.reactivex.Single<Optional<UserContracts>> observeSessionFromCacheOrApi() {
        UserContracts userContracts = this.currentSession;
        if (userContracts != null) {
            return io.reactivex.Single.just(Optional.of(userContracts));
        }
        io.reactivex.internal.operators.maybe.MaybeMap optionalContracts = new io.reactivex.internal.operators.maybe.MaybeMap<>(this.client.getUserData().fetchMaybeCached(), ResultMapper.OPTIONAL_CONTRACTS);
        io.reactivex.internal.operators.maybe.MaybeMap session = new io.reactivex.internal.operators.maybe.MaybeMap<>(optionalContracts, new UserContractsMapper(this.userDataMapper, 1));
        // Maybe's doOnEvent also fires with a null value when the source completes empty, so an
        // empty read clears currentSession too.
        io.reactivex.internal.operators.maybe.MaybeDoOnEvent storedSession = new io.reactivex.internal.operators.maybe.MaybeDoOnEvent<>(session, new StateAssigner(this, 1));
        io.reactivex.internal.operators.maybe.MaybeMap optionalSession = new io.reactivex.internal.operators.maybe.MaybeMap<>(storedSession, ResponseMapper.optionalOfWelcomeInput);
        // An empty read ends as Optional.empty() instead of completing without a value, so callers
        // always receive one item.
        return new MaybeSwitchIfEmptySingle<>(optionalSession, io.reactivex.Single.just(Optional.empty()));
    }

    @Override
    public io.reactivex.Single<Optional<Customer>> observeCustomer() {
        return observeSessionFromCacheOrApi().map(ResultMapper.OPTIONAL_CUSTOMER);
    }

    @Override
    public io.reactivex.Single<List<DalmeZoState>> observeDalmeZoStates() {
        // Any error in the chain is replaced by the value EMPTY_LIST_ON_ERROR gives, so
        // subscribers never see the failure.
        return observeSessionFromCacheOrApi().map(ResponseMapper.optionalContractList).onErrorReturn(ResultMapper.EMPTY_LIST_ON_ERROR);
    }

    @Override
    public void clearSession() {
        // The in-memory session is cleared before the blocking client call, so it stays cleared
        // even if blockingAwait rethrows an error.
        this.currentSession = null;
        this.client.clearContractsData().blockingAwait();
    }

    @Override
    public io.reactivex.Completable deactivatePaperCommunication() {
        return new io.reactivex.internal.operators.completable.CompletableFromSingle<>(this.client.deactivatePaperCommunication(new HashMap<>()));
    }

    @Override
    public UserContracts getSessionBlocking(boolean useCache) {
        UserContracts userContracts = this.currentSession;
        // On a miss it blocks on loadSession, whose StateAssigner also stores the loaded session
        // for the next call.
        return userContracts == null ? loadSession(useCache).blockingGet() : userContracts;
    }
}
