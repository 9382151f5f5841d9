/*
 * Daily and monthly consumption lists as a ConsumptionSeries, without the recommendation and cost
 * that ExtrapolatedConsumptionDto adds.
 */
package de.zalnolor.repository.dto.consumption_and_cost.consumption

import androidx.annotation.Keep
import telvivik.TelviVikItem
import telvivik.TelviVikResult
import consumption.ConsumptionSeries

@Keep
data class InterpolatedConsumptionDto(
    override val dailyConsumptions: List<TelviVikResult>,
    override val monthlyConsumptions: List<TelviVikItem>
) : ConsumptionSeries
