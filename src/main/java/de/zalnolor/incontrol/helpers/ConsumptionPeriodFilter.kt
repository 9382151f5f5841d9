package de.zalnolor.incontrol.helpers

import java.util.function.Predicate
import telvivik.TelviVikItem
import org.threeten.bp.LocalDate

internal class ConsumptionPeriodFilter<T>(val startDate: LocalDate, val endDate: LocalDate) : Predicate<T> {

    override fun test(t: T): Boolean {
        // Any T that is not an TelviVikItem fails here with ClassCastException.
        val item = t as TelviVikItem
        return !(item.startDate.isBefore(startDate)) && !(item.endDate.isAfter(endDate))
    }
}
