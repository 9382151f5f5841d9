package app.login

import app.entry.action.EntryFlowAction
import de.zalnolor.incontrol.api.model.ApiResponse

/**
 * The host of the login screen: told how a login ended. The host (the entry flow) starts the
 * data loading and handles entry flow actions; the login outcomes map onto those.
 */
interface LoginListener {

    fun startDataLoading()

    fun handle(action: EntryFlowAction)

    fun onLoggedIn() = startDataLoading()

    fun onNavigateToContract(initialRoute: EntryFlowAction) = handle(initialRoute)

    fun onNavigateToHome() = startDataLoading()

    fun onApiError(apiError: ApiResponse)
}
