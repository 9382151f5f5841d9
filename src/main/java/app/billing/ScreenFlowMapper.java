/*
 * One RxJava function class carrying nine unrelated stream steps, chosen by the caseId each
 * constructor fixes; context and argument hold the captured objects that apply() casts back. The
 * central branch, caseId 0, turns a contract and the user's data into a Single of ScreenState for
 * the cost screen. It emits either an empty state, or a forecast zipped with a cost calculation
 * through ScreenStateCombiner, with forecast API errors recovered by ScreenResultMapper. The other
 * branches map installments, recover welcome errors, set reminder and push flags, load a forecast,
 * count readings, fetch a report, fall back on billing data and pass a count through a Room query.
 */
package app.billing;

import android.database.Cursor;

import app.api.BillingRepositoryImpl;
import app.api.TelviVikLocalRepository;
import app.contract.rx.ApiResultMapper;
import app.contract.rx.ContractDataMapper;
import app.contract.rx.ContractErrorFallback;
import app.contracts.OfflineReadingSyncer;
import app.contracts2.Contract;
import app.contracts2.UserContracts;
import app.demomode.UserData;
import app.functions.ThrowingFunction;
import app.installment2.InstallmentCheckService;
import app.meterreading3.MeterReadingSummary;
import kf.ResultMapper;
import app.rx.InstallmentServices;
import app.solrora.ContractEndPredicate;
import app.solrora.SolroRaService;
import dalmezo.DalmeZoStatePredicate;

import consumption.ConsumptionSummary;

import de.zalnolor.incontrol.api.model.error_handling.TwoMeterReadingsNeededException;
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment;
import de.zalnolor.repository.dto.billing_data.BillingData;

import telvivik.TelviVikDaoImpl;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.Collection;
import java.util.Optional;

import java.util.List;

import org.threeten.bp.LocalDate;

import io.reactivex.Single;

public final class ScreenFlowMapper implements ThrowingFunction {

    /**
     * Several constructors share a (type, String) shape and differ only in their first parameter's
     * type, which alone decides the caseId.
     */
    public final int caseId;
    /**
     * The runtime types of context and argument must match what the chosen branch casts them to; a
     * mismatch throws ClassCastException inside apply().
     */
    public final Object context;
    public final Object argument;

