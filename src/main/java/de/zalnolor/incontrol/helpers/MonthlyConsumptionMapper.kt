/*
 * Maps a monthly item to a new DTO for the item's month, with estimatedConsumption set to the
 * item's sum. All other values stay empty.
 */
package de.zalnolor.incontrol.helpers

import java.util.Optional
import java.util.function.Function
import telvivik.TelviVikItem
import org.threeten.bp.YearMonth

class MonthlyConsumptionMapper internal constructor(private val interpolator: ConsumptionInterpolator) :
    Function<TelviVikItem, MonthlyConsumptionDto> {
    override fun apply(monthlyConsumption: TelviVikItem): MonthlyConsumptionDto {
        return MonthlyConsumptionDto(YearMonth.from(monthlyConsumption.date), YearMonth.from(monthlyConsumption.date).plusMonths(1L)).also {
            it.estimatedConsumption = Optional.of(monthlyConsumption.sum)
        }
    }
}
