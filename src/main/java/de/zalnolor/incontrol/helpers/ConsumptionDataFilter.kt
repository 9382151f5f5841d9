package de.zalnolor.incontrol.helpers

import telvivik.TelviVikItem
import telvivik.TelviVikResult
import java.util.stream.Collectors
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * Both filters keep items whose date lies within the bounds, inclusive at each end, and keep input
 * order. Monthly items are compared by year and month only, so any day inside endMonth passes.
 */
class ConsumptionDataFilter {

    /**
     * Filters all daily consumptions which are within the specified period of time.
     */
    fun filterDailyConsumptions(dailyConsumptions: List<TelviVikResult>, startDate: LocalDate, endDate: LocalDate) =
            dailyConsumptions.stream()
                    // In between filter's start and end date
                    .filter { !it.date.isBefore(startDate) }
                    .filter { !it.date.isAfter(endDate) }
                    .collect(Collectors.toList())!!

    /**
     * Filters all monthly consumptions which are within the specified period of time.
     */
    fun filterMonthlyConsumptions(monthlyConsumptions: List<TelviVikItem>, startMonth: YearMonth, endMonth: YearMonth) =
            monthlyConsumptions.stream()
                    // In between filter's start and end date
                    .filter { !(YearMonth.from(it.date) < startMonth) }
                    .filter { !(YearMonth.from(it.date) > endMonth) }
                    .collect(Collectors.toList())!!

}
