package app.auth.session

import retrofit2.Response
import java.util.concurrent.Callable

/**
 * Callable for retrieving tokens from a login.
 * Be sure to use the resulting token to update the session.
 */
class LoginCallable(
    val repository: AuthRepository,
    val rememberMe: Boolean,
    val username: String, val password: String
) : Callable<Response<TokenResponse>> {

    override fun call(): Response<TokenResponse> {
        // The cache is set from rememberMe before the request is sent. It stays set even if the
        // login fails or throws.
        repository.sessionStore.sessionCache.setLazy(rememberMe)
        // execute() blocks the calling thread. Non-2xx replies come back as a Response, while
        // network failures throw.
        return repository.oAuthApi.login(
            repository.apiEnvironment.clientId,
            repository.apiEnvironment.clientSecret,
            "Android device",
            username,
            password,
            "password"
        ).execute()
    }

}
