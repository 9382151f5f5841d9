/*
 * Holds one value for a LocalDate as a TelviVikResult; @Keep protects it from code shrinking.
 */
package de.zalnolor.repository.dto.consumption_and_cost.consumption

import androidx.annotation.Keep
import telvivik.TelviVikResult
import org.threeten.bp.LocalDate

@Keep
data class DailyConsumptionDto(
    override val date: LocalDate,
    override val value: Double
) : TelviVikResult
