/*
 * Adds a bearer token from the active session to each request. On a 401 or 403 reply it refreshes
 * the session synchronously and replays the request once, and a second failure is returned as it
 * is.
 */
package app.api2

import auth.AuthRepository

import logging.Logger

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(@JvmField val authRepository: AuthRepository) : Interceptor {
    /**
     * Returns the request unchanged when there is no active session; header() replaces any
     * Authorization value already set.
     */
    fun attachAuthHeader(request: Request): Request {
        val accountInfo = authRepository.getActiveSession()

        return if (accountInfo != null) {
            val builder = request.newBuilder()
            builder.header("Authorization", "Bearer ${accountInfo.accessToken}")
            builder.build()
        } else {
            request
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val firstResponse = chain.proceed(attachAuthHeader(request))

        // On 401 or 403, refresh the tokens and retry the request once.
        if (firstResponse.code == 401 || firstResponse.code == 403) {
            var shouldRetry = false
            try {
                // blockingAwait holds the OkHttp thread until the refresh ends and rethrows its
                // error, which is caught so the first 401 or 403 is returned instead.
                authRepository.refreshSession().blockingAwait()
                shouldRetry = true
            } catch (e: Exception) {
                Logger.error(e, "Failed to refresh tokens")
            }
            if (shouldRetry) {
                // Closed before the retry so its connection is released; the retry re-reads the
                // session and so carries the refreshed token.
                firstResponse.close()
                return chain.proceed(attachAuthHeader(request))
            }
        }
        return firstResponse
    }
}
