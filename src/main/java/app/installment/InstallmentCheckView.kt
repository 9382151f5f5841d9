/*
 * Display operations for the installment check screen, covering its title, message, warning, error
 * and loading states, check marks and a prediction.
 */
package app.installment

import de.zalnolor.repository.dto.consumption_and_cost.InstallmentCheckPredictionState

interface InstallmentCheckView {
    fun showError(warning: String)
    fun showTitle(title: String)
    fun showMessage(message: String)
    fun hideLoading()
    fun showWarning(warning: String)
    fun setChecked(checkId: String, shouldBeChecked: Boolean)
    /**
     * Receives the prediction state together with its min and max bounds, the texts and a suffix.
     */
    fun showPrediction(
        predictionState: InstallmentCheckPredictionState,
        min: Double,
        max: Double,
        predictionText: String,
        explanationText: String,
        suffix: String
    )
}
