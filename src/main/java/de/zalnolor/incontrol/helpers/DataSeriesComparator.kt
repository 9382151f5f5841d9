package de.zalnolor.incontrol.helpers

import java.util.Comparator

/**
 * Sorts by month alone; entries sharing a month compare as equal.
 */
object DataSeriesComparator : Comparator<MonthlyConsumptionDto2> {
    override fun compare(o1: MonthlyConsumptionDto2, o2: MonthlyConsumptionDto2) = o1.month.compareTo(o2.month)
}
