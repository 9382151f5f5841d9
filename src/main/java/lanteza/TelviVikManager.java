/*
 * Implements TelviVikSource by driving the installment check for one contract. loadForecast syncs
 * the consumption summary and hands it to a ScreenResultMapper that holds this manager.
 * buildTelviVik caches the latest reading date, then stores a consumption value and a cost value
 * in the manager's Optional fields. loadComparison clears and refreshes data, fetches a
 * consumption report, and runs TelviVikStep and SolroRaMapper with those cached values before
 * mapping to an InstallmentCheckInput. For loadComparison to see those values, buildTelviVik's
 * Completable must have completed first.
 */
package lanteza;

import java.util.Optional;

import app.billing.ScreenResultMapper;
import app.contract.rx.ApiResultMapper;
import app.contract.rx.ContractDataMapper;
import app.contracts2.Contract;
import app.contracts2.UserContracts;
import app.demomode.MeterReadingRepository;
import app.installment2.InstallmentCheckContext;
import app.installment2.InstallmentCheckInput;
import app.installment2.LatestEntries;
import app.meterreading3.MeterReadingSummary;
import app.repository.TelviVikRepository;
import app.survey2.SolroRaMapper;

import java.util.List;

import kf.ResultMapper;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import io.reactivex.Single;

public class TelviVikManager implements TelviVikSource {
    public final TelviVikRepository api;
    public final MeterReadingRepository consumptionApi;
    public final TelviVikDependencies dependencies;
    public final PeriodChecker periodChecker;
    public final ConsumptionProvider consumptionProvider;

    // Values set while building the forecast and read when loading the comparison
    public Optional<Double> cachedConsumption = Optional.empty();
    public Optional<LocalDate> cachedTurnusDate = Optional.empty();
    /**
     * Set from the cost result in buildTelviVik through OptionalToEmitter mode 0.
     */
    public Optional<Double> cachedComparison = Optional.empty();

    public TelviVikManager(
            TelviVikRepository api,
            MeterReadingRepository consumptionApi,
            TelviVikDependencies dependencies,
            PeriodChecker periodChecker,
            ConsumptionProvider consumptionProvider
    ) {
        this.api = api;
        this.consumptionApi = consumptionApi;
        this.dependencies = dependencies;
        this.periodChecker = periodChecker;
        this.consumptionProvider = consumptionProvider;
    }

    @Override
    public Single<InstallmentCheckInput> loadComparison(
            final Contract contract,
            final LocalDate currentDate) {
        // Each call gets a new holder. TelviVikStep sets its installmentInfo, and ResultCombiner
        // fills its currentConsumption and forecast.
        InstallmentCheckContext holder = new InstallmentCheckContext();
        // andThen starts each step only after the previous one completes, so an error while
        // clearing stops the chain before any contracts are read.
        io.reactivex.Completable refresh = dependencies.localService.clearConsumption()
                .andThen(dependencies.remoteService.clearTelviVik())
                .andThen(dependencies.context.settingsRepository.refreshContracts());
        // This same context reaches ConsumptionFetcher here and TelviVikStep through dependencies,
        // so both share its totalConsumption.
        TelviVikContext context = dependencies.context;
        // Local, remote and settings refresh are chained before the contracts are read. The cached
        // values are read when this method is called, so a later buildTelviVik does not reach
        // chains already built.
        return refresh.andThen(context.contractApi.observeSessionFromCacheOrApi()
                        .flatMap(new ConsumptionFetcher(context, contract, 0))
                        .flatMap(new ConsumptionFetcher(context, contract, 1)))
                .flatMap(new TelviVikStep(dependencies, currentDate, cachedTurnusDate, contract,
                        cachedConsumption, cachedComparison, holder))
                .flatMap(new SolroRaMapper(dependencies, contract, cachedConsumption, cachedComparison))
                .map(ContractDataMapper.INSTALLMENT_CHECK);
    }

    @Override
    public io.reactivex.Completable loadForecast(
            final Contract contract,
            final LocalDate currentDate,
            boolean checkOnlyReadings
    ) {
        // checkOnlyReadings, contract and currentDate are only passed on to ScreenResultMapper
        // along with the synced summary.
        return consumptionApi.syncAndFetchConsumptionSummary(contract.isYelloCustomer(), contract.getContractNumber())
                .flatMapCompletable(new ScreenResultMapper(this, checkOnlyReadings, contract, currentDate));
    }

    /**
     * The turnus date cache is set as soon as this is called, before the returned Completable is
     * subscribed. The other two caches change only on subscription: consumption first, then cost.
     */
    public final io.reactivex.Completable buildTelviVik(
            final Contract contract,
            final UserContracts userData,
            final List<MeterReadingSummary> readings,
            final LocalDate currentDate
    ) {
        // ofNullable turns a missing latest date into an empty turnus date, which lets
        // TelviVikStep skip its date test.
        cachedTurnusDate = Optional.ofNullable(LatestEntries.getLatestDate(readings));

        Single andPrevious;
        // fewer than two readings give no consumption value
        if (readings.size() < 2) {
            // This empty Optional later becomes an empty cachedConsumption, just as a combined sum
            // at or below the threshold would.
            andPrevious = Single.just(Optional.empty());
        } else {
            Single totalConsumption = consumptionProvider.fetchTotalConsumption(contract, userData, readings);
            // Both the turnus start and the latest reading date must be non-null here, since
            // methods are called on them.
            LocalDateTime turnusStart = contract.getTurnusStart();
            LocalDate latestDate = LatestEntries.getLatestDate(readings);
            LocalDate turnusStartDate = turnusStart.toLocalDate();
            // The comparison window starts at turnusStartDate, unless the latest reading is not before
            // it; then the day after the latest date is used.
            LocalDate compareStart = !latestDate.isBefore(turnusStartDate) ? latestDate.plusDays(1L) : turnusStartDate;
            // Results are mapped with a window from compareStart to currentDate. Example: a turnus
            // start on the 1st and a latest reading on the 10th give a window from the 11th up to
            // currentDate.
            Single results = api.getTelviVikResults(userData, contract.getContractNumber(),
                            contract.isYelloContract(), false)
                    .map(new ResultMapper(this, compareStart, currentDate));
            // zip waits for both the total and the mapped results, and ResultCombiner adds them.
            // If either request fails, zip fails and neither cache is written.
            andPrevious = Single.zip(totalConsumption, results, new ResultCombiner(periodChecker));
        }

        // The consumption cache is written before the cost request starts. A cost request error is
        // replaced by the value from EMPTY_ON_ERROR rather than ending the chain, but an error in
        // andPrevious still ends the Completable.
        return andPrevious
                .flatMapCompletable(new OptionalToEmitter(this, 1))
                .andThen(api
                        .getTelviVikCost(userData, contract.getContractNumber(), contract.isYelloCustomer(), false)
                        .map(ApiResultMapper.TO_OPTIONAL_COST)
                        .onErrorReturn(ContractDataMapper.EMPTY_ON_ERROR)
                        .flatMapCompletable(new OptionalToEmitter(this, 0)));
    }
}
