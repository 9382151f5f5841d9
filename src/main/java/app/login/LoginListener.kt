package app.login

import app.entry.action.EntryFlowAction
import de.zalnolor.incontrol.api.model.ApiResponse

/**
 * The host of the login screen: told how a login ended.
 */
interface LoginListener {

    fun onLoggedIn()

    fun onNavigateToContract(initialRoute: EntryFlowAction)

    fun onNavigateToHome()

    fun onApiError(apiError: ApiResponse)
}
