package app.account

import auth.AuthRepository
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.usecases.ObserveMekSessionErrorMapper
import de.zalnolor.incontrol.usecases.ObserveMekSessionMapper
import io.reactivex.Observable

class AuthSessionChecker(
    private val authRepository: AuthRepository,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Watches the mEK session while the account waits for its activation: each refresh gives its
     * state, and a failed refresh or a deleted account ends the watch with a result.
     */
    operator fun invoke(): Observable<UseCaseResult> {
        return authRepository.observeSession()
            .map { session -> ObserveMekSessionMapper(this).invoke(session) as UseCaseResult }
            .onErrorReturn { error -> ObserveMekSessionErrorMapper(this).invoke(error) as UseCaseResult }
            .subscribeOn(schedulerProvider.ioScheduler)
    }

    /**
     * Outcome of a session check; only LoggedIn satisfies LoggedInPredicate.
     */
    sealed class UseCaseResult {
        object LoggedIn : UseCaseResult()
        object Unavailable : UseCaseResult()
        object LoginRequired : UseCaseResult()
        object Pending : UseCaseResult()
    }
}
