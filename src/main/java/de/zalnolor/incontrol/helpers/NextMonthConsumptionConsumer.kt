package de.zalnolor.incontrol.helpers

import java.util.function.Consumer
import telvivik.TelviVikItem
import org.threeten.bp.YearMonth

class NextMonthConsumptionConsumer internal constructor(private val interpolator: ConsumptionInterpolator) : Consumer<TelviVikItem> {
    override fun accept(monthlyConsumption: TelviVikItem) {
        val dtos = interpolator.monthlyConsumptionDtos
        // Looks up the DTO for the month a year after the item's date; if there is none, the
        // item is ignored.
        val dtoWithPredictedConsumption =  interpolator.findConsumptionForMonth(dtos, YearMonth.from(monthlyConsumption.date).plusYears(1L))
        dtoWithPredictedConsumption.ifPresent(ReferenceConsumptionConsumer(interpolator, monthlyConsumption))
    }

}
