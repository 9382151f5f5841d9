/*
 * Drives the login screen: email, password, password visibility and the stay-logged-in flag live
 * in live data, login validates them and then signs in and loads the session on background
 * schedulers. Outcomes reach the UI as posted events: navigation, state messages, API error state,
 * progress dialog or toast. A ScreenResetRunnable runs when the sign-in chain ends, whether it
 * succeeds or fails. saveState and restoreState share the same bundle keys so the inputs survive
 * recreation, and handleActivityResult routes results from other screens back into messages or a
 * repeated login.
 */
package de.zalnolor.incontrol.application.entry.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import androidx.annotation.StringRes
import androidx.arch.core.util.Function
import androidx.lifecycle.Transformations
import auth.AuthRepository
import app.base.ShowProgressDialogEvent
import app.base.ShowToastEvent
import app.contracts2.UserDataRepository
import app.entry.action.ShowEntryStart
import environment.AppApiEnvironment
import app.logging.Logger
import app.login.ApiErrorState
import app.login.EmptyEmailState
import app.login.EmptyPasswordState
import app.login.LoginArguments
import app.login.LoginEvent
import app.login.LoginLoadingState
import app.base.ScreenResetRunnable
import app.login.NavigateToContractEvent
import app.login.NavigateToHomeEvent
import app.login.OpenDocumentEvent
import app.login.StateMessage
import app.resources.PackageInfoProvider
import app.resources.ShareLauncherBase
import app.resources.StringProvider
import app.cysario.TrackingService
import app.ui.NonNullLiveData
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException
import de.zalnolor.incontrol.application.BaseScreenViewModel
import de.zalnolor.incontrol.application.ToastDuration
import de.zalnolor.incontrol.common.LinkableTextView
import de.zalnolor.incontrol.common.StateMessageType
import de.zalnolor.incontrol.common.StateMessageType.ERROR
import de.zalnolor.incontrol.common.StateMessageType.SUCCESS
import de.zalnolor.incontrol.data.local.SharedPreference
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.helpers.addDisposable
import de.zalnolor.incontrol.usecases.ProvideLoginHelpUseCase
import de.zalnolor.repository_contract.RepositoryException
import java.io.IOException

class LoginFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    private val appApiEnvironment: AppApiEnvironment,
    private val stringResolver: StringProvider,
    private val authRepository: AuthRepository,
    private val sharedPreference: SharedPreference,
    private val uriLauncher: ShareLauncherBase,
    private val packageInfoResolver: PackageInfoProvider,
    @JvmField val tracker: TrackingService,
    private val userDataRepository: UserDataRepository,
    @JvmField val provideLoginHelpUseCase: ProvideLoginHelpUseCase,
) : BaseScreenViewModel<Parcelable, LoginEvent>(schedulerProvider) {

    // region Properties

    @JvmField val email = NonNullLiveData("")
    @JvmField val password = NonNullLiveData("")

    @JvmField val passwordVisible = NonNullLiveData(false)
    /**
     * Recomputed on each passwordVisible change: true gives a plain-text visible-password type,
     * false gives a masked password type.
     */
    @JvmField val passwordInputType = Transformations.map(passwordVisible, PasswordInputTypeMapper)
    /**
     * Follows the same flag: visible shows the open-eye icon, hidden shows the closed one.
     */
    @JvmField val passwordIcon = Transformations.map(passwordVisible, PasswordIconMapper)

    /**
     * Defaults to true and is passed unchanged as the third argument of authRepository.login.
     */
    @JvmField val stayLoggedIn = NonNullLiveData(true)

    /**
     * The first link only posts an event for the view to open the local terms document, while the
     * second launches the primary URI through uriLauncher directly.
     */
    @JvmField val legalTextLinks = listOf(
        LinkableTextView.Link(stringResolver.getString(R.string.entry_login_legal_terms)) {
            postScreenEvent(OpenDocumentEvent(R.string.terms_title, "terms.html"))
        },
        LinkableTextView.Link(stringResolver.getString(R.string.entry_login_legal_data_privacy)) {
            val primaryTitle = stringResolver.getString(R.string.uri_laucher_chooser_pdf)
            val uri = uriLauncher.getPrimaryUri()
            val launched = uriLauncher.openDocument(uri, primaryTitle)
            // openDocument returns false when it could not launch, which here means a short toast
            // naming the lack of a suitable app.
            if (!launched) {
                postCommonUiEvent(
                    ShowToastEvent(
                        stringResolver.getString(R.string.uri_laucher_no_suitable_app),
                        ToastDuration.SHORT
                    )
                )
            }
        }
    )

    /**
     * Null until initialize has run. It holds version name, version code and API environment
     * name.
     */
    var appVersionText: String? = null
        private set

    // endregion

    // region UI Actions

    fun showStateMessage(type: StateMessageType, @StringRes messageResId: Int) {
        val message = stringResolver.getString(messageResId)
        postScreenUiEvent(StateMessage(type, message))
    }

    /**
     * Email is checked before password, so with both empty only EmptyEmailState is posted; isBlank
     * treats whitespace-only input such as "  " as empty, yet the untrimmed values are what get
     * sent.
     */
    fun login() {
        val emailValue = email.value
        if (emailValue.isBlank()) {
            postScreenEvent(EmptyEmailState)
            return
        }

        val passwordValue = password.value
        if (passwordValue.isBlank()) {
            postScreenEvent(EmptyPasswordState)
            return
        }

        postScreenEvent(LoginLoadingState)
        postCommonUiEvent(ShowProgressDialogEvent(stringResolver.getString(R.string.loader_title)))

        // Runs before the request, so stored sales data is cleared even when the login then fails.
        sharedPreference.clearAllSalesData()

        // The session load starts only after login completes, and its result is the userData used
        // below; work runs on the IO scheduler and results arrive on the computation scheduler.
        // The subscription is added to disposables so it is tracked with the view model's other
        // work.
        disposables.addDisposable(
            authRepository.login(emailValue, passwordValue, stayLoggedIn.value)
                .andThen(userDataRepository.loadSession(true))
                .subscribeOn(uiThread.ioScheduler)
                .observeOn(uiThread.computationScheduler)
                .doFinally(ScreenResetRunnable(this))
                .subscribe(
                    { userData ->
                        if (userData.hasCustomerContract()) {
                            // Users with a customer contract go straight home; all others are sent
                            // into the contract flow, starting with ShowEntryStart.
                            postScreenUiEvent(NavigateToHomeEvent)
                        } else {
                            postScreenUiEvent(NavigateToContractEvent(ShowEntryStart))
                        }
                    },
                    { error ->
                        when (error) {
                            is ApiErrorException -> postScreenUiEvent(ApiErrorState(error.apiError))
                            is RepositoryException ->
                                postScreenUiEvent(StateMessage(ERROR, error.displayMessage ?: stringResolver.getString(R.string.unknown_error_message)))
                            is IOException ->
                                showStateMessage(ERROR, R.string.error_no_network_connection)
                            else -> {
                                // Only errors not matched by the earlier branches are logged; the
                                // branches are tried in order, so the first matching type decides
                                // the message.
                                Logger.logError(error, "Login failed")
                                showStateMessage(ERROR, R.string.unknown_error_message)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Returns true only for the two request codes handled here, false for every other code.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        when (requestCode) {
            REQUEST_CODE_PASSWORD_RESET_CHANGE -> {
                when (resultCode) {
                    Activity.RESULT_OK ->
                        showStateMessage(SUCCESS, R.string.password_recovery_success)

                    // A result code of 100 is only logged, and no message is shown.
                    100 ->
                        Logger.log("Account is not registered")

                    else -> Logger.log("Received unexpected result code $resultCode")
                }

                return true
            }

            // For this request code, only result code 10302 triggers a new login with the current
            // field values; any other result is consumed without action.
            20009 -> {
                when (resultCode) {
                    10302 -> login()
                }
                return true
            }

            else -> return false
        }
    }

    // endregion

    // region BaseViewModel

    override fun initialize(arguments: Parcelable) {
        // Fails with a ClassCastException for any other argument type; the cast value is otherwise
        // unused.
        arguments as LoginArguments

        val packageInfo = packageInfoResolver.packageInfo2
        // A null versionName becomes an empty string in the formatted text, while versionCode and
        // the environment name are inserted as they are.
        appVersionText = stringResolver.getFormattedString(
            R.string.entry_login_version,
            packageInfo.versionName.orEmpty(),
            packageInfo.versionCode,
            appApiEnvironment.environmentName
        )
    }

    /**
     * Each field is overwritten only when its key is present with a non-null value; a missing key
     * keeps the current value.
     */
    override fun restoreState(savedState: Bundle) {
        super.restoreState(savedState)

        (savedState[KEY_EMAIL] as String?)?.let { email.value = it }
        (savedState[KEY_PASSWORD] as String?)?.let { password.value = it }
        (savedState[KEY_STAY_LOGGED_IN] as Boolean?)?.let { stayLoggedIn.value = it }
    }

    /**
     * Writes all three inputs, the password included, under the keys that restoreState reads back.
     */
    override fun saveState(toSaveState: Bundle) {
        super.saveState(toSaveState)

        toSaveState.putString(KEY_EMAIL, email.value)
        toSaveState.putString(KEY_PASSWORD, password.value)
        toSaveState.putBoolean(KEY_STAY_LOGGED_IN, stayLoggedIn.value)
    }

    // endregion

    // region Helper

    companion object {
        /**
         * Matched in handleActivityResult to show the password-recovery result.
         */
        private const val REQUEST_CODE_PASSWORD_RESET_CHANGE = 20002

        private const val KEY_EMAIL = "email"
        private const val KEY_PASSWORD = "password"
        private const val KEY_STAY_LOGGED_IN = "stayLoggedIn"
    }

    /**
     * Stateless singletons, so a single instance serves every map call.
     */
    private object PasswordInputTypeMapper : Function<Boolean, Int> {
        override fun apply(passwordVisible: Boolean): Int {
            return if (passwordVisible) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }

    private object PasswordIconMapper : Function<Boolean, Int> {
        override fun apply(passwordVisible: Boolean): Int {
            return if (passwordVisible) R.drawable.icon_eye_open
            else R.drawable.icon_eye_closed
        }
    }

    // endregion

}
