/*
 * Holds the MaLo ID form state for the input screen and submits it through
 * WelcomeMonitorSendDataUseCase. initialize must run before onClickSendMaloId, since it sets the
 * lateinit state, provider id and provider name that the send call reads. The send button's
 * enabled state is derived from the MaLo ID and meter number fields. Each send result first posts
 * ContinueEvent, then either a ReturnToDalmeZoScreenEvent carrying the entered values or an error
 * message.
 */
package de.zalnolor.incontrol.application.dalmezo.maloidinput

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.BaseScreenViewModel
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.repository_contract.user_data.DalmeZoState
import domain.WelcomeMonitorSendDataUseCase
import domain.bindToAndHandleFailure
import app.ui.CombinedValueObserver
import app.ui.NonNullLiveData
import app.ui.SecondValueObserver
import app.resources.StringProvider
import app.submission.UserSubmittedData
import app.weldeno.CancelEvent
import app.weldeno.ContinueEvent
import app.weldeno.DalmeZoEvent
import app.weldeno.MaloIdInputFragmentArguments
import app.weldeno.RetryEvent
import app.weldeno.ReturnToDalmeZoScreenEvent

class MaloIdInputFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    private val dalmeZoSendDataUseCase: WelcomeMonitorSendDataUseCase,
    private val stringResolver: StringProvider
) : BaseScreenViewModel<MaloIdInputFragmentArguments, DalmeZoEvent>(schedulerProvider) {

    val maloIdValue = NonNullLiveData("")
    val meterNumberValue = NonNullLiveData("")
    val previousProviderValue = NonNullLiveData("")
    val hasPreviousProvider = NonNullLiveData(false)
    /**
     * Holds the arguments' isClearingErrorCase flag; it does not feed sendDataButtonEnabled.
     */
    val isSendEnabledFlag = NonNullLiveData(false)
    /**
     * Example: MaLo ID "12345678901" with a blank meter number gives true; MaLo ID "123" with
     * meter number "  " gives false. Both fields are registered as sources, so a change to either
     * reaches the mediator through the observers passed here.
     */
    val sendDataButtonEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Enabled for an 11-character MaLo ID or any non-blank meter number
        val transform = { maloIdValue: Any, meterNumberValue: Any -> (maloIdValue as String).length == 11 || (meterNumberValue as String).isNotBlank() }
        addSource(maloIdValue, CombinedValueObserver(transform, meterNumberValue as NonNullLiveData<Any>, this))
        addSource(meterNumberValue, SecondValueObserver(transform, maloIdValue as NonNullLiveData<Any>, this))
    }

    /**
     * Posts RetryEvent, which the fragment answers by popping the back stack, and returns true.
     */
    override fun isFragmentBased(): Boolean {
        postScreenUiEvent(RetryEvent)
        return true
    }

    private lateinit var dalmeZoState: DalmeZoState
    private lateinit var previousProviderId: String
    private lateinit var newPreviousProviderName: String

    override fun initialize(args: MaloIdInputFragmentArguments) {
        val maloIdInputArguments = args
        dalmeZoState = maloIdInputArguments.dalmeZoState
        // A missing provider id or name becomes an empty string, which is passed unchanged to the
        // send use case.
        previousProviderId = maloIdInputArguments.providerId ?: ""
        newPreviousProviderName = maloIdInputArguments.providerName ?: ""

        isSendEnabledFlag.value = maloIdInputArguments.isClearingErrorCase

        // In the clearing-error case the form is prefilled from the stored state and the fragment
        // switches to the clearing title.
        if (isSendEnabledFlag.value) {
            postScreenUiEvent(CancelEvent)
            maloIdValue.value = dalmeZoState.maloId ?: ""
            meterNumberValue.value = dalmeZoState.meterNumber ?: ""
        }

        if (dalmeZoState.isMissingPreviousProvider()) {
            hasPreviousProvider.value = false
        }
        // Runs after the missing-provider check, so in the clearing-error case hasPreviousProvider
        // ends up true even when the state reports no previous provider.
        if (isSendEnabledFlag.value) {
            hasPreviousProvider.value = true
        }
    }

    fun onClickSendMaloId() {
        dalmeZoSendDataUseCase(dalmeZoState, maloIdValue.value, meterNumberValue.value, previousProviderValue.value, previousProviderId, newPreviousProviderName)
            .bindToAndHandleFailure { result ->
                postScreenUiEvent(ContinueEvent)
                when (result) {
                    WelcomeMonitorSendDataUseCase.State.Loading -> {
                        // The last field is the clearing-error flag, not a send-button state.
                        val userSubmittedData = UserSubmittedData(maloIdValue.value, meterNumberValue.value, previousProviderValue.value, newPreviousProviderName, isSendEnabledFlag.value)
                        postScreenUiEvent(ReturnToDalmeZoScreenEvent(userSubmittedData))
                    }
                    is WelcomeMonitorSendDataUseCase.State.Error -> showError(result.displayMessage ?: stringResolver.getString(R.string.unknown_error_message))
                    WelcomeMonitorSendDataUseCase.State.Idle -> showError(stringResolver.getString(R.string.error_no_network_connection))
                }
            }
    }
}
