/*
 * Mapping functions for the overview and meter-reading streams, chosen by the constructor used.
 * Kind 0 turns an optional turnus info into the expired-contract overview state. Kind 1 requests a
 * consumption summary for a contract and flat-maps it through ScreenFlowMapper. Kind 2 fetches
 * customer or friend meter readings for a contract number and combines them with
 * ReadingListCombiner; errors on the friend path fall back to another source.
 */
package kf;

import app.api.DomainMapper;
import app.api.MeterReadingRepositoryImpl;
import app.api.ReadingListCombiner;
import app.billing.ScreenFlowMapper;
import app.contracts2.Contract;
import app.demomode.UserData;
import app.functions.ThrowingFunction;
import io.reactivex.Single;
import app.solrora.SolroRaService;

import cache.rx.RxCachedSourceBase;

import de.zalnolor.incontrol.api.model.meterreading.CustomerMeterReadingsRequest;
import de.zalnolor.incontrol.api.model.meterreading.FriendMeterReadingsRequest;
import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterReading;
import de.zalnolor.incontrol.api.model.userdata.UserDataResponse;
import de.zalnolor.incontrol.common_ui.views.view_state.EmptyScreenViewState;
import de.zalnolor.repository.RequestCouldNotBeCreatedException;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.Optional;

import java.util.List;
import java.util.Objects;

public final class OverviewMapper implements ThrowingFunction {
    // Selects which of the merged mapping functions this instance performs
    public final int kind;
    /**
     * Holds OverviewDependencies, SolroRaService or MeterReadingRepositoryImpl depending on kind.
     * Likewise, input holds the reading list, the contract or the contract number.
     */
    public final Object deps;
    public final Object input;
    public final boolean flag;

    @Override
    public final Object apply(Object o) throws RequestCouldNotBeCreatedException {
        Single result;
        switch (kind) {
            case 0:
                {
                    OverviewDependencies dep = (OverviewDependencies) deps;
                    List readings = (List) input;
                    boolean hasChanges = flag;
                    Optional ulid = (Optional) o;
                    Objects.requireNonNull(dep);
                    boolean costsPredicted = dep.costPredictor.predictCosts(readings);
                    // The reading data is empty and the empty state is fixed to CONTRACT_EXPIRED.
                    // The turnus Optional from ContractMapper mode 1 goes in first.
                    return new OverviewState(ulid, Optional.empty(), false, costsPredicted, hasChanges, Optional.of(EmptyScreenViewState.CONTRACT_EXPIRED), false, false);
                }
            case 1:
                {
                    SolroRaService service = (SolroRaService) deps;
                    Contract contract = (Contract) input;
                    boolean yello = flag;
                    UserData data = (UserData) o;
                    Objects.requireNonNull(service);
                    // Overwrites the service's contracts field with these readings before the
                    // summary request, and the change persists after this call.
                    service.contracts = data.meterReadings;
                    Single contractSource = service.mapper.getConsumptionSummary(data.userContracts, contract.getContractNumber(), yello, false);
                    ScreenFlowMapper mapper = new ScreenFlowMapper(service, contract);
                    Objects.requireNonNull(contractSource);
                    return new SingleFlatMap<>(contractSource, mapper);
                }
            default:
                {
                    MeterReadingRepositoryImpl repo = (MeterReadingRepositoryImpl) deps;
                    boolean customer = flag;
                    String contract = (String) input;
                    UserDataResponse userData = (UserDataResponse) o;
                    if (customer) {
                        CustomerMeterReadingsRequest customerReq = repo.readingMapper.createCustomerMeterReadingsRequest(userData, contract);
                        // Customer readings are fetched directly with the contract's info. Unlike
                        // the friend path, no error fallback is attached here.
                        result = repo.fetchCustomerReadings(repo.api.getContractInfo(contract), customerReq);
                    } else {
                        FriendMeterReadingsRequest friendReq = repo.readingMapper.createFriendMeterReadingsRequest(userData, contract);
                        RxCachedSourceBase<FriendMeterReadingsRequest, List<RemoteMeterReading>> source = repo.api.getFriendReadingsSource(contract);
                        // Friend readings come from the cache when possible and are unwrapped with
                        // UNWRAP_FRIEND_LIST. On error they resume through ResultMapper kind 6,
                        // which logs and returns fetchFriendReadingsOrEmpty.
                        Single fetched = source.fetchCachedOrNetwork(friendReq);
                        Objects.requireNonNull(fetched);
                        SingleMap unwrap = new SingleMap<>(fetched, DomainMapper.UNWRAP_FRIEND_LIST);
                        ResultMapper fallback = new ResultMapper(repo, source, friendReq);
                        result = new SingleResumeNext<>(unwrap, fallback);
                    }
                    // Both paths are unwrapped again with UNWRAP_LIST, then combined by
                    // ReadingListCombiner in its mode 1 with the user data and contract number.
                    SingleMap unwrap = new SingleMap<>(result, DomainMapper.UNWRAP_LIST);
                    ReadingListCombiner combiner = new ReadingListCombiner(repo, userData, contract, 1);
                    return new SingleMap<>(unwrap, combiner);
                }
        }
    }

    public OverviewMapper(OverviewDependencies turnusRepo, List readingSource, boolean yelloFlag) {
        this.kind = 0;
        this.deps = turnusRepo;
        input = readingSource;
        this.flag = yelloFlag;
    }

    public OverviewMapper(SolroRaService service, Contract contract, boolean yello) {
        this.kind = 1;
        this.deps = service;
        input = contract;
        this.flag = yello;
    }

    /**
     * Argument order differs from the other constructors: the flag comes before the contract
     * number, and true selects customer readings.
     */
    public OverviewMapper(MeterReadingRepositoryImpl repo, boolean customerFlag, String contract) {
        this.kind = 2;
        this.deps = repo;
        this.flag = customerFlag;
        input = contract;
    }
}
