/*
 * Seven mapping functions for Rx chains, with the kind fixed by which constructor is used; deps,
 * input and extra hold that kind's values. Kinds 0 and 1 chain a consumption report onto a summary
 * and map it with SolroRaMapper. Kinds 2 and 3 sum TelviVik result values inside a date range.
 * Kind 4 and the default kind are error handlers that log, and kind 5 builds a prediction request
 * for one contract.
 */
package kf;

import app.api.PredictionContext;
import app.api.PredictionRequestFiller;
import app.api.TelviVikService;
import app.api.MeterReadingRepositoryImpl;
import telvivik.TelviVikResult;
import app.contracts.ContractFilter;
import app.contracts2.Contract;
import app.contracts2.UserContracts;
import app.demomode.UserData;
import app.functions.ThrowingFunction;
import app.logging.Logger;
import io.reactivex.Single;
import app.survey2.SolroRaMapper;
import consumption.ConsumptionSummary;
import lanteza.ConsumptionProvider;
import lanteza.TelviVikManager;
import lanteza.PeriodChecker;
import lanteza.PeriodPredicate;
import app.rx.InstallmentServices;

import cache.rx.RxCachedSourceBase;

import de.zalnolor.incontrol.api.model.costprediction.PredictionInformationRequest;
import de.zalnolor.incontrol.api.model.meterreading.FriendMeterReadingsRequest;

import io.reactivex.internal.operators.single.SingleMap;

import java.util.Collection;
import java.util.Optional;

import java.util.List;
import java.util.Objects;

import org.threeten.bp.LocalDate;

