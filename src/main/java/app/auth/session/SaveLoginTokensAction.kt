/*
 * Save action for login: stores both tokens under the username the mapper captured.
 */
package app.auth.session

class SaveLoginTokensAction(
    private val parent: LoginTokenMapper,
    private val responseBody: TokenResponse
) : io.reactivex.functions.Action {

    override fun run() {
        AuthRepository.saveTokens(parent.repository, parent.username, responseBody)
    }

}
