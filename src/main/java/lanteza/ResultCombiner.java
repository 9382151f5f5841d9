/*
 * Combines two zipped values, with the behaviour fixed by the constructor used. The
 * InstallmentCheckContext form stores current consumption and forecast data on that context and
 * returns the same object. The PeriodChecker form adds a Double to an optional Double and wraps
 * the sum only above a threshold. The checker itself is never used in apply.
 */
package lanteza;

import de.zalnolor.repository.dto.installment_information.TelviVikCurrentConsumptionData;
import de.zalnolor.repository.dto.installment_information.TelviVikForecastData;

import app.installment2.InstallmentCheckContext;

import java.util.Optional;

public final class ResultCombiner implements io.reactivex.functions.BiFunction {

    public final int mode;
    public final Object target;

    public ResultCombiner(InstallmentCheckContext context) {
        this.mode = 0;
        this.target = context;
    }

    public ResultCombiner(PeriodChecker checker) {
        this.mode = 1;
        this.target = checker;
    }

    @Override
    public final Object apply(Object o1, Object o2) {
        switch (mode) {
            case 0:
                {
                    InstallmentCheckContext context = (InstallmentCheckContext) target;
                    TelviVikCurrentConsumptionData currentData = (TelviVikCurrentConsumptionData) o1;
                    TelviVikForecastData forecastData = (TelviVikForecastData) o2;
                    // The context is changed in place, so every holder of it sees both values
                    // after this runs.
                    context.currentConsumption = currentData;
                    context.forecast = forecastData;
                    return context;
                }
            default:
                {
                    double doubleValue = (Double) o1;
                    Optional optional = (Optional) o2;
                    // Only a sum above a small threshold counts as a value
                    if (optional.isPresent()) {
                        // Example: 120.5 with Optional.of(30.0) gives Optional.of(150.5). Both 0.0
                        // with Optional.of(0.0) and any input paired with an empty Optional give
                        // empty, and so does a negative sum.
                        double sum = (Double) optional.get() + doubleValue;
                        if (sum > 0.001) {
                            return Optional.of(sum);
                        }
                    }
                    return Optional.empty();
                }
        }
    }
}
