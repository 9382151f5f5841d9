/*
 * Immutable bundle of the seven collaborators the cost screen flow needs.
 * DependencyProviderFactory builds it, and ScreenFlowMapper, ScreenResultMapper and
 * ScreenStateCombiner read it field by field.
 */
package app.billing;

import app.demomode.MeterReadingRepository;
import app.invoicing.InvoicingPolicy;
import app.meterreading2.EmptyStateProvider;

import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

public class CostScreenDependencies {

    public final MeterReadingRepository userRepository;
    /**
     * Decides whether the cost screen shows an empty state and builds the no-contract and
     * no-readings empty views.
     */
    public final EmptyStateProvider contractService;
    public final ForecastDependencies billingDateProvider;
    /**
     * Supplies the io and computation schedulers the cost screen chain subscribes and observes on.
     */
    public final SchedulerProvider preferences;
    /**
     * CalculationContext whose turnus dates ScreenFlowMapper writes before each cost calculation.
     */
    public final CalculationContext readingsProvider;
    /**
     * Answers isInvoicingReady for the state built by ScreenStateCombiner.
     */
    public final InvoicingPolicy costCalculator;
    public final DataInteractor dataStore;

    public CostScreenDependencies(MeterReadingRepository userRepository, EmptyStateProvider contractService, ForecastDependencies billingDateProvider, SchedulerProvider preferences, CalculationContext readingsProvider, InvoicingPolicy costCalculator, DataInteractor dataStore) {
        this.userRepository = userRepository;
        this.contractService = contractService;
        this.billingDateProvider = billingDateProvider;
        this.preferences = preferences;
        this.readingsProvider = readingsProvider;
        this.costCalculator = costCalculator;
        this.dataStore = dataStore;
    }
}