    @Override
    public final Object apply(Object t1) {
        switch (caseId) {
            // t1 is an Optional of UserData. Without user data, the chain starts from an empty
            // Optional instead of loading installments.
            case 1:
                final InstallmentServices installmentServices = (InstallmentServices) context;
                final Contract contract = (Contract) argument;
                final Optional optional = (Optional) t1;
                final boolean yelloCustomer = contract.isYelloCustomer();
                Single installments;
                if (optional.isPresent()) {
                    final Single loadedInstallments = installmentServices.mapper.getTelviVikResult(
                            ((UserData) optional.get()).userContracts, contract.getContractNumber(), yelloCustomer, false);
                    final ApiResultMapper resultWrapper = ApiResultMapper.OPTIONAL_CONSUMPTION;
                    installments = new io.reactivex.internal.operators.single.SingleMap<>(loadedInstallments, resultWrapper);
                } else {
                    installments = Single.just(Optional.empty());
                }
                // ResultMapper receives the loaded value together with the original Optional.
                // SingleFlatMap then uses SINGLE_PASSTHROUGH to turn each mapped value into the
                // inner Single whose result is emitted.
                final ResultMapper resultMapper = new ResultMapper(installmentServices, contract, optional);
                final io.reactivex.internal.operators.single.SingleMap mappedInstallments =
                        new io.reactivex.internal.operators.single.SingleMap<>(installments, resultMapper);
                final ContractDataMapper flattener = ContractDataMapper.SINGLE_PASSTHROUGH;
                return new SingleFlatMap<>(mappedInstallments, flattener);

            // Error handler: t1 is the failure. Unless its mapped code is "1202" or it is an
            // IllegalStateException, the error is passed on unchanged; only those two kinds
            // trigger a lookup.
            case 2:
                final DalmeZoFragment fragment = (DalmeZoFragment) context;
                final String customerId = (String) argument;
                final Throwable throwable = (Throwable) t1;
                Single welcomeResult;
                if (!fragment.orderStore.map(throwable).code.equals("1202") && !(throwable instanceof IllegalStateException)) {
                    welcomeResult = Single.error(throwable);
                } else {
                    // Reloads the session with true on the io scheduler, flattens the status list
                    // and keeps the first entry that DalmeZoStatePredicate accepts for customerId.
                    // With no match, firstOrError fails with NoSuchElementException.
                    final Single matchingContract = fragment.userStore.loadSession(true).subscribeOn(fragment.schedulers.getIoScheduler()).toObservable()
                            .map(ContractDataMapper.WELCOME_MONITOR_STATUSES).flatMapIterable(ApiResultMapper.LIST_PASSTHROUGH)
                            .filter(new DalmeZoStatePredicate(fragment, customerId)).firstOrError();
                    // If the lookup fails, ContractErrorFallback, built with the original
                    // throwable, decides what the stream resumes with.
                    final ContractErrorFallback errorFallback = new ContractErrorFallback(throwable);
                    welcomeResult = new SingleResumeNext<>(matchingContract, errorFallback);
                }
                return welcomeResult;

            // t1 pairs the stored billing data, an Optional list, with the freshly fetched list.
            case 3:
                final OfflineReadingSyncer offlineReadingSyncer = (OfflineReadingSyncer) context;
                final String contractNumber0 = (String) argument;
                final androidx.core.util.Pair pair = (androidx.core.util.Pair) t1;
                final Optional storedBillingData = (Optional) pair.first;
                final List fetchedBillingData = (List) pair.second;
                // Only the last entry of each list is compared. If the last fetched period starts
                // after the last stored one, the reminder is enabled and then push is disabled.
                // With equal starts, an empty list or no stored data, only push is disabled.
                if (storedBillingData != null && storedBillingData.isPresent()) {
                    final List storedList = (List) storedBillingData.get();
                    // newer billing period than the stored one: refresh billing data first
                    if (fetchedBillingData != null && !fetchedBillingData.isEmpty() && !storedList.isEmpty()
                            && ((BillingData) fetchedBillingData.get(fetchedBillingData.size() - 1))
                            .getBillingPeriod().getDateFrom()
                            .isAfter(((BillingData) storedList.get(storedList.size() - 1)).getBillingPeriod().getDateFrom())) {
                        // andThen subscribes to setPushEnabled only after setReminderEnabled
                        // completes, so a failed reminder update leaves push untouched.
                        return offlineReadingSyncer.store.setReminderEnabled(contractNumber0, true)
                                .andThen(offlineReadingSyncer.store.setPushEnabled(contractNumber0, false));
                    }
                }
                return offlineReadingSyncer.store.setPushEnabled(contractNumber0, false);

            // contractOptional.get() throws NoSuchElementException when empty. The forecast date
            // is service.selectedDate as read when apply runs.
            case 4:
                final InstallmentCheckService service = (InstallmentCheckService) context;
                final Optional contractOptional = (Optional) argument;
                final LocalDate localDate = (LocalDate) t1;
                return service.checkUseCase.loadForecast((Contract) contractOptional.get(), service.selectedDate, true);

            // Emits true only when exactly one meter reading passes ContractEndPredicate for
            // earliestTurnusEndDate; zero matches or two matches give false.
            case 5:
                final SolroRaService solroRaService0 = (SolroRaService) context;
                final LocalDate earliestTurnusEndDate0 = (LocalDate) argument;
                final UserData userData0 = (UserData) t1;
                return userData0.meterReadings.stream()
                        .filter(new ContractEndPredicate(solroRaService0, earliestTurnusEndDate0)).count() == 1L;

            case 6:
                final SolroRaService solroRaService1 = (SolroRaService) context;
                final Contract contract1 = (Contract) argument;
                final ConsumptionSummary summary = (ConsumptionSummary) t1;
                // Passes the contract number, its isYelloContract flag and the summary from t1 to
                // getConsumptionReport.
                return solroRaService1.contractRepository.getConsumptionReport(contract1.getContractNumber(), contract1.isYelloContract(), summary);

            // Error fallback: the failure is logged, and the result of getOptionalBillingData for
            // the captured contract number is returned in its place.
            case 7:
                final BillingRepositoryImpl billingRepository = (BillingRepositoryImpl) context;
                final String contractNumber1 = (String) argument;
                final Throwable t0 = (Throwable) t1;
                logging.Logger.f(t0, "Failed to get billing dates offline");
                return billingRepository.getOptionalBillingData(contractNumber1);

            case 0:
                final CostScreenDependencies screenDependencies = (CostScreenDependencies) context;
                final Contract t0_0 = (Contract) argument;
                final UserData t1_0 = (UserData) t1;
                // Read once when apply runs. The same flag goes into every ScreenState this branch
                // can produce, including ScreenResultMapper's fallback.
                final boolean isRefreshing = screenDependencies.dataStore.hasPendingChanges();
                final List<MeterReadingSummary> readings = t1_0.meterReadings;
                Single screenResult;
                // Empty-screen path: no forecast or cost work starts, and the state carries only
                // the no-contract view with isLoading false.
                if (screenDependencies.contractService.shouldShowEmptyScreen(t0_0, readings)) {
                    final ScreenState emptyState = new ScreenState(Optional.empty(), Optional.empty(),
                            Optional.of(screenDependencies.contractService.createNoContractState(t0_0, readings)), false, isRefreshing);
                    screenResult = Single.just(emptyState);
                } else {
                    final ForecastDependencies forecastDependencies = screenDependencies.billingDateProvider;
                    final UserContracts userContracts = t1_0.userContracts;
                    final List forecastReadings = t1_0.meterReadings;
                    // With fewer than two readings this fails at once with
                    // TwoMeterReadingsNeededException. Otherwise ForecastFunction zips three
                    // sources together with the contract and the readings. subscribeOn moves the
                    // subscription onto the io scheduler.
                    final Single forecast = (forecastReadings.size() < 2 ? Single.error(new TwoMeterReadingsNeededException())
                            : Single.zip(forecastDependencies.getExtrapolatedConsumptionAndCostRepository().getTelviVikCost(userContracts, t0_0.getContractNumber(), t0_0.isYelloContract(), false),
                            forecastDependencies.getBillingRepository().getBillingData(t0_0.getContractNumber()),
                            forecastDependencies.getDemoModeInteractor().shouldShowDemoMode(),
                            new ForecastFunction<>(forecastDependencies, t0_0, forecastReadings)))
                            .subscribeOn(screenDependencies.preferences.getIoScheduler());
                    final CalculationContext calculationContext = screenDependencies.readingsProvider;
                    Single costs;
                    // Same two-reading rule as the forecast. With a single reading both Singles
                    // fail, and the outer zip ends with whichever error arrives first.
                    if (t1_0.meterReadings.size() < 2) {
                        costs = Single.error(new TwoMeterReadingsNeededException());
                    } else {
                        final String contractNumber = t0_0.getContractNumber();
                        // The turnus dates are stored on the shared context before
                        // BillingCycleCalculator is built with that same context. Each run overwrites
                        // the previous values.
                        calculationContext.fallbackStartDate = t0_0.getTurnusStart().toLocalDate();
                        calculationContext.billingEndDate = t0_0.getTurnusEnd().toLocalDate();
                        final UserContracts costContracts = t1_0.userContracts;
                        final List<MeterReadingSummary> costReadings = t1_0.meterReadings;
                        // Telvivik items and consumption are zipped through
                        // BillingCycleCalculator, which reads the context's turnus dates set just
                        // above.
                        costs = Single.zip(calculationContext.repository.getTelviVikItems(costContracts, contractNumber, t0_0.isYelloContract(), false),
                                calculationContext.settings.fetchConsumption(costContracts, contractNumber, t0_0.isYelloContract(), false),
                                new BillingCycleCalculator(calculationContext, costReadings));
                    }
                    // Costs are also subscribed on io. Combined results are delivered on the
                    // computation scheduler, and the combiner's fourth argument receives
                    // isRefreshing.
                    final Single combined = Single.zip(forecast, costs.subscribeOn(screenDependencies.preferences.getIoScheduler()),
                            new ScreenStateCombiner(screenDependencies, t0_0, t1_0, isRefreshing))
                            .observeOn(screenDependencies.preferences.getComputationScheduler());
                    final ScreenResultMapper errorMapper = new ScreenResultMapper(screenDependencies, t0_0, t1_0, isRefreshing);
                    // Any failure from either part reaches ScreenResultMapper, which turns a
                    // forecast API error into a no-readings state and re-emits every other error.
                    screenResult = new SingleResumeNext<>(combined, errorMapper);
                }
                return screenResult;

            // caseId 8: the count in t1 is returned unchanged. For counts above 10, a Room query
            // for the minimum readingDate of the contract runs first; for example, 11 runs the
            // query and 10 skips it.
            default:
                final TelviVikLocalRepository telviVikRepository = (TelviVikLocalRepository) context;
                final String contractNumber2 = (String) argument;
                final Integer count = (Integer) t1;
                if (count.intValue() > 10) {
                    final TelviVikDaoImpl dao = (TelviVikDaoImpl) telviVikRepository.telviVikDao;
                    // The contract number is bound as a LIKE pattern, so % and _ in it act as
                    // wildcards; a null number is bound as SQL NULL.
                    final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT MIN(readingDate) FROM TelviVikDataEntity WHERE contractNumber LIKE ? ",
                            1);
                    if (contractNumber2 == null) {
                        query.bindNull(1);
                    } else {
                        query.bindString(1, contractNumber2);
                    }
                    // Room throws if this blocking call happens inside a suspending transaction;
                    // the query runs synchronously on the calling thread.
                    dao.database.assertNotSuspendingTransaction();
                    final Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
                    try {
                        if (cursor.moveToFirst()) {
                            cursor.getString(0);
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
                return count;
        }
    }

    public ScreenFlowMapper(InstallmentServices installmentServices, Contract contract) {
        this.caseId = 1;
        this.context = installmentServices;
        this.argument = contract;
    }

    public ScreenFlowMapper(InstallmentCheckService service, Optional contractOptional) {
        this.caseId = 4;
        this.context = service;
        this.argument = contractOptional;
    }

    public ScreenFlowMapper(OfflineReadingSyncer offlineReadingSyncer, String contractNumber) {
        this.caseId = 3;
        this.context = offlineReadingSyncer;
        this.argument = contractNumber;
    }

    public ScreenFlowMapper(CostScreenDependencies screenDependencies, Contract contract) {
        this.caseId = 0;
        this.context = screenDependencies;
        this.argument = contract;
    }

    public ScreenFlowMapper(DalmeZoFragment fragment, String customerId) {
        this.caseId = 2;
        this.context = fragment;
        this.argument = customerId;
    }

    public ScreenFlowMapper(SolroRaService solroRaService0, LocalDate earliestTurnusEndDate0) {
        this.caseId = 5;
        this.context = solroRaService0;
        this.argument = earliestTurnusEndDate0;
    }

    public ScreenFlowMapper(SolroRaService solroRaService1, Contract contract) {
        this.caseId = 6;
        this.context = solroRaService1;
        this.argument = contract;
    }

    public ScreenFlowMapper(BillingRepositoryImpl billingRepository, String contractNumber) {
        this.caseId = 7;
        this.context = billingRepository;
        this.argument = contractNumber;
    }

    /**
     * Sets caseId 8, which apply() handles in its default branch.
     */
    public ScreenFlowMapper(TelviVikLocalRepository telviVikRepository, String contractNumber) {
        this.caseId = 8;
        this.context = telviVikRepository;
        this.argument = contractNumber;
    }
}
