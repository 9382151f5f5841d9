package de.zalnolor.incontrol.helpers

import java.util.Optional
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * Every consumption value starts as Optional.empty; only month is fixed when the object is built.
 */
class MonthlyConsumptionDto(val month: YearMonth, nextMonth: YearMonth) {
    var interpolatedConsumption: Optional<Double> = Optional.empty<Double>()
    var interpolationPeriodStart: Optional<LocalDate> = Optional.empty<LocalDate>()
    var interpolationPeriodEnd: Optional<LocalDate> = Optional.empty<LocalDate>()
    var averageConsumption: Optional<Double> = Optional.empty<Double>()
    var estimatedConsumption: Optional<Double> = Optional.empty<Double>()
    var referenceConsumption: Optional<Double> = Optional.empty<Double>()
    var deviationFromReference: Optional<Double> = Optional.empty<Double>()

    /**
     * Wraps the value in Optional.of, so this setter can only store a present value and never
     * clear it.
     */
    fun setInterpolatedConsumption(value: Double) {
        interpolatedConsumption = Optional.of(value)
    }
}
