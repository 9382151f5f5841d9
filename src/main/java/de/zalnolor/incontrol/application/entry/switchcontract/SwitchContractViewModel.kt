/*
 * Holds the switch-contract screen's state and runs logout, reporting the outcome as navigation
 * events: success posts CloseScreen and failure posts ShowMekErrorDialog with request code 20007.
 * When that dialog returns, handleActivityResult receives the same code and retries logout on
 * result code 10302, so the code in logout and the one in handleActivityResult must stay equal.
 */
package de.zalnolor.incontrol.application.entry.switchcontract

import android.content.Intent
import android.os.Parcelable
import de.zalnolor.incontrol.application.BaseScreenViewModel
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.usecases.LogoutUserUseCase
import app.links.UrlGenerator
import app.navigation5.CloseScreen
import app.navigation5.NavigationEvent
import app.navigation5.ShowMekErrorDialog
import app.navigation5.SwitchContractArguments

class SwitchContractViewModel(
    schedulerProvider: SchedulerProvider,
    private val logoutUserUseCase: LogoutUserUseCase,
    @JvmField val urlGenerator: UrlGenerator
) : BaseScreenViewModel<Parcelable, NavigationEvent>(schedulerProvider) {

    /**
     * Stays null until initialize runs.
     */
    @JvmField var contractId: Long? = null

    fun logout() {
        // The result only separates success from failure, and the fragment's showItems consumes
        // whichever event is posted.
        subscribeSingle(logoutUserUseCase.logout()) { result ->
            when (result) {
                is LogoutUserUseCase.LogoutUseCaseResult.LogoutSuccess -> postScreenUiEvent(CloseScreen)
                is LogoutUserUseCase.LogoutUseCaseResult.LogoutFailure -> postScreenUiEvent(
                    // request code of the logout error dialog
                    ShowMekErrorDialog(20007)
                )
            }
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean =
        when (requestCode) {
            // result of the logout error dialog
            20007 -> {
                when (resultCode) {
                    // result code that starts a new logout attempt
                    10302 -> {
                        logout()
                    }
                }
                // Returns true for this request code whatever the result code, so a dismissed
                // dialog still counts as handled; other request codes return false.
                true
            }
            else -> false
        }

    override fun initialize(abstractArguments: Parcelable) {
        // Throws ClassCastException if the arguments are any other Parcelable type.
        val arguments = abstractArguments as SwitchContractArguments

        this.contractId = arguments.customerNumber
    }
}
