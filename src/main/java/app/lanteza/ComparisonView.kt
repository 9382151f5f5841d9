package app.lanteza

import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult

interface ComparisonView{

    /**
     * The result may be null, so implementations must handle a missing comparison.
     */
    fun showComparison(result: ComparisionResult?, contractNumber: String)
    fun showDialog(header: String, message: String)
    fun showMessage(message: String)
    fun showForecast(forecastConsumption: Double,forecastCost: Double, result: ComparisionResult?)

}
