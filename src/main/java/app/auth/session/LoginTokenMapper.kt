package app.auth.session

/**
 * Function that maps the tokens from the LoginCallable to a completable that saves them in the session.
 */
class LoginTokenMapper(
    val repository: AuthRepository,
    val username: String
) : io.reactivex.functions.Function<TokenResponse, io.reactivex.Completable> {

    /**
     * Stores nothing itself. Saving happens only when SaveLoginTokensAction.run is called.
     */
    override fun apply(responseBody: TokenResponse): io.reactivex.Completable {
        return io.reactivex.Completable.fromAction(SaveLoginTokensAction(this, responseBody))
    }

}
