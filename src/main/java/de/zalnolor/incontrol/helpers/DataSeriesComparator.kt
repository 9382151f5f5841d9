/*
 * Orders MonthlyConsumptionDto entries by month, ascending, using the month's own compareTo.
 */
package de.zalnolor.incontrol.helpers

import java.util.Comparator

object DataSeriesComparator : Comparator<MonthlyConsumptionDto> {
    override fun compare(o1: MonthlyConsumptionDto, o2: MonthlyConsumptionDto) = o1.month.compareTo(o2.month)
}
