package provider

import app.weldeno.MaloIdInputArguments

/**
 * showSavedProvider gets isClearingError alongside the name, as in SaveProviderEvent.
 */
interface ProviderView {
    fun navigateTo(maloIdInputFragmentArguments: MaloIdInputArguments)
    fun showSavedProvider(providerName: String, isClearingError: Boolean)
}
