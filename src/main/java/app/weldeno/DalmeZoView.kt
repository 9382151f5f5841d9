package app.weldeno

import app.submission.UserSubmittedData

/**
 * Two display states: the provider input, or data the user already submitted.
 */
interface DalmeZoView {
    fun showProviderInput(providerName: String, showClearConfirmationDialog: Boolean)

    fun showSubmittedData(userSubmittedData: UserSubmittedData)
}
