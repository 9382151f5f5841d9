/*
 * View contract for showing a consumption comparison, a forecast with its consumption and cost, a
 * dialog and a plain message.
 */
package app.lanteza

import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult

interface ComparisonView{

    fun showComparison(result: ComparisionResult, contractNumber: String)
    fun showDialog(header: String, message: String)
    fun showMessage(message: String)
    fun showForecast(forecastConsumption: Double,forecastCost: Double, result: ComparisionResult)

}
