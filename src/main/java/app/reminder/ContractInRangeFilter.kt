package app.reminder

import app.meterreading3.MeterReadingSummary
import app.functions.o_2

class ContractInRangeFilter(private val parent: ContractOverlapChecker) : o_2<MeterReadingSummary> {

    /**
     * Drops implausible readings, then compares the reading date with both range bounds from the
     * parent.
     */
    override fun test(t: MeterReadingSummary): Boolean = t.isPlausible && !t.dateTime.F0().p0(parent.rangeStart) && t.dateTime.F0().p0(parent.rangeEnd)
}
