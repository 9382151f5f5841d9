package provider

import app.weldeno.MaloIdInputFragmentArguments

/**
 * showSavedProvider sets the toolbar title; isCloseAction gives its navigation a close action.
 */
interface ProviderView {
    fun navigateTo(maloIdInputFragmentArguments: MaloIdInputFragmentArguments)
    fun showTitle(title: String, isCloseAction: Boolean)
}
