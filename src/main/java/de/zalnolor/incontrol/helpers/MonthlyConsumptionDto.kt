/*
 * A mutable holder for one month's consumption figures. Each value starts as an empty Optional and
 * is filled by the interpolator and its consumer classes, so an empty value means it has not been
 * computed yet.
 */
package de.zalnolor.incontrol.helpers

import java.util.Optional
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

class MonthlyConsumptionDto(@JvmField val month: YearMonth, nextMonth: YearMonth) {
    @JvmField var interpolatedConsumption: Optional<Double> = Optional.empty<Double>()
    @JvmField var interpolationPeriodStart: Optional<LocalDate> = Optional.empty<LocalDate>()
    @JvmField var interpolationPeriodEnd: Optional<LocalDate> = Optional.empty<LocalDate>()
    @JvmField var averageConsumption: Optional<Double> = Optional.empty<Double>()
    /**
     * When present, this value takes precedence over interpolatedConsumption in
     * calculateDeviationFromReference.
     */
    @JvmField var estimatedConsumption: Optional<Double> = Optional.empty<Double>()
    @JvmField var referenceConsumption: Optional<Double> = Optional.empty<Double>()
    @JvmField var deviationFromReference: Optional<Double> = Optional.empty<Double>()

    fun setInterpolatedConsumption(value: Double) {
        interpolatedConsumption = Optional.of(value)
    }
}
