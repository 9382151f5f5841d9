/*
 * Declares the callbacks a consumption-and-cost screen implements; callers push text, numeric
 * consumption bounds and ComparisionResult values through it. It holds no state and imposes no
 * call order.
 */
package app.dorrivio

import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult

/**
 * View interface to display consumption and cost information.
 */
interface ConsumptionView {

    fun showError(message: String)

    /**
     * Takes raw Double bounds rather than text, so formatting is left to the implementation.
     */
    fun showConsumptionRange(absoluteConsumptionMin: Double, absoluteConsumptionMax: Double)

    fun showDateRange(startOfRegulation: String, endOfRegulation: String)

    fun showPeriod(periodKWh: String, comparisonPeriod: String)

    fun showResult(comparisionResult: ComparisionResult, comparisionResultText: String)

    fun showMessage(message: String)

    fun showWarning(message: String)

    /**
     * comparisionResult is nullable here and in showResultDetails, unlike in showResult and
     * showOutcome, so implementations must handle a missing result.
     */
    fun showResultWithNote(comparisionResult: ComparisionResult?, comparisionResultText: String, resultNote: String)

    fun showLabels(consumptionLabel: String, costLabel: String)

    fun showResultDetails(comparisionResult: ComparisionResult?, consumptionLabel: String, costLabel: String)

    fun showSummary(periodOfConsumption: String, consumption: String, cost: String)

    fun showOutcome(comparisionResult: ComparisionResult, comparisonResultText: String)

    fun showHint(hint: String)
}
