/*
 * Builds one Retrofit OAuth client and keeps the app API session in an AppApiSessionStore. login
 * and refreshSession each wrap a blocking Retrofit call in a Single that runs only on subscription
 * and turn a reply without a body into an HttpException. They then hand the TokenResponse to a
 * mapper whose Completable calls saveTokens. Nothing is stored until that Completable is
 * subscribed and the reply carries both tokens.
 */
package app.auth.session

import app.api.ResponseBodyMapper
import app.api2.SubscriptionKeyInterceptor
import environment.AppApiEnvironment
import auth.ActivationPendingState
import bralatix.SecurityCipher as UsernameCrypto
import com.google.gson.GsonBuilder
import de.zalnolor.incontrol.api.RequestPreparationInterceptor
import de.zalnolor.incontrol.data.local.SharedPreference
import de.zalnolor.repository.auth.apphttpapi.AppApiSessionStore
import de.zalnolor.repository.auth.apphttpapi.OAuthApi
import okhttp3.logging.HttpLoggingInterceptor
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Holds the OAuth API client and the stored app API session.
 */
class AuthRepository(
        sharedPreference: SharedPreference,
        val apiEnvironment: AppApiEnvironment,
        requestPreparationInterceptor: RequestPreparationInterceptor,
        apiSecurityInterceptor: SubscriptionKeyInterceptor,
        loggingInterceptor: Optional<HttpLoggingInterceptor>) {

    /**
     * Store holding the current session
     */
    val sessionStore = AppApiSessionStore(sharedPreference, UsernameCrypto())
    /**
     * Retrofit HTTP Communication
     */
    val oAuthApi: OAuthApi = run {
        val builder = okhttp3.OkHttpClient.Builder()
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)

        // OkHttp runs application interceptors in the order they are added, so request preparation
        // happens before the subscription key interceptor sees the request.
        builder.addInterceptor(requestPreparationInterceptor)
        builder.addInterceptor(apiSecurityInterceptor)

        // A network interceptor sees only calls that reach the network; with an empty Optional
        // nothing is logged.
        loggingInterceptor.ifPresent { builder.addNetworkInterceptor(it) }

        val client = builder.build()

        val gson = GsonBuilder().create()

        Retrofit.Builder()
            .baseUrl(apiEnvironment.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(OAuthApi::class.java)
    }

    /**
     * Logs in with the OAuth password grant and stores the received tokens as the session. With
     * remember unset, the session is kept only while the app runs.
     */
    fun login(username: String, password: String, remember: Boolean): Completable {
        return Single.fromCallable(LoginCallable(this, remember, username, password))
            .map { response -> ResponseBodyMapper.unwrap(response) ?: throw HttpException(response) }
            .flatMapCompletable(LoginTokenMapper(this, username))
    }

    /**
     * Renews the tokens of the stored session with its refresh token.
     */
    fun refreshSession(): Completable {
        return Completable.defer {
            // Reading the session inside defer looks it up again at each subscription, and a
            // missing session becomes an error of the Completable rather than a throw from this
            // call.
            val session = sessionStore.session ?: throw IllegalStateException("No app API session")
            Single.fromCallable(RefreshTokenCallable(this, session))
                .map { response -> response.body() ?: throw HttpException(response) }
                .flatMapCompletable(RefreshTokenMapper(this, session))
        }
    }

    fun saveSession(session: ActivationPendingState?) {
        sessionStore.session = session
    }

    companion object {
        @JvmStatic
        fun saveTokens(repository: AuthRepository, username: String, responseBody: TokenResponse) {
            // A missing token throws inside the save action, so the Completable fails and this
            // call never reaches saveSession.
            responseBody.accessToken ?: throw RuntimeException("Access token is null")
            responseBody.refreshToken ?: throw RuntimeException("Refresh token is null")
            // On refresh the username comes from the old session, so it carries over while both
            // tokens are replaced.
            repository.saveSession(ActivationPendingState(username, responseBody.accessToken!!, responseBody.refreshToken!!))
        }
    }

}
