package de.zalnolor.incontrol.usecases

import app.account.ProvidersPresenter
import de.zalnolor.repository_contract.RepositoryException
import logging.Logger2
import java.io.IOException
import kotlin.jvm.internal.FunctionReferenceImpl

class GetPreviousProvidersErrorMapper(receiver: ProvidersPresenter) : FunctionReferenceImpl(
    1,
    receiver,
    ProvidersPresenter::class.java,
    "mapError",
    "mapError(Ljava/lang/Throwable;)Lde/zalnolor/incontrol/usecases/GetPreviousProvidersUseCase\$UseCaseResult;",
    0
), Function1<Throwable, Any?> {

    /**
     * A RepositoryException keeps its error message and an IOException means network trouble. Only
     * other, unexpected errors are logged.
     */
    override fun invoke(p1: Throwable): Any? {
        return when (p1) {
            is RepositoryException -> ProvidersPresenter.UseCaseResult.Failure(p1.displayMessage)
            is IOException -> ProvidersPresenter.UseCaseResult.NetworkError
            else -> {
                Logger2.error(p1, "Failed to fetch provider list")
                ProvidersPresenter.UseCaseResult.Failure()
            }
        }
    }
}
