package com.bravara.capa.mek.auth0

import android.app.Activity
import android.app.Dialog
import app.auth3.Auth0User
import app.auth3.AuthConfig
import com.auth0.android.Auth0
import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.Storage
import com.auth0.android.callback.BaseCallback
import com.auth0.android.jwt.JWT
import com.auth0.android.result.Credentials
import com.bravara.capa.mek.domain.InvalidGrantException
import com.auth0.android.provider.AuthCallback
import com.auth0.android.provider.CustomTabsOptions
import com.auth0.android.provider.VoidCallback
import com.auth0.android.provider.WebAuthProvider

/**
 * Holds the secure and the fallback credentials manager and maps the stored
 * credentials to an [Auth0User].
 */
object Auth0Helper {
    val DEFAULT_OPTIONS: CustomTabsOptions.Builder = CustomTabsOptions.newBuilder().showTitle(true)
    /**
     * These must all be assigned before any method here runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var secureCredentialsManager: SecureCredentialsManager
    lateinit var fallbackCredentialsManager: CredentialsManager
    lateinit var config: AuthConfig
    lateinit var storage: Storage
    lateinit var crypto: Auth0
    lateinit var serializer: AuthenticationAPIClient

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
                return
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
                return
            }
        }
        fallbackCredentialsManager.getCredentials(
            FallbackCredentialsCallback(callback)
        )
    }

    /**
     * Opens the sign-in page (or the sign-up page) of the sign-in service, with the e-mail filled
     * in. The received credentials are stored in the secure manager, or in the fallback manager
     * where the device can't keep them securely, and mapped to an [Auth0User] for the `callback`.
     */
    fun loginOrRegister(
        context: Activity,
        showSignup: Boolean,
        email: String?,
        callback: (Auth0User?, Throwable?) -> Unit
    ) {
        val parameters = HashMap<String, Any>()
        if (showSignup) {
            parameters["screen_hint"] = "signup"
        }
        if (email != null) {
            parameters["login_hint"] = email
        }
        WebAuthProvider.login(crypto)
            .withScheme(config.scheme)
            .withAudience(config.audience)
            .withScope("openid profile email offline_access")
            .withParameters(parameters)
            .withCustomTabsOptions(DEFAULT_OPTIONS.build())
            .start(context, object : AuthCallback {
                override fun onFailure(dialog: Dialog) {
                    callback.invoke(null, Auth0Exception("Error using Auth0, the sign-in page could not be shown"))
                }

                override fun onFailure(exception: AuthenticationException) {
                    deliverCredentials(null, exception, callback)
                }

                override fun onSuccess(credentials: Credentials) {
                    try {
                        secureCredentialsManager.saveCredentials(credentials)
                    } catch (e: CredentialsManagerException) {
                        fallbackCredentialsManager.saveCredentials(credentials)
                    }
                    deliverCredentials(credentials, null, callback)
                }
            })
    }

    /**
     * Ends the session at the sign-in service and clears the stored credentials. The `callback`
     * gets true on success, or false and the error.
     */
    fun logout(context: Activity, callback: (Boolean, Throwable?) -> Unit) {
        WebAuthProvider.logout(crypto)
            .withScheme(config.scheme)
            .withCustomTabsOptions(DEFAULT_OPTIONS.build())
            .start(context, object : VoidCallback {
                override fun onSuccess(payload: Void?) {
                    secureCredentialsManager.clearCredentials()
                    fallbackCredentialsManager.clearCredentials()
                    callback.invoke(true, null)
                }

                override fun onFailure(error: Auth0Exception) {
                    callback.invoke(false, error)
                }
            })
    }

    /**
     * Bridges the manager's Callback to the lambda, and exactly one of result or error is
     * non-null.
     */
    internal class SecureCredentialsCallback(private val callback: (Credentials?, Throwable?) -> Unit) :
        BaseCallback<Credentials, CredentialsManagerException> {
        override fun onSuccess(result: Credentials?) {
            callback.invoke(result, null)
        }

        override fun onFailure(error: CredentialsManagerException) {
            callback.invoke(null, error)
        }
    }

    internal class FallbackCredentialsCallback(private val callback: (Credentials?, Throwable?) -> Unit) :
        BaseCallback<Credentials, CredentialsManagerException> {
        override fun onSuccess(result: Credentials?) {
            callback.invoke(result, null)
        }

        override fun onFailure(error: CredentialsManagerException) {
            callback.invoke(null, error)
        }
    }
}
