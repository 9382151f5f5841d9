package app.dorrivio

import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult

/**
 * Every field is nullable, so the view must handle any missing value.
 */
data class CurrentConsumptionViewData(
        val billingCycleStartDate: String?,
        val dateOfLatestMeterReading: String?,
        val actualConsumption: String?,
        val expectedConsumption: String?,
        val comparisionResult: ComparisionResult?,
        val contractType: String?)
