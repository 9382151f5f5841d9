/*
 * Save action for refresh: stores the new tokens, keeping the username of the session being
 * refreshed.
 */
package app.auth.session

class SaveRefreshedTokensAction(
    private val parent: RefreshTokenMapper,
    private val responseBody: TokenResponse
) : io.reactivex.functions.Action {

    override fun run() {
        AuthRepository.saveTokens(parent.repository, parent.session.username, responseBody)
    }

}
