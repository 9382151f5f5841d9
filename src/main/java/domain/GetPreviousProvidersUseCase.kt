package domain

import campaign.CampaignApi
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.repository.dto.dnb.ProvidersInformation
import io.reactivex.Observable
import de.zalnolor.incontrol.usecases.GetPreviousProvidersErrorMapper

/**
 * Searches the previous providers (electricity or gas) for a query. A blank query, or a query equal
 * to the provider already selected (its name was put into the input), needs no request.
 */
class GetPreviousProvidersUseCase(private val repository: CampaignApi, private val schedulerProvider: SchedulerProvider) {

    sealed class ProvidersState {
        class Error(val displayMessage: String?) : ProvidersState()

        /** The request did not reach the server; the search waits for a connection. */
        object Loading : ProvidersState()

        class ProviderList(val providersInformation: ProvidersInformation) : ProvidersState()

        object Empty : ProvidersState()

        object NoSearchRequired : ProvidersState()
    }

    operator fun invoke(query: String, isGasContract: Boolean, selectedProviderName: String): Observable<ProvidersState> {
        if (query.isBlank()) return Observable.just(ProvidersState.Empty)
        if (query == selectedProviderName) return Observable.just(ProvidersState.NoSearchRequired)
        return repository.getProviders(query, isGasContract)
            .map<ProvidersState> {
                if (it.getProviders().isEmpty() && it.getAlternativeProviders().isEmpty()) ProvidersState.Empty
                else ProvidersState.ProviderList(it)
            }
            .onErrorReturn { GetPreviousProvidersErrorMapper(this).invoke(it) as ProvidersState }
            .toObservable()
            .subscribeOn(schedulerProvider.ioScheduler)
    }
}
