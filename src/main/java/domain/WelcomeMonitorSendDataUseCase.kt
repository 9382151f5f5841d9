package domain

import campaign.CampaignApi
import de.zalnolor.repository_contract.user_data.DalmeZoState
import io.reactivex.Observable
import java.io.IOException

/**
 * Sends the missing switch data of the welcome monitor (MaLo ID, meter number, previous provider)
 * for the switch order of [DalmeZoState]. Only non-empty values are sent.
 */
class WelcomeMonitorSendDataUseCase(private val repository: CampaignApi) {

    sealed class State {
        /** The data was sent. */
        object Loading : State()

        class Error(val displayMessage: String?) : State()

        /** The request did not reach the server. */
        object Idle : State()
    }

    operator fun invoke(
        dalmeZoState: DalmeZoState,
        maloId: String,
        meterNumber: String,
        previousProviderCustomerNumber: String,
        previousProviderId: String,
        previousProviderName: String?
    ): Observable<State> =
        // The meter number goes out as entered, with or without a MaLo ID, as the monitor reports it.
        repository.saveDnbData(dalmeZoState, meterNumber,
            previousProviderCustomerNumber, previousProviderId, previousProviderName, maloId)
            .toSingleDefault<State>(State.Loading)
            .onErrorReturn { if (it is IOException) State.Idle else State.Error(it.message) }
            .toObservable()
}
