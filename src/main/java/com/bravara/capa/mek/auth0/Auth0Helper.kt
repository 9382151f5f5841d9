package com.bravara.capa.mek.auth0

import app.auth3.Auth0User
import app.auth3.AuthConfig
import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.Storage
import callback.Callback
import com.auth0.android.jwt.JWT
import com.auth0.android.result.Credentials
import com.bravara.capa.mek.domain.InvalidGrantException
import auth3.g_2

/**
 * Holds the secure and the fallback credentials manager and maps the stored
 * credentials to an [Auth0User].
 */
object Auth0Helper {
    val DEFAULT_OPTIONS: g_2.b_2 = g_2.b_2().apply { b = true }
    /**
     * These must all be assigned before any method here runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var secureCredentialsManager: SecureCredentialsManager
    lateinit var fallbackCredentialsManager: CredentialsManager
    lateinit var config: AuthConfig
    lateinit var storage: Storage
    lateinit var crypto: n3.b_2
    lateinit var serializer: o3.b_2

    /**
     * Maps the result of a credentials request to an [Auth0User] and passes it to the `callback`.
     * An `invalid_grant` authentication error is reported as [InvalidGrantException].
     */
    fun deliverCredentials(
        credentials: Credentials?,
        error: Throwable?,
        callback: (Auth0User?, Throwable?) -> Unit
    ) {
        // Credentials take precedence: a non-null `error` passed alongside them is ignored.
        if (credentials != null) {
            val user = try {
                toUserProfile(credentials)
            } catch (e: Exception) {
                // A mapping failure goes to `callback` as the error, and the return keeps it from
                // being invoked a second time.
                callback.invoke(null, e)
                return
            }
            callback.invoke(user, null)
        } else if (error is AuthenticationException && error.getCode() == "invalid_grant") {
            // The original AuthenticationException is replaced and not passed on.
            callback.invoke(null, InvalidGrantException())
        } else {
            // If both arguments are null, `callback` receives (null, null).
            callback.invoke(null, error)
        }
    }

    /**
     * Converts from [Credentials] to [Auth0User].
     * Decodes the JWT payload of the ID Token and takes from it:
     *
     *  * user ID: The *sub* attribute of the ID Token
     *  * email: The *email* attribute of the ID Token
     *  * email_verified: The *email_verified* attribute of the ID Token
     *
     * Access token, expiry and refresh token are taken from the credentials.
     *
     * @param credentials with the id_token
     * @return a user from the given credentials
     * @throws Auth0Exception if credentials are missing or there's a decoding error.
     */
    @Throws(Auth0Exception::class)
    fun toUserProfile(credentials: Credentials?): Auth0User {
        // Both null credentials and a missing ID token end here, outside the try, so this
        // exception is not wrapped below.
        val idToken = credentials?.idToken ?: throw Auth0Exception("no id token found")
        return try {
            val decodedJWT = JWT(idToken)
            Auth0User(
                decodedJWT.subject, decodedJWT.getClaim("email").asString(),
                decodedJWT.getClaim("email_verified").asBoolean(), credentials.accessToken,
                credentials.expiresAt, credentials.refreshToken
            )
        } catch (e: Exception) {
            // Any decoding or claim failure is rethrown with the original exception kept as the
            // cause.
            throw Auth0Exception("Could not decode and map the jwt id token.", e)
        }
    }

    /**
     * Gets the credentials from the [SecureCredentialsManager] and calls the `callback` with them.
     * Expired credentials are renewed with the stored refresh token.
     *
     * @param clearCache resets the stored expiry first so that the credentials get renewed
     * @param callback the callback to notify with a result
     */
    fun getCredentials(
        clearCache: Boolean,
        callback: (Credentials?, Throwable?) -> Unit
    ) {
        if (clearCache) {
            try {
                // Setting the expiry to 0 makes the stored credentials look expired, so the
                // request below renews them. The key belongs to the secure manager and differs
                // from the fallback key.
                storage.store(
                    "com.auth0.credentials_expires_at", 0L
                )
            } catch (e: Exception) {
                callback.invoke(null, e)
            }
        }
        // This runs after the expiry reset, so the reset is already in place for this request.
        secureCredentialsManager.getCredentials(
            SecureCredentialsCallback(callback)
        )
    }


    /**
     * Gets the credentials from the fallback [CredentialsManager] and calls the `callback` with them.
     * Expired credentials are renewed with the stored refresh token.
     *
     * @param clearCache resets the stored expiry first so that the credentials get renewed
     * @param callback the callback to notify with a result
     */
    fun getFallbackCredentials(
        clearCache: Boolean,
        callback: (Credentials?, Throwable?) -> Unit
    ) {
        if (clearCache) {
            try {
                // Same reset as in getCredentials, but on the key used by the fallback manager.
                storage.store(
                    "com.auth0.cache_expires_at", 0L
                )
            } catch (e: Exception) {
                callback.invoke(null, e)
            }
        }
        fallbackCredentialsManager.getCredentials(
            FallbackCredentialsCallback(callback)
        )
    }

    /**
     * Bridges the manager's Callback to the lambda, and exactly one of result or error is
     * non-null.
     */
    internal class SecureCredentialsCallback(private val callback: (Credentials?, Throwable?) -> Unit) :
        Callback<Credentials, CredentialsManagerException> {
        override fun onSuccess(result: Credentials) {
            callback.invoke(result, null)
        }

        override fun onFailure(error: CredentialsManagerException) {
            callback.invoke(null, error)
        }
    }

    internal class FallbackCredentialsCallback(private val callback: (Credentials?, Throwable?) -> Unit) :
        Callback<Credentials, CredentialsManagerException> {
        override fun onSuccess(result: Credentials) {
            callback.invoke(result, null)
        }

        override fun onFailure(error: CredentialsManagerException) {
            callback.invoke(null, error)
        }
    }
}
