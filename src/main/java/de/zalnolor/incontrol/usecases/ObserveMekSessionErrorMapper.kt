/*
 * Maps a throwable from refreshing the mEK session to an AuthSessionChecker result, as a
 * one-argument function reference named mapError bound to an AuthSessionChecker.
 */
package de.zalnolor.incontrol.usecases

import app.account.AuthSessionChecker
import de.zalnolor.repository_contract.auth.MekAccountDeletedException
import logging.Logger
import kotlin.jvm.internal.FunctionReferenceImpl

class ObserveMekSessionErrorMapper(receiver: AuthSessionChecker) : FunctionReferenceImpl(
    1,
    receiver,
    AuthSessionChecker::class.java,
    "mapError",
    "mapError(Ljava/lang/Throwable;)Lde/zalnolor/incontrol/usecases/ObserveMekSessionUseCase\$UseCaseResult;",
    0
), Function1<Throwable, Any?> {

    override fun invoke(p1: Throwable): Any? {
        // A MekAccountDeletedException yields Unavailable without logging; every other throwable
        // is logged and yields Pending.
        return if (p1 is MekAccountDeletedException) {
            AuthSessionChecker.UseCaseResult.Unavailable
        } else {
            Logger.error(p1, "Failed to refresh mEK session")
            AuthSessionChecker.UseCaseResult.Pending
        }
    }
}
