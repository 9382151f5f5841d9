package app.auth.session

import auth.ActivationPendingState

/**
 * Function that maps the tokens from the RefreshTokenCallable to a completable that saves them in the session.
 */
class RefreshTokenMapper(
    val repository: AuthRepository,
    val session: ActivationPendingState
) : bm.n_2<TokenResponse, gm.c_2> {

    /**
     * Stores nothing itself. Saving happens only when SaveRefreshedTokensAction.run is called.
     */
    override fun apply(responseBody: TokenResponse): gm.c_2 {
        return gm.c_2(SaveRefreshedTokensAction(this, responseBody))
    }

}
