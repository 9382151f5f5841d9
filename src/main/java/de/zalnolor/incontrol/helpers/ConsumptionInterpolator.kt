/*
 * Fills the per-month consumption DTOs in the shared monthlyConsumptionDtos list from dated
 * results. Results inside a range give a month's interpolated and average values, and the same
 * range a year earlier gives its reference value and percentage deviation. The filter, adapter and
 * property-reference classes drive the stream sums, while the consumer classes reuse
 * findConsumptionForMonth and calculateDeviationFromReference on the same list.
 */
package de.zalnolor.incontrol.helpers

import java.util.Optional
import java.util.function.Predicate
import telvivik.TelviVikResult
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

class ConsumptionInterpolator {

    /**
     * Must be assigned before any method or consumer class reads it, or the lateinit access
     * throws. PredictedConsumptionUpdater appends to this list.
     */
    lateinit var monthlyConsumptionDtos: MutableList<MonthlyConsumptionDto>

    /**
     * Returns the first DTO whose month equals the given one, or an empty Optional. A duplicate
     * month after the first is never returned.
     */
    fun findConsumptionForMonth(dtos: List<MonthlyConsumptionDto>, month: YearMonth): Optional<MonthlyConsumptionDto> =
        dtos.stream()
            .filter(MonthFilter(month))
            .findFirst()

    class MonthFilter internal constructor(private val month: YearMonth?) : Predicate<MonthlyConsumptionDto> {
        override fun test(consumption: MonthlyConsumptionDto) = (consumption.month == month)
    }

    fun interpolateConsumptions(
        consumptions: List<TelviVikResult>?,
        referenceConsumptions: List<TelviVikResult>,
        startDate: LocalDate,
        endDate: LocalDate
    ) {
        // Only the DTO of startDate's month is updated. Without one, the call does nothing, even
        // if the range spans several months.
        val monthWithConsumption = findConsumptionForMonth(monthlyConsumptionDtos, YearMonth.from(startDate))
        monthWithConsumption.ifPresent { consumption: MonthlyConsumptionDto ->
            if (!consumptions.isNullOrEmpty()) {
                val interpolatedConsumption: Double =
                    sumConsumptionsBetween(consumptions, startDate, endDate)
                consumption.setInterpolatedConsumption(interpolatedConsumption)
                // Divides by the number of entries inside the range:
                // three results with two in range summing 20 give 20 / 2.
                val inRangeCount: Long = consumptions.stream()
                    .filter(StartDateFilter(startDate))
                    .filter(EndDateFilter(endDate))
                    .count()
                // With no result in range, the sum is 0 and the count is forced to 1, so the
                // average is 0 rather than NaN.
                consumption.averageConsumption =
                    Optional.of(interpolatedConsumption / inRangeCount.coerceAtLeast(1L))
                consumption.interpolationPeriodStart = Optional.ofNullable(startDate)
            }
            // The reference uses the same range one year back, so a March range is compared with
            // the previous March. It is set even when consumptions is null or empty.
            if (!referenceConsumptions.isEmpty()) {
                val referenceConsumption: Double = sumConsumptionsBetween(
                    referenceConsumptions,
                    startDate.minusYears(1L),
                    endDate.minusYears(1L)
                )
                consumption.referenceConsumption = Optional.of(referenceConsumption)
                consumption.deviationFromReference =
                    calculateDeviationFromReference(consumption, referenceConsumption)
            }
        }
    }

    /**
     * The estimated value wins over the interpolated one. For example, a reference of 99.6 rounds
     * to 100 and an estimate of 120 gives 20.0. A reference below 0.5 or a value rounding below 0
     * gives empty.
     */
    fun calculateDeviationFromReference(consumption: MonthlyConsumptionDto, referenceConsumption: Double): Optional<Double> =
        when {
            (consumption.estimatedConsumption.isPresent) -> consumption.estimatedConsumption.get()
                .let { estimatedConsumption ->
                    Optional.ofNullable(calculatePercentageChange(referenceConsumption, estimatedConsumption))
                }
            (consumption.interpolatedConsumption.isPresent) -> consumption.interpolatedConsumption.get()
                .let { interpolatedConsumption ->
                    Optional.ofNullable(calculatePercentageChange(referenceConsumption, interpolatedConsumption))
                }
            else -> Optional.empty()
        }

    /**
     * Both bounds are inclusive, and an empty or fully out-of-range list sums to 0.0.
     */
    fun sumConsumptionsBetween(
        consumptions: List<TelviVikResult>,
        startDate: LocalDate,
        endDate: LocalDate
    ) =
        consumptions.stream()
            .filter(StartDateFilter(startDate))
            .filter(EndDateFilter(endDate))
            .mapToDouble(ToDoubleAdapter(ConsumptionValueReference))
            .sum()
}
