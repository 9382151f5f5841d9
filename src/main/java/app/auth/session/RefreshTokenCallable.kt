package app.auth.session

import auth.ActivationPendingState
import retrofit2.Response
import java.util.concurrent.Callable

/**
 * Callable for retrieving tokens from a refresh token. This will not update the given session.
 * Be sure to use the resulting token to update the session.
 */
class RefreshTokenCallable(
    val repository: AuthRepository,
    val session: ActivationPendingState
) : Callable<Response<TokenResponse>> {

    /**
     * Blocks the calling thread. Only the refresh token is sent, and the username is taken from
     * session when the new tokens are saved.
     */
    override fun call(): Response<TokenResponse> {
        return repository.oAuthApi.refresh(
            repository.apiEnvironment.clientId,
            repository.apiEnvironment.clientSecret,
            "Android device",
            session.refreshToken,
            "refresh_token"
        ).execute()
    }

}
