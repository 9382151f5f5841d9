/*
 * Drives the app's entry flow by choosing which screen a simple-stack Backstack shows from the
 * stored session, the account's identities and its account type. initialize builds the backstack
 * and picks the root key, so it must run before any other call: backstack is lateinit and throws
 * until then. Asynchronous work (identity loading, contract migration, registration) runs on the
 * io scheduler and is observed on the computation scheduler. That work shows a progress dialog and
 * hides it with EmptyEvent in doFinally. Its outcome either replaces the backstack history or
 * posts screen events. Screens started for a result report back through handleActivityResult,
 * keyed by the request codes in the companion.
 */
package de.zalnolor.incontrol.application.entry.main

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.account.FriendStatusSource
import app.account.DalmeZoLoader
import auth.ActivationPendingState
import auth.AuthRepository
import auth.MekSession
import app.base.EmptyEvent
import app.base.ShowProgressDialogEvent
import app.gallatra.GallaTraSuccessFragmentArguments as GallaTraSuccessArguments
import app.gallatra.GallaTraSuccessNavigator
import app.entry.action.CloseAllAndStartDowntimeScreen
import app.entry.action.GallaTraSuccessEntryAction
import app.entry.action.EntryFlowAction
import app.entry.action.EntryViewAction
import app.entry.action.MekAccountDeletedAction
import app.entry.action.ParcelableFlag
import app.entry.action.ScheduleWelcomeStateBackgroundUpdate
import app.entry.action.ShowAccountSelection
import app.entry.action.ShowAccountTypeError
import app.entry.action.ResetEntryFlow
import app.entry.action.ShowEntryStart
import app.entry.action.ShowMekErrorDialog
import app.entry.action.ShowMekMigrationErrorDialog
import app.entry.action.ShowSendLinkDialog
import app.entry.action.ShowStateMessage
import app.entry.action.StartCustomerContractRegistration
import app.entry.action.StartDataLoadingFailedScreen
import app.entry.action.StartLoginProgressScreen
import app.entry.action.StartRegistrationAction
import app.entry.action.StartUnsupportedContractScreen
import app.entry.action.StateChangeEvent
import app.factory.AccountActivationFragmentArguments
import app.factory.ActionHandler
import de.HelpSupport
import app.logging.Logger
import app.login.LoginListener
import app.migrate.ResultListener
import app.migration.FriendContractMigrator
import app.navigation4.AccountActivationScreen
import app.navigation4.GallaTraSuccessScreen
import app.navigation4.HomeScreen
import app.navigation4.LoginMethodScreen
import app.navigation4.MigrateInfoScreen
import app.navigation4.NavigationKey
import app.navigation4.OnboardingScreen
import app.navigation4.SwitchContractScreen
import app.navigation5.ContractEventListener
import app.navigation5.SwitchContractArguments
import app.onboarding.ActionListener
import onboarding.ConfirmationListener
import app.onboarding.OnboardingArguments
import app.repository.AccountService
import app.repository.UserSettingsRepository
import app.resources.StringProvider
import app.screen.args.Finishable
import app.cysario.TrackingService
import ui.event.ScreenActions
import com.zhuinden.simplestack.Backstack
import com.zhuinden.simplestack.StateChange
import com.zhuinden.simplestack.StateChanger
import com.zhuinden.statebundle.StateBundle
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.api.model.ApiResponse
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException
import de.zalnolor.incontrol.application.BaseScreenViewModel
import de.zalnolor.incontrol.application.entry.contractmigrationsuccess.GallaTraSuccessLayout
import de.zalnolor.incontrol.application.onboarding.OnboardingFragmentAction
import de.zalnolor.incontrol.common.StateMessageType
import de.zalnolor.incontrol.data.events.ApiEvent
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.helpers.addDisposable
import de.zalnolor.incontrol.helpers.trackApiResponseError
import de.zalnolor.incontrol.tracking.KwhappAdjustEvent
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import de.zalnolor.incontrol.usecases.LogoutUserUseCase
import de.zalnolor.repository_contract.RepositoryException
import de.zalnolor.repository_contract.accounts.AccountMigrationResult
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Implements the callback interfaces of the entry screens and dialogs, so each user choice lands
 * here and is turned into a backstack change, a screen event or a new round of handleEntryAction.
 */
