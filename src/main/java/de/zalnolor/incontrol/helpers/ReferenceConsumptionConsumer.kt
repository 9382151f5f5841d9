/*
 * Applies one item's sum as the reference of a found DTO and recomputes its deviation. The
 * deviation uses the DTO's estimate if present, otherwise its interpolated value.
 */
package de.zalnolor.incontrol.helpers

import java.util.Optional
import java.util.function.Consumer
import telvivik.TelviVikItem

class ReferenceConsumptionConsumer internal constructor(
    private val interpolator: ConsumptionInterpolator,
    private val monthlyConsumption: TelviVikItem
) : Consumer<MonthlyConsumptionDto> {
    override fun accept(consumption: MonthlyConsumptionDto) {
        monthlyConsumption.sum.let {
            consumption.referenceConsumption = Optional.of(it)
            consumption.deviationFromReference = interpolator.calculateDeviationFromReference(consumption, it)
        }
    }
}
