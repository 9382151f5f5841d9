package provider

import app.weldeno.MaloIdInputFragmentArguments

/**
 * showSavedProvider gets isClearingError alongside the name, as in SaveProviderEvent.
 */
interface ProviderView {
    fun navigateTo(maloIdInputFragmentArguments: MaloIdInputFragmentArguments)
    fun showSavedProvider(providerName: String, isClearingError: Boolean)
}
