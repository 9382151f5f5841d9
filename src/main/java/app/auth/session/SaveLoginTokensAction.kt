package app.auth.session

class SaveLoginTokensAction(
    private val parent: LoginTokenMapper,
    private val responseBody: TokenResponse
) : bm.a_2 {

    /**
     * Throws RuntimeException if the response lacks either token.
     */
    override fun run() {
        AuthRepository.saveTokens(parent.repository, parent.username, responseBody)
    }

}
