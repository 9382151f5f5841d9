package app.auth.session

/**
 * Function that maps the tokens from the LoginCallable to a completable that saves them in the session.
 */
class LoginTokenMapper(
    val repository: AuthRepository,
    val username: String
) : bm.n_2<TokenResponse, gm.c_2> {

    /**
     * Stores nothing itself. Saving happens only when SaveLoginTokensAction.run is called.
     */
    override fun apply(responseBody: TokenResponse): gm.c_2 {
        return gm.c_2(SaveLoginTokensAction(this, responseBody))
    }

}
