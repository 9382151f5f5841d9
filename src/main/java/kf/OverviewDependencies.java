/*
 * Bundle of the eight collaborators the overview pipeline needs, passed whole to ContractMapper,
 * OverviewCombiner, OverviewMapper and ScreenResultMapper.
 */
package kf;

import app.demomode.DemoModeDataSource;
import app.demomode.MeterReadingRepository;
import app.invoicing.InvoicingPolicy;
import app.meterreading2.EmptyStateProvider;
import app.solrora.SolroRaService;

import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

public class OverviewDependencies {
    /**
     * Loads turnus change info per contract and is read on both the expired path and the full
     * path.
     */
    public final SolroRaService turnusStore;
    public final OverviewRepositories repositories;
    /**
     * Supplies the IO scheduler for the four zipped sources and the computation scheduler for the
     * result.
     */
    public final SchedulerProvider settings;
    public final InvoicingPolicy pricing;
    public final MeterReadingRepository costPredictor;
    /**
     * Decides whether the empty screen is shown and which empty state applies.
     */
    public final EmptyStateProvider invoicing;
    public final DataInteractor dataStore;
    public final DemoModeDataSource predictor;

    public OverviewDependencies(SolroRaService turnusStore, OverviewRepositories repositories, SchedulerProvider settings, InvoicingPolicy pricing, MeterReadingRepository costPredictor, EmptyStateProvider invoicing, DataInteractor dataStore, DemoModeDataSource predictor) {
        this.turnusStore = turnusStore;
        this.repositories = repositories;
        this.settings = settings;
        this.pricing = pricing;
        this.costPredictor = costPredictor;
        this.invoicing = invoicing;
        this.dataStore = dataStore;
        this.predictor = predictor;
    }
}