class EntryMainActivityViewModel(
    schedulerProvider: SchedulerProvider,
    private val handleDataSyncResultUseCase: DalmeZoLoader,
    private val logoutUserUseCase: LogoutUserUseCase,
    private val getAccountTypeUseCase: FriendStatusSource,
    val authRepository: AuthRepository,
    val stringResolver: StringProvider,
    val helpSupporter: HelpSupport,
    val accountsRepository: AccountService,
    private val accountMigrationInteractor: FriendContractMigrator,
    private val tracker: TrackingService,
    private val preferencesRepository: UserSettingsRepository
) : BaseScreenViewModel<Parcelable?, EntryViewAction>(uiThread = schedulerProvider),
    StateChanger,
    ActionListener,
    ActionHandler,
    ScreenActions,
    LoginListener,
    ResultListener,
    GallaTraSuccessNavigator,
    ContractEventListener,
    Finishable,
    ConfirmationListener {
    /**
     * Assigned a new Backstack in initialize; restoreState then refills its history from the saved
     * bundle.
     */
    lateinit var backstack: Backstack

    /**
     * Branches on the account type. A customer goes to the contract switch screen with its
     * customer number, and an unknown type goes there without one. An error shows its message, or
     * the generic one when that message is null. A friend starts the contract migration with a
     * progress dialog.
     */
    private fun checkAccountTypeForMigration() {
        subscribeSingle(getAccountTypeUseCase()
            ) { status: FriendStatusSource.FriendState ->
                when (status) {
                    is FriendStatusSource.FriendState.UserIsCustomer -> {
                        val arguments = SwitchContractArguments(status.customerNumber)
                        // Replacing the whole history rather than pushing means back navigation
                        // cannot return to the onboarding root.
                        backstack.setBackstackHistory(SwitchContractScreen(arguments))
                    }
                    is FriendStatusSource.FriendState.Error -> {
                        postScreenUiEvent(
                            ShowAccountTypeError(status.displayMessage ?: stringResolver.getString(
                                R.string.unknown_error_message)
                            )
                        )
                    }
                    is FriendStatusSource.FriendState.Unknown -> {
                        val arguments = SwitchContractArguments()
                        backstack.setBackstackHistory(SwitchContractScreen(arguments))
                    }
                    is FriendStatusSource.FriendState.UserIsFriend -> {
                        postCommonUiEvent(
                            ShowProgressDialogEvent(
                                stringResolver.getString(
                                    R.string.entry_login_migration_progress
                                )
                            )
                        )

                        // The container id is passed as the app API account id and the account id
                        // as the contract filter key; the result goes to
                        // handleContractsMigrationSucceeded or handleContractsMigrationError.
                        disposables.addDisposable(
                            accountMigrationInteractor.getMigration(
                                appApiAccountId = status.accountContainerId,
                                contractFilterKey = status.accountId
                            ).subscribeOn(uiThread.ioScheduler)
                                .observeOn(uiThread.computationScheduler)
                                .doFinally {
                                    // doFinally runs after success, error or disposal, so the
                                    // progress dialog posted above is always replaced.
                                    postCommonUiEvent(EmptyEvent)
                                }
                                .subscribe(::handleContractsMigrationSucceeded, ::handleContractsMigrationError)
                        )

                    }
                    is FriendStatusSource.FriendState.Loading ->
                        showErrorResource(StateMessageType.ERROR, R.string.error_no_network_connection)
                }
            }
    }

    /**
     * The migration action is passed as the override, so the identity check that follows shows the
     * migration success screen instead of starting data loading.
     */
    private fun handleContractsMigrationSucceeded(result: AccountMigrationResult) {
        loadMekIdentitiesAndStartDataLoading(GallaTraSuccessEntryAction(result))
    }

    /**
     * After a failed migration the user is logged out. handleLogoutResult then shows the migration
     * error dialog, and its result restarts the entry flow in handleActivityResult.
     */
    private fun handleContractsMigrationError(error: Throwable) {
        Logger.error(error, "Account migration failed, logging out of mEK and into app via app API")
        subscribeSingle(logoutUserUseCase.logout()
            ) { result -> handleLogoutResult(result) }
    }

    /**
     * Maps every load result to exactly one UI reaction. For example, an UnknownError whose
     * displayMessage is null shows the unknown_error_message string as an error state message.
     */
    private fun handleDataSyncResult(result: DalmeZoLoader.DalmeZoLoadResult) {
        when (result) {
            is DalmeZoLoader.DalmeZoLoadResult.UnknownError -> showMessage(
                StateMessageType.ERROR, result.displayMessage ?: stringResolver.getString(R.string.unknown_error_message))
            is DalmeZoLoader.DalmeZoLoadResult.ApiOffline -> postScreenUiEvent(CloseAllAndStartDowntimeScreen(result.displayMessage))
            is DalmeZoLoader.DalmeZoLoadResult.ApiVersionDeprecated -> showMessage(
                StateMessageType.ERROR, result.displayMessage ?: stringResolver.getString(R.string.api_deprecated_message))
            is DalmeZoLoader.DalmeZoLoadResult.DataLoaded, -> {
                // Each pending welcome state is scheduled before the overview is shown. An empty
                // list posts only ResetEntryFlow.
                for (state in result.pendingDalmeZoStates) {
                    postScreenUiEvent(ScheduleWelcomeStateBackgroundUpdate(state))
                }
                postScreenUiEvent(ResetEntryFlow)
            }
            is DalmeZoLoader.DalmeZoLoadResult.AccountNotActivated -> {
                postScreenUiEvent(ShowSendLinkDialog(result.displayMessage))
            }
            is DalmeZoLoader.DalmeZoLoadResult.AccountLocked -> showMessage(
                StateMessageType.ERROR, result.displayMessage ?: stringResolver.getString(R.string.unknown_error_message))
            is DalmeZoLoader.DalmeZoLoadResult.AccountHasNoContract -> {
                // Both contract cases open the same unsupported-contract screen with the server's
                // title and message.
                postScreenUiEvent(StartUnsupportedContractScreen(
                    result.displayTitle,
                    result.displayMessage
                ))
            }
            is DalmeZoLoader.DalmeZoLoadResult.AccountHasNoSupportedContract -> {
                postScreenUiEvent(StartUnsupportedContractScreen(
                    result.displayTitle,
                    result.displayMessage
                ))
            }
            is DalmeZoLoader.DalmeZoLoadResult.Offline -> {
                // Offline has no server message, so the local no-connection text is used for the
                // failure screen.
                val message = stringResolver.getString(R.string.error_no_network_connection)
                postScreenUiEvent(StartDataLoadingFailedScreen(message))
            }
            is DalmeZoLoader.DalmeZoLoadResult.WrongCredentials -> {
                postScreenUiEvent(StartDataLoadingFailedScreen(result.displayMessage))
            }
        }
    }

    /**
     * Either reference being present means the account is already linked. In that case, a
     * migration override shows the success screen and any other action starts data loading. When
     * both references are null, the account type check runs. Its migration path calls back here
     * with the migration action, so the second pass ends on the success screen.
     */
    private fun loadMekIdentitiesAndStartDataLoading(actionOverride: EntryFlowAction) {
        postCommonUiEvent(ShowProgressDialogEvent())

        disposables.addDisposable(
            accountsRepository.getMekIdentities()
                .subscribeOn(uiThread.ioScheduler)
                .observeOn(uiThread.computationScheduler)
                .doFinally {
                    postCommonUiEvent(EmptyEvent)
                }
                .subscribe({
                    if (it.powerCloudBusinessServiceReference != null || it.friendBusinessServiceReference != null) {
                        if (actionOverride is GallaTraSuccessEntryAction) {
                            // The when is exhaustive over the three migration results. For
                            // example, FRIEND_MIGRATED shows the FRIEND_MIGRATED layout.
                            val layout = when (actionOverride.migrationResult) {
                                AccountMigrationResult.CUSTOMER_MIGRATED -> GallaTraSuccessLayout.CUSTOMER_MIGRATED
                                AccountMigrationResult.FRIEND_MIGRATED -> GallaTraSuccessLayout.FRIEND_MIGRATED
                                AccountMigrationResult.CUSTOMER_AND_FRIEND_MIGRATED -> GallaTraSuccessLayout.CUSTOMER_AND_FRIEND_MIGRATED
                            }
                            val arguments = GallaTraSuccessArguments(layout = layout)
                            backstack.setBackstackHistory(GallaTraSuccessScreen(arguments))
                        } else {
                            startDataLoading()
                        }
                    } else {
                        checkAccountTypeForMigration()
                    }
                }, { error ->
                    handleMekIdentitiesLoadingFailed(error)
                })
        )
    }

    /**
     * RepositoryException is tested before IOException, and only errors of neither kind are logged
     * before the generic message is shown.
     */
    private fun handleMekIdentitiesLoadingFailed(error: Throwable) {
        when (error) {
            is RepositoryException -> showMessage(StateMessageType.ERROR, error.displayMessage
                ?: stringResolver.getString(R.string.unknown_error_message))
            is IOException -> showErrorResource(StateMessageType.ERROR, R.string.error_no_network_connection)
            else -> {
                Logger.error(
                    error,
                    "Failed to load MEK identities"
                )
                showErrorResource(StateMessageType.ERROR, R.string.unknown_error_message)
            }
        }
    }

    /**
     * Routes by session. A pending activation starts data loading whatever the action. A MEK
     * session with isMek loads identities. Any other MekSession opens activation, with the
     * selection flag true only for ShowAccountSelection. Every other session opens onboarding.
     */
    private fun handleEntryAction(action: EntryFlowAction) {
        when (val session = authRepository.getSession()) {
            is ActivationPendingState -> {
                startDataLoading()
            }
            is MekSession -> {
                if (session.isMek) {
                    loadMekIdentitiesAndStartDataLoading(action)
                } else {
                    val arguments = AccountActivationFragmentArguments(session.username, action is ShowAccountSelection)
                    backstack.setBackstackHistory(AccountActivationScreen(arguments))
                }
            }
            else -> {
                // Only two actions change the onboarding behaviour; every other action,
                // ShowEntryStart included, maps to DEFAULT.
                val onboardingAction = when (action) {
                    is MekAccountDeletedAction -> OnboardingFragmentAction.SHOW_MEK_ACCOUNT_DELETED_DIALOG
                    is StartRegistrationAction -> OnboardingFragmentAction.START_REGISTRATION
                    else -> OnboardingFragmentAction.DEFAULT
                }
                val arguments = OnboardingArguments(onboardingAction)
                backstack.setBackstackHistory(OnboardingScreen(arguments))
            }
        }
    }

    /**
     * On success the entry screen is refreshed, which reads the session again, so the newly
     * registered session decides the next screen.
     */
    private fun registerMekAccountAndMigrateAppApiContracts() {
        postCommonUiEvent(ShowProgressDialogEvent())

        disposables.addDisposable(
            authRepository.register()
                .subscribeOn(uiThread.ioScheduler)
                .observeOn(uiThread.computationScheduler)
                .doFinally {
                    postCommonUiEvent(EmptyEvent)
                }
                .subscribe(::refreshEntryScreen, ::handleRegistrationError)
        )
    }

    private fun refreshEntryScreen() {
        handleEntryAction(ShowEntryStart)
    }

    /**
     * A cancelled registration is only logged at debug level and shows no dialog. Other failures
     * open the error dialog under GenericActionErrorRequestCode, whose call-support result retries
     * registration.
     */
    private fun handleRegistrationError(error: Throwable) {
        if (error is CancellationException) {
            Logger.debug(error, "Registration cancelled")
        } else {
            Logger.error(error, "Registration failed")
            postScreenUiEvent(ShowMekErrorDialog(GenericActionErrorRequestCode))
        }
    }

    /**
     * Replaces the whole history of the backstack with the given keys.
     */
    private fun Backstack.setBackstackHistory(vararg navigationKeys: NavigationKey) {

        // REPLACE swaps the full history in one state change; the last key given ends up on top.
        setHistory(listOf(*navigationKeys), StateChange.REPLACE)
    }

    override fun navigateToOnboardingAfterLogout() {
        // Replaces the history rather than pushing, so after logout back navigation cannot reach
        // screens of the old session.
        backstack.setBackstackHistory(LoginMethodScreen())
    }

    override fun handle(action: EntryFlowAction) {
        handleEntryAction(action)
    }

    override fun handleStateChange(stateChange: StateChange?, completionCallback: StateChanger.Callback) {
        // The actual view swap happens where this event is received, which must invoke
        // completionCallback or the backstack waits and queues later changes.
        postScreenUiEvent(StateChangeEvent(stateChange, completionCallback))
    }

    override fun onCustomerNumberSelected(accountId: Long?) {
        // The result of this registration arrives in handleActivityResult under
        // CustomerContractRegistrationResultCode.
        postScreenUiEvent(StartCustomerContractRegistration(CustomerContractRegistrationResultCode, accountId))
    }

    /** The user logs in with the e-mail and password of the older app account. */
    fun showLogin() = backstack.goTo(HomeScreen())

    override fun startDataLoading() {
        // Data loading runs in a separate screen started for a result; its outcome returns under
        // ApiEventRequest in handleActivityResult.
        postScreenUiEvent(StartLoginProgressScreen(ApiEventRequest))
    }

    /** Leaving the migration success screen goes on to the data loading it was shown instead of. */
    override fun navigateBack() = startDataLoading()

    /** The entry flow finishes by loading the account's data, which then opens the main screen. */
    override fun finish2() = startDataLoading()

    /**
     * Resolves the string resource and shows it through showMessage.
     */
    fun showErrorResource(type: StateMessageType, errorResource: Int) {
        showMessage(type, stringResolver.getString(errorResource))
    }

    /**
     * Every state message, success or error, is posted as a ShowStateMessage screen event.
     */
    fun showMessage(type: StateMessageType, message: String) {
        postScreenUiEvent(ShowStateMessage(type, message))
    }

    /** The activation link asked for from the send-link dialog is on its way to the account's e-mail. */
    fun onActivationLinkSent() {
        // Shown as a SUCCESS state message, not as an error.
        showErrorResource(StateMessageType.SUCCESS, R.string.entry_activation_link_sent)
    }

    /** The send-link request failed: the server's message, the missing connection or the generic one. */
    fun onActivationLinkFailed(error: Throwable) {
        // Uses the same error order as handleMekIdentitiesLoadingFailed: repository message, then
        // no connection, then logged generic error.
        when (error) {
            is RepositoryException -> showMessage(StateMessageType.ERROR, error.displayMessage
                ?: stringResolver.getString(R.string.unknown_error_message))
            is IOException -> showErrorResource(StateMessageType.ERROR, R.string.error_no_network_connection)
            else -> {
                Logger.error(error, "Sending the activation link failed")
                showErrorResource(StateMessageType.ERROR, R.string.unknown_error_message)
            }
        }
    }

    /**
     * Returns true for each request code handled here, even when its result code is ignored, and
     * false for any other code so the caller can handle it.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == ApiEventRequest) {
            // Null data or a missing extra leaves apiEvent null, so the error passed on below is
            // null too.
            val apiEvent = data?.getSerializableExtra(ApiEventResultKey) as ApiEvent<*, *>?
            val apiError = apiEvent?.apiError
            // An API error takes precedence over an exception: it is tracked and wrapped, and the
            // exception is used only when no API error exists.
            val error = if (apiError != null) {
                tracker.trackApiResponseError(apiError)
                ApiErrorException(apiError)
            } else {
                apiEvent?.exception
            }
            handleDataSyncResult(handleDataSyncResultUseCase.toLoadResult(resultCode, error))
        } else if (requestCode == CustomerContractRegistrationResultCode) {
            // Any other result code is ignored but the request still counts as handled.
            if (resultCode == CustomerContractRegistrationSuccessCode) {
                tracker.trackFirebaseEvent(KwhappFirebaseEvent.AccountActivation_success_customer)
                tracker.trackAdjustEvent(KwhappAdjustEvent.AccountActivation_success_customer)
                backstack.setBackstackHistory(HomeScreen())
            }
        } else if (requestCode == ActivationResult_Code) {
            // Result codes other than these two are ignored.
            when (resultCode) {
                ActivationResultsContractSelectionRequestedCode -> {
                    checkAccountTypeForMigration()
                }
                ActivationResultsLogoutUser -> {
                    subscribeSingle(logoutUserUseCase.logout()
                    ) { result -> handleLogoutResult(result) }
                }
            }
        } else if (requestCode == GenericActionErrorRequestCode) {
            if (resultCode == GenericActionOkWithCallSupportResultCode) {
                registerMekAccountAndMigrateAppApiContracts()
            }
        } else if (requestCode == MekMigrationErrorRequestCode) {
            // Whatever the dialog returned, the entry flow restarts from ShowEntryStart.
            handleEntryAction(ShowEntryStart)
        } else {
            return false
        }

        return true
    }

    /**
     * Logout success and failure lead to the same dialog, whose result code is handled in
     * handleActivityResult.
     */
    private fun handleLogoutResult(result: LogoutUserUseCase.LogoutUseCaseResult) {
        when (result) {
            is LogoutUserUseCase.LogoutUseCaseResult.LogoutSuccess,
            is LogoutUserUseCase.LogoutUseCaseResult.LogoutFailure -> {
                // Both outcomes show the same migration error dialog
                postScreenUiEvent(ShowMekMigrationErrorDialog(MekMigrationErrorRequestCode))
            }
        }
    }

    override fun isFragmentBased(): Boolean {
        return backstack.goBack()
    }

    override fun onCreated() {
        // The backstack must already be set up by initialize; once this view model is the state
        // changer, its changes are forwarded as StateChangeEvent.
        backstack.setStateChanger(this)
        preferencesRepository.clearCache().subscribe()
    }

    /**
     * Builds a fresh backstack whose root key depends on the session. Null extras, or enabled
     * not true, mean ShowEntryStart. For a pending activation or a MEK session, the work is
     * started asynchronously and onboarding is shown as the root until that work navigates away.
     */
    override fun initialize(extras: Parcelable?) {
        // Smart-casts extras; a non-null value of any other type throws ClassCastException here.
        extras as ParcelableFlag?
        val action = if (extras?.enabled == true) StartRegistrationAction else ShowEntryStart
        backstack = Backstack()
        // Mirrors handleEntryAction, but returns a root key instead of setting history, because
        // the backstack is not set up yet. Async work started here navigates away once it
        // completes.
        val initialKey: NavigationKey = when (val session = authRepository.getSession()) {
            is ActivationPendingState -> {
                startDataLoading()
                OnboardingScreen(OnboardingArguments())
            }
            is MekSession -> {
                if (session.isMek) {
                    loadMekIdentitiesAndStartDataLoading(action)
                    OnboardingScreen(OnboardingArguments())
                } else {
                    val activationArguments = AccountActivationFragmentArguments(session.username, action is ShowAccountSelection)
                    AccountActivationScreen(activationArguments)
                }
            }
            else -> {
                val onboardingAction = when (action) {
                    is MekAccountDeletedAction -> OnboardingFragmentAction.SHOW_MEK_ACCOUNT_DELETED_DIALOG
                    is StartRegistrationAction -> OnboardingFragmentAction.START_REGISTRATION
                    else -> OnboardingFragmentAction.DEFAULT
                }
                OnboardingScreen(OnboardingArguments(onboardingAction))
            }
        }
        // setup gives the fresh backstack its single root key before any state changer is
        // attached.
        backstack.setup(listOf(initialKey))
    }

    override fun restoreState(savedState: Bundle) {
        // History is restored only when a bundle was saved under BACKSTACK_KEY; otherwise the root
        // from initialize stays.
        super.restoreState(savedState)
        (savedState.get(BACKSTACK_KEY) as StateBundle?)?.also { backstack.fromBundle(it) }
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        // The backstack is saved under the same key that restoreState reads.
        outState.putParcelable(BACKSTACK_KEY, backstack.toBundle())
    }

    override fun onConfirmed() {
        // Pushes onboarding on top, so back returns to the current screen.
        backstack.goTo(OnboardingScreen(OnboardingArguments()))
    }

    override fun onDismiss() {
        // Dismissing restarts the flow from the current session.
        handleEntryAction(ShowEntryStart)
    }

    override fun onCancel() {
        // Tracks friend activation success before showing the generic friends success screen as
        // the only history entry.
        tracker.trackFirebaseEvent(KwhappFirebaseEvent.AccountActivation_success_friend)
        tracker.trackAdjustEvent(KwhappAdjustEvent.AccountActivation_success_friend)
        backstack.setBackstackHistory(GallaTraSuccessScreen(GallaTraSuccessArguments(GallaTraSuccessLayout.GENERIC_FRIENDS)))
    }

    override fun onConfirm() {
        // Confirming only pops the top screen.
        backstack.goBack()
    }

    override fun onApiError(apiError: ApiResponse) {
        tracker.trackApiResponseError(apiError)
        // A status of 0 is passed with the wrapped error, so the loader maps it like any other
        // failed load.
        handleDataSyncResult(handleDataSyncResultUseCase.toLoadResult(
            syncStatus = 0,
            error = ApiErrorException(apiError))
        )
    }

    override fun onRegistrationRequested() {
        registerMekAccountAndMigrateAppApiContracts()
    }

    override fun onCancel2() {
        // For a MekSession without isMek this opens activation with the selection flag set to
        // true.
        handleEntryAction(ShowAccountSelection)
    }

    override fun onConfirm2() {
        backstack.goTo(LoginMethodScreen())
    }

    override fun onRetry() {
        backstack.goTo(MigrateInfoScreen())
    }

    /**
     * Request codes select the branch in handleActivityResult, and result codes are compared only
     * within their request; the request codes are distinct, so branches never overlap.
     */
    private companion object {
        private const val BACKSTACK_KEY = "backstack"
        private const val ApiEventResultKey = "activity_result"
        private const val ApiEventRequest = 10001
        private const val CustomerContractRegistrationResultCode = 20005
        private const val CustomerContractRegistrationSuccessCode = 200
        private const val ActivationResult_Code = 20013
        private const val ActivationResultsContractSelectionRequestedCode = 10205
        private const val ActivationResultsLogoutUser = 10206
        private const val GenericActionErrorRequestCode = 20008
        private const val GenericActionOkWithCallSupportResultCode = 10302
        private const val MekMigrationErrorRequestCode = 20009
    }
}
