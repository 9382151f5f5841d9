/*
 * Immutable predicted cost over a date range, exposed through ConsumptionCost; both consumption
 * totals may be null, while both euro amounts are required.
 */
package de.zalnolor.repository.dto.consumption_and_cost.cost

import androidx.annotation.Keep

import consumption.ConsumptionCost

import org.threeten.bp.LocalDate

@Keep
data class PredictedCostDto(
    override val startDate: LocalDate,
    override val endDate: LocalDate,
    override val totalCostInEuro: Double,
    override val totalConsumptionInKwh: Double?,
    override val totalConsumptionInCubicMetres: Double?,
    override val basePriceCostInEuro: Double
) : ConsumptionCost
