/*
 * Maps a throwable from sending DalmeZo data to a DnbInteractor state, as a one-argument function
 * reference named mapError bound to a DnbInteractor.
 */
package de.zalnolor.incontrol.usecases

import app.account.DnbInteractor
import de.zalnolor.repository_contract.RepositoryException
import logging.Logger
import java.io.IOException
import kotlin.jvm.internal.FunctionReferenceImpl

class DalmeZoSendDataErrorMapper(receiver: DnbInteractor) : FunctionReferenceImpl(
    1,
    receiver,
    DnbInteractor::class.java,
    "mapError",
    "mapError(Ljava/lang/Throwable;)Lde/zalnolor/incontrol/usecases/DalmeZoSendDataUseCase\$UseCaseResult;",
    0
), Function1<Throwable, Any?> {

    /**
     * Each throwable yields a state: RepositoryException keeps its display message, IOException
     * becomes Loading, and anything else is logged and becomes a message-less Error.
     */
    override fun invoke(p1: Throwable): Any? {
        return when (p1) {
            is RepositoryException -> DnbInteractor.State.Error(p1.displayMessage)
            is IOException -> DnbInteractor.State.Loading
            else -> {
                Logger.error(p1, "Failed to send data")
                DnbInteractor.State.Error()
            }
        }
    }
}
