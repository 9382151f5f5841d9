package app.account

import app.repository.AccountService
import app.repository.UserSettingsRepository
import auth.AuthRepository
import auth.MekSession
import de.zalnolor.incontrol.helpers.SchedulerProvider
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import io.reactivex.Single

class EmailResendChecker(
    private val authRepository: AuthRepository,
    private val accountsRepository: AccountService,
    private val schedulerProvider: SchedulerProvider,
    private val preferencesRepository: UserSettingsRepository

) {

    sealed class ResendState {
        object Idle : ResendState()
        /**
         * nextResendPossibleAt is the earliest time a new activation mail may be requested.
         */
        data class EmailSent(val nextResendPossibleAt: Instant?) : ResendState()
        /**
         * Carries the same earliest resend time as EmailSent, so the caller can show how long to
         * wait.
         */
        data class ResendingNotAllowedYet(val nextResendPossibleAt: Instant?) : ResendState()
        data class Error(val displayMessage: String?) : ResendState()
    }

    companion object {
        /**
         * Added to the current time to give nextResendPossibleAt after a successful send.
         */
        private val RESEND_DELAY = Duration.ofSeconds(30)

        // Triggers the activation mail for the session's account and then reports the sent state
        @JvmStatic
        fun sendActivationEmail(checker: EmailResendChecker, session: MekSession): Single<ResendState> =
            checker.accountsRepository
                .activateAccount(session.token)
                .toSingle { ResendState.EmailSent(Instant.now().plus(RESEND_DELAY)) }
    }
}
