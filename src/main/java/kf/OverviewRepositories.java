/*
 * Groups five repositories used by the overview pipeline. ContractMapper reads it from
 * OverviewDependencies and throws a NullPointerException early if it is null.
 */
package kf;

import app.demomode.DemoModeViewDataProvider;
import app.repository.ConsumptionRepository;
import app.repository.TelviVikRepository;
import app.repository2.OfflineReadingRepository;

public class OverviewRepositories {
    /**
     * Provides the TelviVik result for a contract once at least two readings exist.
     */
    public final TelviVikRepository meterRepo;
    /**
     * Supplies the consumption report in ResultMapper kind 0.
     */
    public final ConsumptionRepository contractRepo;
    public final OverviewHolder holder;
    public final OfflineReadingRepository pricingService;
    public final DemoModeViewDataProvider costService;

    public OverviewRepositories(TelviVikRepository meterRepo, ConsumptionRepository contractRepo, OverviewHolder holder, OfflineReadingRepository pricingService, DemoModeViewDataProvider costService) {
        this.meterRepo = meterRepo;
        this.contractRepo = contractRepo;
        this.holder = holder;
        this.pricingService = pricingService;
        this.costService = costService;
    }
}
