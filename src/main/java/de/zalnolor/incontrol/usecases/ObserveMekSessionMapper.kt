/*
 * Maps an emitted mEK session to an AuthSessionChecker result, as a one-argument function
 * reference named mapSession bound to an AuthSessionChecker.
 */
package de.zalnolor.incontrol.usecases

import app.account.AuthSessionChecker
import auth.MekSession
import kotlin.jvm.internal.FunctionReferenceImpl

class ObserveMekSessionMapper(receiver: AuthSessionChecker) : FunctionReferenceImpl(
    1,
    receiver,
    AuthSessionChecker::class.java,
    "mapSession",
    "mapSession(Lde/zalnolor/repository_contract/auth/MekSession;)Lde/zalnolor/incontrol/usecases/ObserveMekSessionUseCase\$UseCaseResult;",
    0
), Function1<MekSession, Any?> {

    override fun invoke(p1: MekSession): Any? {
        // The session's isValid flag alone decides: true gives LoggedIn, false gives
        // LoginRequired.
        return if (p1.isValid) {
            AuthSessionChecker.UseCaseResult.LoggedIn
        } else {
            AuthSessionChecker.UseCaseResult.LoginRequired
        }
    }
}