public final class ResultMapper implements ThrowingFunction {
    // Selects which of the merged mapping functions this instance performs
    public final int kind;
    public final Object deps;
    public final Object input;
    public final Object extra;

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0:
                {
                    // Chains the consumption report for the contract onto the summary just loaded,
                    // then hands both to SolroRaMapper.
                    OverviewRepositories repos = (OverviewRepositories) deps;
                    Contract contract = (Contract) input;
                    UserData demo = (UserData) extra;
                    ConsumptionSummary current = (ConsumptionSummary) o;
                    Single report = repos.contractRepo.getConsumptionReport(contract.getContractNumber(), contract.isYelloContract(), current);
                    SolroRaMapper mapper = new SolroRaMapper(repos, current, demo, contract);
                    Objects.requireNonNull(report);
                    return new SingleMap<>(report, mapper);
                }
            case 1:
                {
                    InstallmentServices services = (InstallmentServices) deps;
                    Contract contract = (Contract) input;
                    Optional last = (Optional) extra;
                    Optional current = (Optional) o;
                    // An absent summary is passed on as null. The report is read from the
                    // installment services cache and keyed on isYelloCustomer rather than
                    // isYelloContract.
                    Single report = services.cache.getConsumptionReport(contract.getContractNumber(), contract.isYelloCustomer(), (ConsumptionSummary) current.orElse(null));
                    // current and last are passed as Optionals, unlike kind 0, which passes the
                    // summary itself.
                    SolroRaMapper mapper = new SolroRaMapper(services, current, last, contract);
                    Objects.requireNonNull(report);
                    return new SingleMap<>(report, mapper);
                }
            case 2:
                {
                    TelviVikManager manager = (TelviVikManager) deps;
                    LocalDate start = (LocalDate) input;
                    LocalDate end = (LocalDate) extra;
                    List results = (List) o;
                    PeriodChecker checker = manager.periodChecker;
                    Objects.requireNonNull(checker);
                    // An empty list gives Optional.empty(), but a list with no value accepted by
                    // the predicate gives Optional.of(0.0). For example, results 2.5 and 4.0, both
                    // accepted, give Optional.of(6.5).
                    return results.isEmpty() ? Optional.empty() : Optional.of(Double.valueOf(results.stream().filter(new PeriodPredicate(checker, start, end, 1)).mapToDouble(r -> ((TelviVikResult) r).getValue()).sum()));
                }
            case 3:
                {
                    ConsumptionProvider provider = (ConsumptionProvider) deps;
                    Contract contract = (Contract) input;
                    LocalDate end = (LocalDate) extra;
                    List results = (List) o;
                    PeriodChecker checker = provider.periodChecker;
                    // The range starts at the contract's turnus start and ends at the given date.
                    // The predicate is built with mode 0 here, while kind 2 uses mode 1.
                    LocalDate start = contract.getTurnusStart().toLocalDate();
                    Objects.requireNonNull(checker);
                    // An empty result list yields 0.0, the same as when no value is in range.
                    return (results.isEmpty() ? Optional.<Double>empty() : Optional.of(Double.valueOf(results.stream().filter(new PeriodPredicate(checker, start, end, 0)).mapToDouble(r -> ((TelviVikResult) r).getValue()).sum()))).orElse(Double.valueOf(0.0));
                }
            case 4:
                {
                    String opt = (String) deps;
                    String ulid = (String) input;
                    String contract = (String) extra;
                    Throwable thr = (Throwable) o;
                    // Swallows the error: it logs the error with the three strings and emits
                    // Optional.empty(), so the stream continues.
                    Logger.error(thr, "load data failed: " + thr.getLocalizedMessage() + " " + opt + " " + ulid + " " + contract);
                    return Optional.empty();
                }
            case 5:
                {
                    TelviVikService service = (TelviVikService) deps;
                    UserContracts contracts = (UserContracts) input;
                    String contractNum = (String) extra;
                    List readings = (List) o;
                    PredictionContext helper = service.helper;
                    Objects.requireNonNull(helper);
                    PredictionInformationRequest request = new PredictionInformationRequest();
                    // Only the first contract passing ContractFilter fills the request. If none
                    // matches, the new request is returned unfilled.
                    contracts.getContracts().stream().filter(new ContractFilter(contractNum, 11)).findFirst().ifPresent(new PredictionRequestFiller(helper, request, readings));
                    return request;
                }
            default:
                {
                    MeterReadingRepositoryImpl repo = (MeterReadingRepositoryImpl) deps;
                    RxCachedSourceBase source = (RxCachedSourceBase) input;
                    FriendMeterReadingsRequest req = (FriendMeterReadingsRequest) extra;
                    Throwable thr = (Throwable) o;
                    Objects.requireNonNull(repo);
                    Logger.error(thr, "Failed to get remote meter readings");
                    // Logs the failed friend-reading fetch and replaces it with
                    // repo.fetchFriendReadingsOrEmpty for the same source and request.
                    return repo.fetchFriendReadingsOrEmpty(source, req);
                }
        }
    }

    /**
     * Constructors set kind in order of appearance: this one sets 1, then the others set 6, 5, 4,
     * 0, 2 and 3. Each keeps its three arguments in deps, input and extra.
     */
    public ResultMapper(InstallmentServices services, Contract contract, Optional lastCache) {
        this.kind = 1;
        this.deps = services;
        input = contract;
        extra = lastCache;
    }

    public ResultMapper(MeterReadingRepositoryImpl repo, RxCachedSourceBase source, FriendMeterReadingsRequest request) {
        this.kind = 6;
        this.deps = repo;
        input = source;
        extra = request;
    }

    public ResultMapper(TelviVikService service, UserContracts contracts, String contractNumber) {
        this.kind = 5;
        this.deps = service;
        input = contracts;
        extra = contractNumber;
    }

    public ResultMapper(String opt, String ulid, String bid) {
        this.kind = 4;
        this.deps = opt;
        input = ulid;
        extra = bid;
    }

    public ResultMapper(OverviewRepositories repos, Contract contract, UserData demo) {
        this.kind = 0;
        this.deps = repos;
        input = contract;
        extra = demo;
    }

    public ResultMapper(TelviVikManager manager, LocalDate start, LocalDate end) {
        this.kind = 2;
        this.deps = manager;
        input = start;
        extra = end;
    }

    /**
     * last is the end date of the summed range for kind 3.
     */
    public ResultMapper(ConsumptionProvider provider, Contract contract, LocalDate last) {
        this.kind = 3;
        this.deps = provider;
        input = contract;
        extra = last;
    }
}
