/*
 * Bundles the collaborators that BillingCycleCalculator reads, plus two mutable cycle dates.
 */
package app.billing;

import app.dates.DaysSinceCalculator;
import de.zalnolor.incontrol.helpers.ConsumptionDataPipeline;
import app.demomode.DemoModeViewDataProvider;
import app.repository.TelviVikRepository;
import app.repository.TimeoutProvider;

import org.threeten.bp.LocalDate;

public class CalculationContext {
    public final TelviVikRepository repository;
    public final TimeoutProvider settings;
    public final DaysSinceCalculator tariffCalculator;
    public final ConsumptionDataPipeline consumptionHelpers;
    public final DemoModeViewDataProvider flagProvider;

    /**
     * These dates are not set by the constructor and must be assigned before a calculation. apply
     * reads billingEndDate on every call, and fallbackStartDate only when no daily date passes the
     * filter; a null date then fails in YearMonth.from.
     */
    public LocalDate billingEndDate;
    public LocalDate fallbackStartDate;

    public CalculationContext(
            TelviVikRepository repository,
            TimeoutProvider settings,
            DaysSinceCalculator tariffCalculator,
            ConsumptionDataPipeline consumptionHelpers,
            DemoModeViewDataProvider flagProvider) {
        this.repository = repository;
        this.settings = settings;
        this.tariffCalculator = tariffCalculator;
        this.consumptionHelpers = consumptionHelpers;
        this.flagProvider = flagProvider;
    }
}
