/*
 * Sorts a comparison's forecast result into below or above, counting the LITTLE_ variants together
 * with the plain ones.
 */
package app.installment2;

import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult;
import de.zalnolor.repository.dto.consumption_and_cost.TelviVikComparison;

public class ForecastComparisons {

    /**
     * A result that is none of the two less-than values and none of the two more-than values makes
     * both methods return false.
     */
    public static boolean isBelowForecast(TelviVikComparison comparison) {
        return comparison.getForecastComparison() == ComparisionResult.LESS_THAN || comparison.getForecastComparison() == ComparisionResult.LITTLE_LESS_THAN;
    }

    public static boolean isAboveForecast(TelviVikComparison comparison) {
        return comparison.getForecastComparison() == ComparisionResult.MORE_THAN || comparison.getForecastComparison() == ComparisionResult.LITTLE_MORE_THAN;
    }
}
