/*
 * Carries one debounced query and hands it to the fragment's view model when run.
 */
package de.zalnolor.incontrol.application.dalmezo.previousprovider

class ProviderSearchRunnable(private val fragment: PreviousProviderFragment, private val searchQuery: String) : Runnable {

    override fun run() {
        fragment.viewModel.getProviderList(searchQuery)
    }
}
