/*
 * Maps a throwable from resending the mEK activation email to an EmailResendChecker resend state,
 * as a one-argument function reference named mapError bound to an EmailResendChecker.
 */
package de.zalnolor.incontrol.usecases

import app.account.EmailResendChecker
import de.zalnolor.repository_contract.RepositoryException
import logging.Logger
import java.io.IOException
import kotlin.jvm.internal.FunctionReferenceImpl

class ResendMekActivationEmailErrorMapper(receiver: EmailResendChecker) : FunctionReferenceImpl(
    1,
    receiver,
    EmailResendChecker::class.java,
    "mapError",
    "mapError(Ljava/lang/Throwable;)Lde/zalnolor/incontrol/usecases/ResendMekActivationEmailUseCase\$UseCaseResult;",
    0
), Function1<Throwable, Any?> {

    /**
     * RepositoryException keeps its display message and IOException returns the state to Idle,
     * both unlogged; anything else is logged and becomes an Error with a null message.
     */
    override fun invoke(p1: Throwable): Any? {
        return when (p1) {
            is RepositoryException -> EmailResendChecker.ResendState.Error(p1.displayMessage)
            is IOException -> EmailResendChecker.ResendState.Idle
            else -> {
                Logger.error(p1, "Failed to resend mEK activation email")
                EmailResendChecker.ResendState.Error(null)
            }
        }
    }
}
