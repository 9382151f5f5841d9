/*
 * Pairs two ComparisionResult values, one for forecast and one for consumption.
 */
package de.zalnolor.repository.dto.consumption_and_cost

import androidx.annotation.Keep

@Keep
data class TelviVikComparison(
    val forecastComparison: ComparisionResult,
    val consumptionComparison: ComparisionResult
)
