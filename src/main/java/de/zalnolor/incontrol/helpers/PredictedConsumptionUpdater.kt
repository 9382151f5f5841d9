/*
 * Merges a monthly item into the interpolator's shared DTO list. An existing DTO for the item's
 * month is updated in place. Otherwise a new DTO is appended, so later lookups for that month find
 * it.
 */
package de.zalnolor.incontrol.helpers

import java.util.Optional
import java.util.function.Consumer
import telvivik.TelviVikItem
import org.threeten.bp.YearMonth

class PredictedConsumptionUpdater internal constructor(private val interpolator: ConsumptionInterpolator) :
    Consumer<TelviVikItem> {
    override fun accept(monthlyConsumption: TelviVikItem) {
        val dtos = interpolator.monthlyConsumptionDtos
        val dtoWithPredictedConsumption =
            interpolator.findConsumptionForMonth(dtos, YearMonth.from(monthlyConsumption.date))
        if (dtoWithPredictedConsumption.isPresent) {
            dtoWithPredictedConsumption.get().run {
                // The estimate accumulates while the interpolated value is overwritten: an
                // estimate of 30 plus a sum of 20 gives 50, and the interpolated value becomes 20.
                val previousEstimate = estimatedConsumption.orElse(0.0)
                estimatedConsumption = Optional.of(monthlyConsumption.sum + previousEstimate)
                setInterpolatedConsumption(monthlyConsumption.sum)
                interpolationPeriodStart = Optional.ofNullable(monthlyConsumption.startDate)
                interpolationPeriodEnd = Optional.ofNullable(monthlyConsumption.endDate)
            }
        } else {
            val date = YearMonth.from(monthlyConsumption.date)
            // The new DTO gets no estimate and no period dates, only interpolated and average
            // values.
            MonthlyConsumptionDto(date, date.plusMonths(1L)).also {
                it.setInterpolatedConsumption(monthlyConsumption.sum)
                it.averageConsumption = Optional.of(monthlyConsumption.average)
                dtos.add(it)
            }
        }
    }
}
