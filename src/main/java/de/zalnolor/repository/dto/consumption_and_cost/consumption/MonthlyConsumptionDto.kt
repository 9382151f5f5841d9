package de.zalnolor.repository.dto.consumption_and_cost.consumption

import androidx.annotation.Keep
import telvivik.TelviVikItem
import org.threeten.bp.LocalDate

/**
 * count is the only field outside TelviVikItem, so callers using the interface cannot see it.
 */
@Keep
data class MonthlyConsumptionDto(
    override val date: LocalDate,
    override val startDate: LocalDate,
    override val endDate: LocalDate,
    override val sum: Double,
    override val average: Double,
    val count: Int
) : TelviVikItem
