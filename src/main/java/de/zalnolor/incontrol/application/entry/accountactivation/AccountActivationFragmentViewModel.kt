/*
 * Drives account activation by watching the session and moving to another entry screen once it
 * reaches a final state. The fragment switches observation on and off through resumed and
 * refreshSessionObservation. sessionCompleted stops it for good on a final result or during a
 * logout. Changing the e-mail logs out and, on failure, posts an error dialog whose result comes
 * back through handleActivityResult. Resending the mail starts a per-second countdown that gates
 * resendAllowed.
 */
package de.zalnolor.incontrol.application.entry.accountactivation

import app.factory.AccountActivationFragmentArguments
import app.factory.RefreshEntryScreen
import app.factory.ScreenAction
import app.factory.ShowMekErrorDialog
import app.cysario.TrackingService
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.BaseScreenViewModel
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.helpers.addDisposable
import de.zalnolor.incontrol.tracking.KwhappAdjustEvent
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import de.zalnolor.incontrol.usecases.LogoutUserUseCase
import app.account.AuthSessionChecker as ObserveMekSessionUseCase
import io.reactivex.disposables.Disposable
import app.entry.action.ShowAccountSelection
import app.entry.action.ShowEntryLogin
import app.entry.action.ShowEntryOverview
import app.entry.action.ShowEntryStart
import app.ui.NonNullLiveData
import logging.Logger
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import io.reactivex.Observable
import app.resources.StringProvider
import app.account.EmailResendChecker
import java.util.concurrent.TimeUnit

class AccountActivationFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    val resendMekActivationEmailUseCase: EmailResendChecker,
    val observeMekSessionUseCase: ObserveMekSessionUseCase,
    val logoutUserUseCase: LogoutUserUseCase,
    val stringResolver: StringProvider,
    val tracker: TrackingService,
) : BaseScreenViewModel<Parcelable, ScreenAction>(schedulerProvider) {
    /**
     * Kept outside disposables so it can be replaced on every refresh; onCleared disposes it
     * explicitly.
     */
    var sessionSubscription: Disposable? = null
    var email: String? = null
    /**
     * Chooses the target after activation: account selection when true, entry start otherwise.
     */
    var loginAfterActivation = false
    /**
     * Seconds left before another resend; starts at 0, so resending is allowed at first.
     */
    @JvmField val countdownSeconds = NonNullLiveData(0L)
    var resumed = false
    /**
     * Once true, refreshSessionObservation no longer subscribes, even while resumed.
     */
    var sessionCompleted = false
    @JvmField val resendAllowed: LiveData<Boolean> = Transformations.map(countdownSeconds) { it == 0L }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // 20007 is the request code of the error dialog posted when logout fails in changeEmail;
        // returning true marks the result as consumed even when resultCode is not 10302.
        return when (requestCode) {
            20007 -> {
                if (resultCode == 10302) {
                    changeEmail()
                }
                true
            }

            else -> false
        }
    }

    override fun initialize(arguments: Parcelable) {
        (arguments as AccountActivationFragmentArguments).run {
            email = this.loggedInUsername
            loginAfterActivation = this.isNewAccount
        }
    }

    fun refreshSessionObservation() {
        // Disposing first makes repeated calls harmless: at most one observation is live, and none
        // while paused or completed.
        sessionSubscription?.dispose()
        sessionSubscription = null
        if (resumed && !sessionCompleted) {
            sessionSubscription = observeMekSessionUseCase
                .invoke()
                .subscribe(::handleObserveMekSessionResult)
        }
    }

    private fun handleObserveMekSessionResult(authCheckResult: ObserveMekSessionUseCase.UseCaseResult) {
        when (authCheckResult) {
            is ObserveMekSessionUseCase.UseCaseResult.LoggedIn -> {
                // Marking completion before refreshing disposes this observation, so later
                // emissions cannot post a second navigation.
                sessionCompleted = true
                refreshSessionObservation()

                // Fire appropriate tracking events
                tracker.trackFirebaseEvent(KwhappFirebaseEvent.AccountActivation_success_mek)
                tracker.trackAdjustEvent(KwhappAdjustEvent.AccountActivation_success_mek)

                val action = if (loginAfterActivation) ShowAccountSelection else ShowEntryStart
                postScreenUiEvent(RefreshEntryScreen(action))
            }

            is ObserveMekSessionUseCase.UseCaseResult.LoginRequired -> Logger.debug("Account not yet activated")

            is ObserveMekSessionUseCase.UseCaseResult.Unavailable -> {
                Logger.info("mEK account deleted, logging out user")
                sessionCompleted = true
                refreshSessionObservation()
                // Both logout outcomes end on the login screen; a failure is only logged.
                subscribeSingle(logoutUserUseCase.logout()) {
                    when (it) {
                        is LogoutUserUseCase.LogoutUseCaseResult.LogoutSuccess -> postScreenUiEvent(
                            RefreshEntryScreen(
                                ShowEntryLogin,
                            ),
                        )

                        is LogoutUserUseCase.LogoutUseCaseResult.LogoutFailure -> {
                            Logger.warn("Ignoring logout error")
                            postScreenUiEvent(RefreshEntryScreen(ShowEntryLogin))
                        }
                    }
                }
            }

            is ObserveMekSessionUseCase.UseCaseResult.Pending -> {
                sessionCompleted = true
                refreshSessionObservation()
                postScreenUiEvent(RefreshEntryScreen(ShowEntryStart))
            }
        }
    }

    /** Resends the activation e-mail of the mEK session; the result starts the resend countdown. */
    fun resendEmail() {
        // Both EmailSent and ResendingNotAllowedYet start the countdown.
        subscribeSingle(resendMekActivationEmailUseCase(), onSuccess = ResendEmailResultHandler(this))
    }

    fun changeEmail() {
        // Stops observing during logout so a session result cannot navigate away in the middle of
        // it.
        sessionCompleted = true
        refreshSessionObservation()
        subscribeSingle(logoutUserUseCase.logout()) {
            when (it) {
                is LogoutUserUseCase.LogoutUseCaseResult.LogoutSuccess -> postScreenUiEvent(
                    RefreshEntryScreen(
                        ShowEntryOverview,
                    ),
                )

                is LogoutUserUseCase.LogoutUseCaseResult.LogoutFailure -> {
                    postScreenUiEvent(
                        ShowMekErrorDialog(
                            requestCode = 20007,
                        ),
                    )
                    // Logout failed, so observation resumes, provided the screen is still resumed.
                    sessionCompleted = false
                    refreshSessionObservation()
                }
            }
        }
    }

    fun startCountdown(nextResendPossibleAt: Instant) {
        // Example: now 10:00:00.4 and next resend at 10:00:05 gives 4.6 s, whose whole seconds are
        // 4, plus 1 gives 5. A target 0.4 s in the past gives -1 + 1 = 0, which takes the else
        // branch.
        val countdownTo = Duration.between(Instant.now(), nextResendPossibleAt).seconds + 1
        if (countdownTo > 0) {
            require(countdownTo >= 0) { "startFrom must be positive or zero" }
            // With countdownTo 5 the range emits -5 through 0 at one-second steps with no initial
            // delay, so 5, 4, 3, 2, 1, 0 are posted. postValue is used because the values arrive
            // on the computation scheduler.
            disposables.addDisposable(
                // Counts from -countdownTo up to 0 and negates, so the emitted values run down to 0
                Observable.intervalRange(-countdownTo, countdownTo + 1, 0, 1, TimeUnit.SECONDS, uiThread.computationScheduler)
                    .map { value: Long -> -value }
                    .subscribe { countdownSeconds.postValue(it) }
            )
        } else {
            countdownSeconds.postValue(0L)
        }
    }

    // MARK: Lifecycle
    override fun onCleared() {
        super.onCleared()
        // super.onCleared is not shown to handle sessionSubscription, since it is not in
        // disposables, so it is disposed here.
        sessionSubscription?.dispose()
        sessionSubscription = null
    }

    // MARK: ResultHandler
    private class ResendEmailResultHandler(
        private val model: AccountActivationFragmentViewModel,
    ) : (EmailResendChecker.ResendState) -> Unit {
        override fun invoke(result: EmailResendChecker.ResendState) {
            when (result) {
                is EmailResendChecker.ResendState.ResendingNotAllowedYet -> {
                    model.startCountdown(result.nextResendPossibleAt)
                }

                is EmailResendChecker.ResendState.Idle -> {
                    // Idle is reported as a missing network connection.
                    model.showError(model.stringResolver.getString(R.string.error_no_network_connection))
                }

                is EmailResendChecker.ResendState.Error -> {
                    // Uses the server message when present, otherwise the generic unknown-error
                    // text.
                    model.showError(result.displayMessage ?: model.stringResolver.getString(R.string.unknown_error_message))
                }

                is EmailResendChecker.ResendState.EmailSent -> {
                    Logger.debug("Successfully requested resend of activation email")
                    model.startCountdown(result.nextResendPossibleAt)
                }
            }
        }
    }
}
