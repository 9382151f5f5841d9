package de.zalnolor.incontrol.helpers

import java.util.function.Predicate
import telvivik.TelviVikResult
import org.threeten.bp.LocalDate

/**
 * Upper bound for sumConsumptionsBetween: drops a result when its date.isAfter(endDate) is true.
 */
class EndDateFilter internal constructor(private val endDate: LocalDate?) : Predicate<TelviVikResult> {
    override fun test(consumption: TelviVikResult): Boolean {
        return !(consumption.date.isAfter(endDate))
    }
}
