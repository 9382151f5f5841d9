package app.lanteza

import de.zalnolor.incontrol.application.telvivik.forecast_consumption.ForecastConsumptionFragment
import de.zalnolor.incontrol.common_ui.views.LinkTextView

/**
 * Forwards link clicks to the dialog actions of the fragment
 */
class ForecastLinkListener(
        private val fragment: ForecastConsumptionFragment,
        private val contractNumber: String
) : LinkTextView.OnLinkClickListener {
    /**
     * Each link click opens this contract's document through the fragment's dialog actions.
     */
    override fun onClick() = fragment.viewModelFactory.openDocument(fragment, contractNumber)
}
