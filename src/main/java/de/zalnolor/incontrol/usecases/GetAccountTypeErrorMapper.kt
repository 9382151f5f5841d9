/*
 * Maps a throwable from fetching the account type to a FriendStatusSource friend state, as a
 * one-argument function reference named mapError bound to a FriendStatusSource.
 */
package de.zalnolor.incontrol.usecases

import app.account.FriendStatusSource
import de.zalnolor.repository_contract.RepositoryException
import java.io.IOException
import kotlin.jvm.internal.FunctionReferenceImpl

class GetAccountTypeErrorMapper(receiver: FriendStatusSource) : FunctionReferenceImpl(
    1,
    receiver,
    FriendStatusSource::class.java,
    "mapError",
    "mapError(Ljava/lang/Throwable;)Lde/zalnolor/incontrol/usecases/GetAccountTypeUseCase\$UseCaseResult;",
    0
), Function1<Throwable, Any?> {

    override fun invoke(p1: Throwable): Any? {
        // Nothing is logged here: RepositoryException keeps its display message, IOException
        // becomes Loading, and any other throwable becomes an Error with no message.
        return when (p1) {
            is RepositoryException -> FriendStatusSource.FriendState.Error(p1.displayMessage)
            is IOException -> FriendStatusSource.FriendState.Loading
            else -> FriendStatusSource.FriendState.Error()
        }
    }
}
