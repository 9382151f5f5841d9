package app.account

import auth.AuthRepository
import de.zalnolor.incontrol.helpers.SchedulerProvider

class AuthSessionChecker(
    private val authRepository: AuthRepository,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Outcome of a session check; only LoggedIn satisfies LoggedInPredicate.
     */
    sealed class AuthCheckResult {
        object LoggedIn : AuthCheckResult()
        object Unavailable : AuthCheckResult()
        object LoginRequired : AuthCheckResult()
        object Pending : AuthCheckResult()
    }
}
