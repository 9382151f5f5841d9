/*
 * Maps a throwable from loading previous providers to a GetPreviousProvidersUseCase providers
 * state, as a one-argument function reference named mapError bound to that use case.
 */
package de.zalnolor.incontrol.usecases

import domain.GetPreviousProvidersUseCase
import de.zalnolor.repository_contract.RepositoryException
import logging.Logger
import java.io.IOException
import kotlin.jvm.internal.FunctionReferenceImpl

class GetPreviousProvidersErrorMapper(receiver: GetPreviousProvidersUseCase) : FunctionReferenceImpl(
    1,
    receiver,
    GetPreviousProvidersUseCase::class.java,
    "mapError",
    "mapError(Ljava/lang/Throwable;)Lde/zalnolor/incontrol/usecases/GetPreviousProvidersUseCase\$UseCaseResult;",
    0
), Function1<Throwable, Any?> {

    override fun invoke(p1: Throwable): Any? {
        // RepositoryException keeps its display message and IOException becomes Loading; neither
        // is logged.
        return when (p1) {
            is RepositoryException -> GetPreviousProvidersUseCase.ProvidersState.Error(p1.displayMessage)
            is IOException -> GetPreviousProvidersUseCase.ProvidersState.Loading
            else -> {
                // Only unexpected throwables reach the log, then surface as an Error with a null
                // message.
                Logger.error(p1, "Failed to fetch provider list")
                GetPreviousProvidersUseCase.ProvidersState.Error(null)
            }
        }
    }
}
