/*
 * Keeps plausible readings whose date is on or after the checker's rangeStart and strictly before
 * its rangeEnd.
 */
package app.reminder

import app.meterreading3.MeterReadingSummary
import io.reactivex.functions.Predicate

class ContractInRangeFilter(private val parent: ContractOverlapChecker) : Predicate<MeterReadingSummary> {

    override fun test(t: MeterReadingSummary): Boolean = t.isPlausible && !t.dateTime.toLocalDate().isBefore(parent.rangeStart) && t.dateTime.toLocalDate().isBefore(parent.rangeEnd)
}
