/*
 * Shows the previous-provider search screen: a text input backed by the view model's searchQuery
 * and a result list. Each change of searchQuery is debounced on the main looper and then handed to
 * the view model through ProviderSearchRunnable. Provider events from the view model toggle the
 * list, fill the input with a chosen name, hide the keyboard, change the title, pop the back
 * stack, or navigate on to the MaLo ID input with the chosen provider.
 */
package de.zalnolor.incontrol.application.dalmezo.previousprovider

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PreviousProviderFragmentBinding
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.common_ui.LinearLayoutManagerWrapper
import app.banner.hideKeyboard
import provider.BackProviderEvent
import provider.NavigateBackFromProviderEvent
import provider.OnProviderSelectedEvent
import provider.PreviousProviderFragmentArguments
import provider.ProviderEvent
import provider.ProviderView
import provider.ResetProviderEvent
import provider.SaveProviderEvent
import provider.SkipProviderEvent
import app.weldeno.MaloIdInputFragmentArguments

class PreviousProviderFragment : ViewModelFragment<PreviousProviderFragmentArguments, PreviousProviderFragmentBinding, ProviderEvent, PreviousProviderFragmentViewModel>(PreviousProviderFragmentViewModel::class.java, R.layout.fragment_previous_provider) {

    /**
     * Null when the activity is not a ProviderView; navigation and title calls are then skipped.
     */
    private var providerNavigator: ProviderView? = null
    private var searchHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * The one search still waiting to run, kept so a newer query or the view's destruction can
     * cancel it.
     */
    private var pendingSearchRunnable: Runnable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.providerList.layoutManager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.VERTICAL, false)
        providerNavigator = requireActivity() as? ProviderView
        providerNavigator?.showTitle(getString(R.string.previous_provider_toolbar_title), isCloseAction = false)
        // Debounce the search input before querying the providers
        viewModel.searchQuery.observe(viewLifecycleOwner, Observer<String> { searchQuery ->
            pendingSearchRunnable?.let(searchHandler::removeCallbacks)
            val searchRunnable = ProviderSearchRunnable(this, searchQuery)
            pendingSearchRunnable = searchRunnable
            // Example: typing "a" then "ab" within 500 ms removes the "a" runnable, so only "ab"
            // is queried, 500 ms after the last change.
            searchHandler.postDelayed(searchRunnable, 500)
        })
    }

    override fun onDestroyView() {
        // Cancels a waiting search so it cannot call into the view model after the view is gone.
        pendingSearchRunnable?.let(searchHandler::removeCallbacks)
        pendingSearchRunnable = null
        super.onDestroyView()
    }

    override fun showItems(event: ProviderEvent) {
        when (event) {
            is SaveProviderEvent -> {
                // Carries the state, the chosen provider and the clearing-error flag on to the
                // MaLo ID input screen.
                val bundle = MaloIdInputFragmentArguments(
                    event.dalmeZoState,
                    event.providerName,
                    event.providerId,
                    event.isClearingError
                )
                providerNavigator?.navigateTo(bundle)
            }
            is NavigateBackFromProviderEvent -> activity?.supportFragmentManager?.popBackStack()
            is OnProviderSelectedEvent -> {
                // A selection hides the result list and writes the chosen name into the input.
                binding.providerList.isVisible = false
                binding.providerInput.setText(event.providerName)
            }
            is BackProviderEvent -> binding.providerList.isVisible = true
            is ResetProviderEvent -> hideKeyboard(binding.providerInput)
            is SkipProviderEvent ->
                providerNavigator?.showTitle(getString(R.string.previous_provider_clearing_toolbar_title), isCloseAction = false)
        }
    }
}
