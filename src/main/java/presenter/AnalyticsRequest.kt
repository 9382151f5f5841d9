package presenter

import app.dorrivio.ConsumptionView
import app.dorrivio.CurrentConsumptionViewData
import de.zalnolor.incontrol.application.telvivik.current_consumption.data.CurrentConsumptionData
import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult

/**
 * Picks the current consumption page's info text when the latest meter reading is older than
 * today: each text names the date of that reading.
 */
class AnalyticsRequest(private val view: ConsumptionView, private val data: CurrentConsumptionData) {

    fun showComparisonResult(result: ComparisionResult?, viewData: CurrentConsumptionViewData) {
        when (result) {
            ComparisionResult.LITTLE_MORE_THAN, ComparisionResult.MORE_THAN ->
                view.showResultWithNote(result, viewData.contractType, viewData.dateOfLatestMeterReading)
            ComparisionResult.LITTLE_LESS_THAN, ComparisionResult.LESS_THAN ->
                view.showResultDetails(result, viewData.contractType, viewData.dateOfLatestMeterReading)
            ComparisionResult.EXACTLY_AS -> view.showDateRange(viewData.contractType, viewData.dateOfLatestMeterReading)
            null -> view.showSummary(viewData.currentConsumption, viewData.contractType, viewData.dateOfLatestMeterReading)
        }
    }
}
