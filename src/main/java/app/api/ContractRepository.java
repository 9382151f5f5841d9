/*
 * Serves contracts from the user session that UserDataRepository loads from cache or API, and
 * forwards refresh, delete and clear requests. getContracts builds on getOptionalContracts: it
 * unwraps the Optional with CONTRACTS_OR_EMPTY, flattens the list into single contracts and sorts
 * them by contract number. getContract picks one contract out of the same session data. The read
 * paths hand errors to fallback mappers instead of failing outright.
 */
package app.api;

import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import app.api2.ApiService;
import io.reactivex.Completable;
import io.reactivex.Single;
import app.meterreading4.ReadingSelector;
import app.refresh.Refresher;
import app.invoices.InstallmentSorter;
import app.contracts2.Contract;
import app.contracts2.UserDataRepository;

import de.zalnolor.incontrol.helpers.SchedulerProvider;

import java.util.Optional;

import java.util.List;

/**
 * Implements the interface of the same simple name from another package, so that interface has to
 * be written fully qualified.
 */
public class ContractRepository implements app.repository.ContractRepository {

    public final UserDataRepository userDataRepository;
    public final SchedulerProvider schedulerProvider;
    public final ApiService api;

    public ContractRepository(
            ApiService apiService,
            UserDataRepository userDataRepository,
            SchedulerProvider schedulerProvider
    ) {
        api = apiService;
        this.userDataRepository = userDataRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Single<List<Contract>> getContracts() {
        Single optionalContracts = getOptionalContracts();
        DomainMapper contractsOrEmpty = DomainMapper.CONTRACTS_OR_EMPTY;
        Single contracts = optionalContracts.map(contractsOrEmpty);
        ResultMapper flattenContracts = ResultMapper.FLATTEN_CONTRACTS;
        InstallmentSorter sorter = InstallmentSorter.contractNumberAsc;
        // Sorting happens after flattening, so each contract is ordered on its own. toSortedList
        // still emits one list when no contract arrives, and in that case the list is empty.
        return contracts.flattenAsObservable(flattenContracts).toSortedList(sorter);
    }

    @Override
    public Completable refreshContracts() {
        Refresher refresher = new Refresher(this);
        // Refresher gets this repository and runs as the action only when the Completable is
        // subscribed.
        return new CompletableFromAction(refresher);
    }

    @Override
    public Completable deleteContract(String contractId) {
        Single deleted = api.deleteContract(contractId);
        ResultMapper deleteResult = ResultMapper.DELETE_RESULT;
        // The delete response passes through DELETE_RESULT before it is turned into a Completable.
        // An exception thrown there fails the Completable, and the mapped value itself is dropped.
        return new CompletableFromSingle<>(deleted.map(deleteResult));
    }

    @Override
    public Completable clearContracts() {
        // clearSession runs on each subscription, not when this method is called.
        return Completable.fromAction(userDataRepository::clearSession);
    }

    @Override
    public Single<Optional<Contract>> getContract(String contractNumber) {
        Single userData = userDataRepository.observeSessionFromCacheOrApi();
        // ReadingSelector kind 1 receives the contract number and selects from the loaded session.
        // An error anywhere in the chain is handed to EMPTY_CONTRACT_ON_ERROR, whose result is
        // emitted in its place.
        ReadingSelector selector = new ReadingSelector(contractNumber, 1);
        ResultMapper emptyOnError = ResultMapper.EMPTY_CONTRACT_ON_ERROR;
        return new io.reactivex.internal.operators.single.SingleMap<>(userData, selector).onErrorReturn(emptyOnError);
    }

    @Override
    public Single<Optional<List<Contract>>> getOptionalContracts() {
        Single userData = userDataRepository.observeSessionFromCacheOrApi();
        DomainMapper userDataContracts = DomainMapper.USER_DATA_CONTRACTS;
        Single contracts = userData.map(userDataContracts);
        ResultMapper emptyOnError = ResultMapper.EMPTY_CONTRACTS_ON_ERROR;
        // An error from loading the session or from extracting its contracts is handed to
        // EMPTY_CONTRACTS_ON_ERROR. The value it returns is emitted instead, and getContracts
        // receives that value.
        return contracts.onErrorReturn(emptyOnError);
    }
}
