package app.login

import androidx.annotation.StringRes
import app.entry.action.EntryFlowAction
import de.zalnolor.incontrol.api.model.ApiResponse
import de.zalnolor.incontrol.common.StateMessageType

/**
 * What the login screen's view model asks its fragment to show or do.
 */
sealed class LoginEvent

/** Shows a state message in the screen's message bar. */
data class StateMessage(
    val type: StateMessageType,
    val message: String,
    val autoHide: Boolean = true
) : LoginEvent()

/** Opens the app's dialog screen. */
object OpenKwhappDialogEvent : LoginEvent()

/** The e-mail field was empty when logging in. */
object EmptyEmailState : LoginEvent()

/** The password field was empty when logging in. */
object EmptyPasswordState : LoginEvent()

/** The login request is running. */
object LoginLoadingState : LoginEvent()

/** Opens an HTML document from the assets under a title. */
data class OpenDocumentEvent(@StringRes val title: Int, val path: String) : LoginEvent()

/** Opens the forgot-password screen for a result, with the e-mail entered so far. */
data class OpenForgotPasswordEvent(val requestCode: Int, val username: String?) : LoginEvent()

/** The login succeeded. */
object LoggedInEvent : LoginEvent()

/** The login succeeded; the entry flow goes on with the given action. */
data class NavigateToContractEvent(val initialRoute: EntryFlowAction) : LoginEvent()

/** The login succeeded; the home screen follows. */
object NavigateToHomeEvent : LoginEvent()

/** The app API rejected the login. */
data class ApiErrorState(val error: ApiResponse) : LoginEvent()

/** Offers the help conversation or the login FAQ. */
data class OpenHelpshiftEvent(val openConversation: () -> Unit, val openFaq: () -> Unit) : LoginEvent()
