/*
 * Drives the previous-provider search: it queries GetPreviousProvidersUseCase with the current
 * text, the contract type and the selected provider's name, and maps each result state to list
 * updates, errors or events. initialize must run first because it sets the lateinit dalmeZoState
 * read by every query. In the clearing-error case it prefills the search with the stored provider
 * name and, on the first list result, selects the stored provider by id instead of showing the
 * list. Choosing a list item goes through one shared listener that stores the selection and posts
 * the events that fill the input.
 */
package de.zalnolor.incontrol.application.dalmezo.previousprovider

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.BaseScreenViewModel
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.repository_contract.user_data.DalmeZoState
import domain.GetPreviousProvidersUseCase
import domain.bindToAndHandleFailure
import app.ui.NonNullLiveData
import logging.Logger
import provider.BackProviderEvent
import provider.NavigateBackFromProviderEvent
import provider.OnProviderSelectedEvent
import provider.PreviousProviderFragmentArguments
import provider.ProviderEvent
import provider.ResetProviderEvent
import provider.SkipProviderEvent
import app.provider2.PreviousProviderItem
import app.resources.StringProvider

class PreviousProviderFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    private val stringResolver: StringProvider,
    private val getPreviousProvidersUseCase: GetPreviousProvidersUseCase
) : BaseScreenViewModel<PreviousProviderFragmentArguments, ProviderEvent>(schedulerProvider) {

    /**
     * Observed by the fragment, which debounces each value into a getProviderList call.
     */
    @JvmField val searchQuery = NonNullLiveData("")
    @JvmField val providerItems = NonNullLiveData<List<PreviousProviderItem>>(emptyList())
    @JvmField val isLoading = NonNullLiveData(false)
    /**
     * Its name is sent with each query; an empty string is sent when nothing is selected.
     */
    @JvmField val selectedProvider = MutableLiveData<PreviousProviderItem>()
    lateinit var dalmeZoState: DalmeZoState
    /**
     * Set only in the clearing-error case, so the next list result restores the stored provider.
     */
    private var hasLoadedInitialProvider = false
    @JvmField var isSearchEnabled = NonNullLiveData(false)

    /**
     * Posts NavigateBackFromProviderEvent, which the fragment answers by popping the back stack,
     * and returns true.
     */
    override fun isFragmentBased(): Boolean {
        this.postScreenUiEvent(NavigateBackFromProviderEvent)
        return true
    }

    override fun initialize(args: PreviousProviderFragmentArguments) {
        val previousProviderFragmentArguments = args
        dalmeZoState = previousProviderFragmentArguments.dalmeZoState
        isSearchEnabled.value = previousProviderFragmentArguments.isClearingError
        if (isSearchEnabled.value) {
            postScreenUiEvent(SkipProviderEvent)
            hasLoadedInitialProvider = true
            // Setting the query starts the first search via the fragment's observer, since
            // LiveData delivers the latest value to a new observer.
            searchQuery.value = dalmeZoState.providerName
        }
    }

    fun getProviderList(searchQuery: String) {
        getPreviousProvidersUseCase(
            searchQuery,
            dalmeZoState.isGasContract,
            selectedProvider.value?.name ?: ""
        ).bindToAndHandleFailure { result ->
            when (result) {
                is GetPreviousProvidersUseCase.ProvidersState.Error ->
                    showError(result.displayMessage ?: stringResolver.getString(R.string.unknown_error_message))
                GetPreviousProvidersUseCase.ProvidersState.Loading ->
                    showError(stringResolver.getString(R.string.error_no_network_connection))
                is GetPreviousProvidersUseCase.ProvidersState.ProviderList -> {
                    // The flag is cleared before the loop, so only the first list after initialize
                    // restores the stored provider; that list is not posted to providerItems.
                    if (hasLoadedInitialProvider) {
                        hasLoadedInitialProvider = false
                        // Restore the provider that was stored before
                        for (item in buildProviderList(result)) {
                            // Each item whose id equals the stored provider id becomes the
                            // selection and fills the input.
                            if (item.id == dalmeZoState.providerId) {
                                selectedProvider.value = item
                                postScreenUiEvent(ResetProviderEvent)
                                postScreenUiEvent(OnProviderSelectedEvent(item.name))
                            }
                        }
                    } else {
                        val providerList = buildProviderList(result)
                        // BackProviderEvent makes the list visible again; postValue is used for
                        // the list and the loading flag.
                        postScreenUiEvent(BackProviderEvent)
                        providerItems.postValue(providerList)
                        isLoading.postValue(false)
                    }
                }
                is GetPreviousProvidersUseCase.ProvidersState.Empty -> {
                    providerItems.postValue(emptyList())
                    if (this.searchQuery.value.isNotBlank()) {
                        isLoading.postValue(true)
                    }
                }
                is GetPreviousProvidersUseCase.ProvidersState.NoSearchRequired ->
                    Logger.debug("no search is required")
            }
        }
    }

    /**
     * Puts the primary providers first, then the alternative ones; every item carries the current
     * query text and the shared selection listener.
     */
    private fun buildProviderList(
        providerList: GetPreviousProvidersUseCase.ProvidersState.ProviderList
    ) = providerList.providersInformation.getProviders().map {
        PreviousProviderItem(
            id = it.id,
            name = it.name,
            queriedName = searchQuery.value,
            onItemSelectedListener = _selectedPreviousProviderItemListener
        )
    } + providerList.providersInformation
        .getAlternativeProviders()
        .map {
            PreviousProviderItem(
                id = it.id,
                name = it.name,
                queriedName = searchQuery.value,
                onItemSelectedListener = _selectedPreviousProviderItemListener
            )
        }

    /**
     * Uses setValue, so it must be invoked on the main thread; it stores the item and posts the
     * same two events as the restore path above.
     */
    private val _selectedPreviousProviderItemListener = { item: PreviousProviderItem ->
        selectedProvider.setValue(item)
        postScreenUiEvent(ResetProviderEvent)
        postScreenUiEvent(OnProviderSelectedEvent(item.name))
    }
}
