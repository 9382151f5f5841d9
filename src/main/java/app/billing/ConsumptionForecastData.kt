/*
 * Holds one consumption forecast result as built by ForecastFunction.apply: the estimated and
 * previous-period consumption, their percent change, meter-reading status, data age and gas
 * conversion values.
 */
package app.billing

import de.zalnolor.incontrol.common_ui.views.view_state.MeterReadingState
import de.zalnolor.incontrol.common_ui.views.view_state.ViewElementState
import de.zalnolor.repository_contract.user_data.ContractType
import app.meterreading6.TimeWindow

/**
 * Nullable fields stay null when the source lacks the value, and consumptionChangePercent is null
 * unless both daily averages exist.
 */
data class ConsumptionForecastData(
    val contractType: ContractType,
    val currentPeriodEstimatedConsumptionKwh: Double?,
    val previousPeriodConsumptionKwh: Double?,
    val consumptionChangePercent: Double?,
    val viewElementState: ViewElementState?,
    val latestMeterReadingState: MeterReadingState,
    val dataAge: TimeWindow?,
    val isDemoModeEnabled: Boolean,
    val gasCalorificValue: Double?,
    val gasConditionNumber: Double?,
    val gasConsumptionInCubicMetres: Double?
)
