/*
 * Immutable value holder whose fields are all strings except comparisonResult, which may be null.
 */
package app.dorrivio

import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult

data class CurrentConsumptionViewData(
        val billingCycleStartDate: String,
        val dateOfLatestMeterReading: String,
        val currentConsumption: String,
        val expectedConsumption: String,
        val comparisonResult: ComparisionResult?,
        val contractType: String)
