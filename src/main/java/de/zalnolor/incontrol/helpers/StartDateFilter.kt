package de.zalnolor.incontrol.helpers

import java.util.function.Predicate
import telvivik.TelviVikResult
import org.threeten.bp.LocalDate

/**
 * Lower bound for sumConsumptionsBetween: drops a result when its date.isBefore(startDate) is true.
 */
class StartDateFilter internal constructor(private val startDate: LocalDate?) : Predicate<TelviVikResult> {
    override fun test(consumption: TelviVikResult) =
        !(consumption.date.isBefore(startDate))
}
