/*
 * Builds ConsumptionForecastData from a predicted cost, a list of billing records and the
 * demo-mode flag. The billing records are sorted by period end, so the last record is the latest
 * bill and the one before it is the previous bill. The daily average of the predicted period is
 * compared with the previous bill's daily average as a percent change. Meter-reading status and
 * data age come from the dependencies and from the readings given at construction.
 */
package app.billing

import costs.ConsumptionCost
import app.contracts2.Contract
import app.functions.ThrowingTriFunction
import app.meterreading6.TimeWindow
import app.meterreading3.MeterReadingSummary
import contract.info.DateRange
import de.zalnolor.incontrol.common_ui.views.view_state.MeterReadingState
import de.zalnolor.incontrol.common_ui.views.view_state.ViewElementState
import de.zalnolor.repository.dto.billing_data.BillingData
import java.util.Optional
import org.threeten.bp.Duration

class ForecastFunction<T1, T2, T3, R>(
    private val dependencies: ForecastDependencies,
    private val contract: Contract,
    private val meterReadings: List<MeterReadingSummary>
) :
    ThrowingTriFunction<ConsumptionCost, List<BillingData>, Boolean, ConsumptionForecastData> {
    override fun apply(
        predictedCost: ConsumptionCost,
        billingData: List<BillingData>,
        isDemoModeEnabled: Boolean
    ): ConsumptionForecastData {
        val sortedList = billingData.sortedWith(BillingDateComparator<BillingData>())
        // On an empty list lastIndex is -1, so getOrNull returns null instead of throwing, and the
        // previous record is likewise null when fewer than two exist.
        val latestBillingData = sortedList.getOrNull(sortedList.lastIndex)
        val latestBillingPeriod = latestBillingData?.billingPeriod

        val currentPeriodEstimatedConsumptionKwh = predictedCost.totalConsumptionInKwh
        val currentPeriodEstimatedDailyConsumptionKwh = currentPeriodEstimatedConsumptionKwh?.let {
            val startPeriodDateTime = predictedCost.startDate.atStartOfDay()
            // Uses the day after endDate so the period includes endDate itself, so 1 to 30 June
            // gives 30 days, not 29.
            val endPeriodDateTime = predictedCost.endDate.plusDays(1).atStartOfDay()
            val estimatedPeriodDuration = Duration.between(startPeriodDateTime, endPeriodDateTime)
            it / estimatedPeriodDuration.toDays()
        }

        val previousBillingData = sortedList.getOrNull(sortedList.lastIndex - 1)
        val previousBillingPeriod = previousBillingData?.billingPeriod
        val previousBillingDateRange = previousBillingPeriod?.let {
            val billDateFrom = it.dateFrom.toLocalDate()
            val billDateTo = it.dateTo.toLocalDate()
            DateRange(billDateFrom, billDateTo)
        }

        // Prefers the previous bill's own total and falls back to the previous-period total stored
        // on the latest bill when that total is missing or not positive. With a single bill this
        // fills previousPeriodConsumptionKwh, but the percent change stays null because it needs
        // the previous bill's dates.
        val previousMeterReadingConsumption = previousBillingPeriod?.totalConsumption?.takeIf { it > 0 }
            ?: latestBillingPeriod?.previousPeriodTotalConsumption?.takeIf { it > 0 }

        // Divides by the length of the previous bill's date range in whole days.
        val previousPeriodDailyConsumption = previousBillingDateRange
            ?.let { dateRange ->
                previousMeterReadingConsumption?.toDouble()
                    ?.let { it / dateRange.duration.toDays() }
            }

        // For example, 12 kWh a day estimated against 10 kWh a day before gives (1.2 - 1) * 100 =
        // 20, and lower use gives a negative value.
        val consumptionChangePercent = if (currentPeriodEstimatedDailyConsumptionKwh != null &&
            previousPeriodDailyConsumption != null
        ) {
            ((currentPeriodEstimatedDailyConsumptionKwh / previousPeriodDailyConsumption) - 1) * 100
        } else null

        val meterReadingSummary = dependencies.lastRefreshedCalculator.findMostRecent(meterReadings).get()
        val daysSinceLastOfflineMeterReading =
            dependencies.offlineMeterReadingFetcher.countReadings(contract.contractNumber)

        // An offline reading count above zero takes precedence over the plausibility flag of the
        // most recent summary.
        val latestMeterReadingState = when {
            daysSinceLastOfflineMeterReading > 0 -> MeterReadingState.offline
            meterReadingSummary.isPlausible -> MeterReadingState.plausible
            else -> MeterReadingState.implausible
        }

        // This days value feeds both viewElementState and dataAge below.
        val remainingDays =
            dependencies.lastRefreshedCalculator.daysSinceOrEmpty(
                dependencies.lastRefreshedCalculator.findMostRecent(meterReadings)
            ).get()
        val viewElementState = ViewElementState.fromRemainingDays(Optional.of(remainingDays))
        // The gas calorific value and condition number come from the latest bill when it has them,
        // and otherwise from the contract.
        return ConsumptionForecastData(
            contractType = contract.contractType,
            currentPeriodEstimatedConsumptionKwh = currentPeriodEstimatedConsumptionKwh,
            previousPeriodConsumptionKwh = previousMeterReadingConsumption?.toDouble(),
            consumptionChangePercent = consumptionChangePercent,
            viewElementState = viewElementState,
            latestMeterReadingState = latestMeterReadingState,
            dataAge = TimeWindow.fromSeconds(remainingDays.toLong()),
            isDemoModeEnabled = isDemoModeEnabled,
            gasCalorificValue = latestBillingPeriod?.gasCalorificValue
                ?: contract.gasCalorificValue,
            gasConditionNumber = latestBillingPeriod?.gasConditionNumber
                ?: contract.gasStateNumber,
            gasConsumptionInCubicMetres = predictedCost.totalConsumptionInCubicMetres
        )
    }
}
