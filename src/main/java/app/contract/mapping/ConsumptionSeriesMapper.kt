package app.contract.mapping

import consumption.ConsumptionSeries
import de.zalnolor.incontrol.api.model.consumption_calculation.RemoteInterpolatedConsumption
import de.zalnolor.incontrol.api.model.costprediction.RemoteMonthlyConsumption
import de.zalnolor.repository.dto.consumption_and_cost.consumption.DailyConsumptionDto
import de.zalnolor.repository.dto.consumption_and_cost.consumption.InterpolatedConsumptionDto
import de.zalnolor.repository.dto.consumption_and_cost.consumption.MonthlyConsumptionDto
import org.threeten.bp.LocalDate

/**
 * Maps the consumption calculation's interpolation to the daily and monthly consumption series.
 * Entries without a date or value are skipped; a missing interpolation gives empty series.
 * Dates come as ISO text ("2026-11-01" or "2026-11-01T00:00:00"); only the date part is read.
 */
object ConsumptionSeriesMapper {

    @JvmStatic
    fun toConsumptionSeries(remote: RemoteInterpolatedConsumption?): ConsumptionSeries {
        val interpolations = remote?.dayAndMonthInterpolations
        val daily = interpolations?.interpolatedDailyConsumption.orEmpty().mapNotNull { day ->
            val date = day.date ?: return@mapNotNull null
            val value = day.value ?: return@mapNotNull null
            DailyConsumptionDto(toDate(date), value)
        }
        return InterpolatedConsumptionDto(daily, toMonthly(interpolations?.interpolatedMonthlyConsumption))
    }

    /** Each month with a date; start and end default to the month's first and last day. */
    @JvmStatic
    fun toMonthly(months: List<RemoteMonthlyConsumption>?): List<MonthlyConsumptionDto> =
        months.orEmpty().mapNotNull { month ->
            val date = month.date ?: return@mapNotNull null
            val date2 = toDate(date)
            MonthlyConsumptionDto(date2, month.startDate?.let(::toDate) ?: date2.withDayOfMonth(1),
                    month.endDate?.let(::toDate) ?: date2.withDayOfMonth(date2.lengthOfMonth()),
                    month.summe ?: 0.0, month.average ?: 0.0, month.count ?: 0)
        }

    @JvmStatic
    fun toDate(text: String): LocalDate = LocalDate.parse(text.take(10))
}
