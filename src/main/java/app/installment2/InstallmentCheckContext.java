/*
 * Groups mutable references to a report, forecast, current consumption and optional comparison. No
 * field is initialised, so each starts as null, including comparison, which starts as null rather
 * than Optional.empty().
 */
package app.installment2;

import installment.ConsumptionReport;
import de.zalnolor.repository.dto.consumption_and_cost.TelviVikComparison;
import de.zalnolor.repository.dto.installment_information.TelviVikCurrentConsumptionData;
import de.zalnolor.repository.dto.installment_information.TelviVikForecastData;

import java.util.Optional;

public class InstallmentCheckContext {
    public ConsumptionReport installmentInfo;
    public TelviVikForecastData forecast;
    public TelviVikCurrentConsumptionData currentConsumption;
    public Optional<TelviVikComparison> comparison;
}
