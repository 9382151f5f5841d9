/*
 * Reads and writes contract status (DalmeZoState) from three sources: the campaign repository, the
 * local status DAO reached through database.getDatabase(), and the API client. getDalmeZoStateFor
 * chooses between a cache-first chain and a remote-first chain, each falling back to the other
 * source. fetchDalmeZoState is the remote leg shared with DalmeZoFallback, which may purge the
 * cached row. setDalmeZoStates and clearDalmeZo rewrite the DAO table.
 */
package app.api;

import de.zalnolor.repository_contract.user_data.DalmeZoState;

import app.api2.ApiService;
import app.api2.DurationDefaults;
import app.contract.rx.RxContractMapper;
import app.emptyscreen.ActionConsumer;
import app.repository.DalmeZoRepository;
import app.survey2.ResultConsumer;
import app.dalmezo.DalmeZoStatusDao;
import bralatix.HoursChecker;
import app.database.AppUpdateChecker;
import campaign.CampaignApi;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.Optional;

import java.util.List;

public class DalmeZoRepositoryImpl implements DalmeZoRepository {
    public static final int DEFAULT_MODE = 0;
    /**
     * Milliseconds of DurationDefaults.sessionTimeout, fixed once when the class loads.
     */
    public static final long CACHE_TTL;
    public final CampaignApi repository;
    public final SchedulerProvider helper;
    public final AppUpdateChecker database;
    public final ApiService client;
    public final HoursChecker cacheStore;

    static {
        DurationDefaults instance = DurationDefaults.INSTANCE;
        CACHE_TTL = DurationDefaults.sessionTimeout.toMillis();
    }

    public DalmeZoRepositoryImpl(CampaignApi campaignRepository, SchedulerProvider schedulerProvider, AppUpdateChecker database, ApiService client, HoursChecker cacheStore) {
        this.repository = campaignRepository;
        this.helper = schedulerProvider;
        this.database = database;
        this.client = client;
        this.cacheStore = cacheStore;
    }

    @Override
    public io.reactivex.Single<Optional<DalmeZoState>> getDalmeZoState(String contractId) {
        io.reactivex.Single repositoryState = this.repository.getPendingState(contractId);
        // Every DAO failure becomes the OPTIONAL_EMPTY_ON_ERROR value, so this fallback chain does
        // not signal an error itself.
        io.reactivex.Single cacheState = ((DalmeZoStatusDao) this.database.getDatabase().dalmeZoStatusDao()).getStatus(contractId).map(ResultMapper.OPTIONAL_STATE_MAPPER).map(ResponseMapper.optionalWelcomeState).onErrorReturn(ResultMapper.OPTIONAL_EMPTY_ON_ERROR);
        // The campaign repository is tried first. Only when it errors does RxContractMapper, built
        // around the cache chain, supply the result.
        return repositoryState.onErrorResumeNext(new RxContractMapper(cacheState));
    }

    @Override
    public void clearDalmeZo() {
        ((DalmeZoStatusDao) this.database.getDatabase().dalmeZoStatusDao()).deleteAll();
    }

    @Override
    public void setDalmeZoStates(List<DalmeZoState> states) {
        DalmeZoStatusDao dalmeZoStatusDao = (DalmeZoStatusDao) this.database.getDatabase().dalmeZoStatusDao();
        // All stored rows are deleted before the new states are handed one by one to
        // ActionConsumer. An empty list therefore leaves the table empty.
        dalmeZoStatusDao.deleteAll();
        states.stream().forEach(new ActionConsumer(this, dalmeZoStatusDao));
    }

    @Override
    public io.reactivex.Single<DalmeZoState> getDalmeZoStateFor(String contractId, boolean forceRemote) {
        DalmeZoStatusDao dalmeZoStatusDao = (DalmeZoStatusDao) this.database.getDatabase().dalmeZoStatusDao();
        // Cached state, falling back to the remote one
        io.reactivex.Single cachedStatus = dalmeZoStatusDao.getStatus(contractId).subscribeOn(this.helper.getIoScheduler());
        // The cache-first path runs the DAO read on the IO scheduler.
        io.reactivex.internal.operators.single.SingleMap cachedState = new io.reactivex.internal.operators.single.SingleMap<>(cachedStatus, new RxContractMapper(this));
        // When the cache read fails, DalmeZoFallback in mode 0 fetches the remote state
        // instead.
        SingleResumeNext cacheState = new SingleResumeNext<>(cachedState, new DalmeZoFallback(this, contractId, 0));
        // Remote state, falling back to the stored one
        io.reactivex.Single status = dalmeZoStatusDao.getStatus(contractId);
        io.reactivex.internal.operators.single.SingleMap storedState = new io.reactivex.internal.operators.single.SingleMap<>(status, ResultMapper.STATE_OR_EMPTY);
        // If the stored read fails as well, THROWABLE_TO_FAILURE builds the Single that replaces
        // that error.
        SingleResumeNext storedStateOrFailure = new SingleResumeNext<>(storedState, ResponseMapper.THROWABLE_TO_FAILURE);
        io.reactivex.Single<DalmeZoState> remoteState = fetchDalmeZoState(contractId);
        // justFunction ignores which remote error occurred and always resumes with the same
        // stored-state chain.
        io.reactivex.functions.Function storedStateFallback = Functions.justFunction(storedStateOrFailure);
        SingleResumeNext administrationState = new SingleResumeNext<>(remoteState, storedStateFallback);
        // Both chains are built on every call; forceRemote only selects which one is returned.
        // True tries the API first, false tries the cache first.
        return forceRemote ? administrationState : cacheState;
    }

    public io.reactivex.Single<DalmeZoState> fetchDalmeZoState(String contractId) {
        io.reactivex.Single response = this.client.getDalmeZoStatusForContract(contractId).subscribeOn(this.helper.getIoScheduler());
        // Mode 1 purges the cached row on a 404 or 422 reply and still passes the response on to
        // the mappers.
        io.reactivex.internal.operators.single.SingleMap checkedResponse = new io.reactivex.internal.operators.single.SingleMap<>(response, new DalmeZoFallback(this, contractId, 1));
        io.reactivex.internal.operators.single.SingleMap status = new io.reactivex.internal.operators.single.SingleMap<>(checkedResponse, ResponseMapper.welcomeStatusFromResponse);
        // ResultConsumer runs only after a state has been mapped successfully, never on errors.
        return new io.reactivex.internal.operators.single.SingleMap<>(status, ResultMapper.STATE_OR_ERROR).doOnSuccess(new ResultConsumer(this, contractId));
    }
}
