package app.auth.session

import auth.ActivationPendingState

/**
 * Function that maps the tokens from the RefreshTokenCallable to a completable that saves them in the session.
 */
class RefreshTokenMapper(
    val repository: AuthRepository,
    val session: ActivationPendingState
) : io.reactivex.functions.Function<TokenResponse, io.reactivex.Completable> {

    /**
     * Stores nothing itself. Saving happens only when SaveRefreshedTokensAction.run is called.
     */
    override fun apply(responseBody: TokenResponse): io.reactivex.Completable {
        return io.reactivex.Completable.fromAction(SaveRefreshedTokensAction(this, responseBody))
    }

}
