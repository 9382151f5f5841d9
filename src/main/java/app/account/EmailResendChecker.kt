package app.account

import app.repository.AccountService
import app.repository.UserSettingsRepository
import auth.AuthRepository
import auth.MekSession
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.usecases.ResendMekActivationEmailErrorMapper
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import io.reactivex.Single

class EmailResendChecker(
    private val authRepository: AuthRepository,
    private val accountsRepository: AccountService,
    private val schedulerProvider: SchedulerProvider,
    val preferencesRepository: UserSettingsRepository

) {

    sealed class ResendState {
        object Idle : ResendState()
        /**
         * nextResendPossibleAt is the earliest time a new activation mail may be requested.
         */
        data class EmailSent(val nextResendPossibleAt: Instant) : ResendState()
        /**
         * Carries the same earliest resend time as EmailSent, so the caller can show how long to
         * wait.
         */
        data class ResendingNotAllowedYet(val nextResendPossibleAt: Instant) : ResendState()
        data class Error(val displayMessage: String?) : ResendState()
    }

    /**
     * Resends the activation e-mail of the signed-in mEK account, at most once per
     * [MIN_RESEND_INTERVAL] since the last resend (ResendGateMapper).
     */
    operator fun invoke(): Single<ResendState> {
        val session = authRepository.getMekSession()
            ?: return Single.error(IllegalStateException("No mEK session available"))
        val gate = ResendGateMapper(this, session)
        return preferencesRepository.getOptionalLastLogin()
            .flatMap { lastResendAt -> gate.apply(lastResendAt) }
            .onErrorReturn { error -> ResendMekActivationEmailErrorMapper(this).invoke(error) as ResendState }
            .subscribeOn(schedulerProvider.ioScheduler)
    }

    companion object {
        /**
         * Added to the current time to give nextResendPossibleAt after a successful send.
         */
        private val RESEND_DELAY = Duration.ofSeconds(30)

        /** The least time between two resends: [RESEND_DELAY]. */
        val MIN_RESEND_INTERVAL: Duration get() = RESEND_DELAY

        /** Sends the activation e-mail, then records the resend (ResendCooldownCallable). */
        @JvmStatic
        fun resendStateFor(checker: EmailResendChecker, session: MekSession): Single<ResendState> =
            checker.accountsRepository
                .activateAccount(session.token)
                .andThen(Single.defer(ResendCooldownCallable(checker)))

        // Triggers the activation mail for the session's account and then reports the sent state
        @JvmStatic
        fun sendActivationEmail(checker: EmailResendChecker, session: MekSession): Single<ResendState> =
            checker.accountsRepository
                .activateAccount(session.token)
                .toSingle { ResendState.EmailSent(Instant.now().plus(RESEND_DELAY)) }
    }
}
