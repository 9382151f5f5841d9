/*
 * Wraps the callback-based MEKHandler sign-in, registration, token refresh and sign-out in RxJava
 * Completables and keeps the resulting session in sessionStore. Construction builds the Auth0
 * client, storage and credentials managers, writes them into static helper fields, and sets up
 * encrypted preferences in PreferencesHolder. Each OnSubscribe class turns a callback's
 * user-or-error pair into exactly one terminal event, passing errors through mapError. A
 * successful refresh is validated and saved by saveUser, and a successful logout clears both the
 * local and the MEKHandler session before completing.
 */
package de.zalnolor.repository.auth.mek

import android.app.Activity
import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.auth0.android.Auth0
import com.auth0.android.NetworkErrorException
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.bravara.capa.mek.MEKHandler
import com.bravara.capa.mek.auth0.Auth0Helper as CredentialsManagerHelper
import com.bravara.capa.mek.domain.InvalidGrantException
import de.zalnolor.incontrol.data.local.SharedPreference
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.repository_contract.auth.MekAccountDeletedException
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.IOException
import java.util.concurrent.CancellationException
import environment.AppApiEnvironment
import logging.Logger
import app.auth3.Auth0User
import app.auth3.AuthConfig
import app.resources.ContextProvider
import app.prefs.PreferencesHolder
import app.mek.MekAuthErrorConsumer
import app.mek.MekAuthErrorHandler
import app.mek.MekAuthSessionMapper
import app.mek.MekAuthUserMapper
import auth.MekSession

class MekAuthHandler(
    apiEnvironment: AppApiEnvironment,
    context: Context,
    sharedPreference: SharedPreference,
    private val contextProvider: ContextProvider,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Every session change goes through this store, including the null written by clearSession.
     */
    val sessionStore = MekSessionStore(sharedPreference)

    init {
        // Shadows the constructor parameter with the application context, so the long-lived
        // storage, credentials managers and preferences built below do not hold on to a
        // shorter-lived context passed in.
        val context = context.applicationContext
        val configuration = apiEnvironment.mek
        val config = AuthConfig(configuration.oAuthClientId, configuration.land, configuration.policy, configuration.skipAudienceCheck)
        // OIDC conformance is switched on before the authentication client is built from this
        // Auth0 instance.
        val crypto = Auth0(config.clientId, config.domain).apply { isOIDCConformant = true }
        val serializer = AuthenticationAPIClient(crypto)
        val storage = SharedPreferencesStorage(context)
        // The secure manager and the fallback manager below share the same client and storage.
        val secureCredentialsManager = SecureCredentialsManager(context, serializer, storage)

        // These static fields outlive this handler; constructing a second handler overwrites them
        // with new objects.
        CredentialsManagerHelper.config = config
        CredentialsManagerHelper.crypto = crypto
        CredentialsManagerHelper.serializer = serializer
        CredentialsManagerHelper.storage = storage
        CredentialsManagerHelper.secureCredentialsManager = secureCredentialsManager
        CredentialsManagerHelper.fallbackCredentialsManager = CredentialsManager(serializer, storage)

        // Encrypted preferences protected by an AES256-GCM master key in the Android keystore
        Logger.log("Initializing encrypted SharedPreferences")
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        // The file name is derived from the package, so "com.example" gives
        // "com.example_secure_preferences". Keys use deterministic AES256-SIV so the same key
        // always encrypts the same way and can be looked up, while values use AES256-GCM.
        PreferencesHolder.preferences = EncryptedSharedPreferences.create(
            context,
            context.packageName + "_secure_preferences",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Subscription and the save both run on the io scheduler, so saveUser never runs on the thread
     * that delivers the callback. A missing email or access token makes saveUser throw, and
     * fromAction turns that into an error of the returned Completable.
     */
    fun refreshTokens() : Completable {
        return Single.create(RefreshTokensOnSubscribe(this))
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .flatMapCompletable { mekUser ->
                Completable.fromAction { saveUser(this, mekUser) }
            }
    }

    /**
     * Signs in at the mEK sign-in page, the e-mail filled in, and stores the session. A failed
     * sign-in clears the session.
     */
    fun login(username: String?): Completable {
        // No scheduler is set here, so the sign-in starts on the subscriber's thread, and
        // contextProvider.context must be an Activity at that moment.
        return Single.create(LoginOnSubscribe(this, username))
            .flatMapCompletable(MekAuthUserMapper(this))
            .doOnError(MekAuthErrorConsumer(this))
    }

    /**
     * Registers at the mEK sign-up page, the e-mail filled in, and stores the session. A failed
     * registration clears the session.
     */
    fun register(username: String?): Completable {
        return Single.create(RegisterOnSubscribe(this, username))
            .flatMapCompletable(MekAuthSessionMapper(this))
            .doOnError(MekAuthErrorHandler(this))
    }

    fun logout(): Completable {
        return Completable.create(LogoutOnSubscribe(this))
    }

    /**
     * The locally stored session is cleared before the MEKHandler session.
     */
    fun clearSession() {
        setSession(null)
        MEKHandler.clearSession()
    }

    fun setSession(entity: MekSession?) {
        sessionStore.save(entity)
    }

    /**
     * Passes true to loginOrRegister, while LoginOnSubscribe passes false; otherwise the two
     * classes are identical.
     */
    class RegisterOnSubscribe(
        private val handler: MekAuthHandler,
        private val username: String?
    ) : SingleOnSubscribe<Auth0User> {
        override fun subscribe(emitter: SingleEmitter<Auth0User>) {
            // A non-null user wins even when an exception is also given; if both are null, a
            // RuntimeException is emitted so the Single always terminates.
            MEKHandler.loginOrRegister(getActivity(handler), true, username) { mekUser: Auth0User?, ex: Throwable? ->
                when {
                    mekUser != null -> emitter.onSuccess(mekUser)
                    ex != null -> emitter.onError(mapError(handler, ex))
                    else -> emitter.onError(RuntimeException("Registration failed without exception"))
                }
            }
        }
    }

    class LoginOnSubscribe(
        private val handler: MekAuthHandler,
        private val username: String?
    ) : SingleOnSubscribe<Auth0User> {
        override fun subscribe(emitter: SingleEmitter<Auth0User>) {
            MEKHandler.loginOrRegister(getActivity(handler), false, username) { mekUser: Auth0User?, ex: Throwable? ->
                when {
                    mekUser != null -> emitter.onSuccess(mekUser)
                    ex != null -> emitter.onError(mapError(handler, ex))
                    else -> emitter.onError(RuntimeException("Login failed without exception"))
                }
            }
        }
    }

    class RefreshTokensOnSubscribe(private val handler: MekAuthHandler) : SingleOnSubscribe<Auth0User> {
        override fun subscribe(emitter: SingleEmitter<Auth0User>) {
            // The callback is resolved in the same order as login: user first, then the mapped
            // error, then a generic RuntimeException.
            MEKHandler.refreshUser(true, onUserLoggedIn = { mekUser: Auth0User?, ex: Throwable? ->
                when {
                    mekUser != null -> emitter.onSuccess(mekUser)
                    ex != null -> emitter.onError(mapError(handler, ex))
                    else -> emitter.onError(RuntimeException("Token refresh failed without exception"))
                }
            })
        }
    }

    class LogoutOnSubscribe(private val handler: MekAuthHandler) : CompletableOnSubscribe {
        override fun subscribe(emitter: CompletableEmitter) {
            // Only a successful logout clears the session, so a failed one leaves the stored
            // session in place.
            MEKHandler.logout(getActivity(handler)) { error: Throwable? ->
                if (error != null) {
                    emitter.onError(mapError(handler, error))
                } else {
                    handler.clearSession()
                    emitter.onComplete()
                }
            }
        }
    }

    companion object {

        /**
         * Throws ClassCastException if the provided context is not an Activity.
         */
        private fun getActivity(handler: MekAuthHandler) = handler.contextProvider.context as Activity

        /**
         * Rejects users with a null or blank email or access token. A null isEmailVerified counts
         * as not activated, so email "a@b", token "t" and a null flag give MekSession("a@b", "t",
         * false).
         */
        fun saveUser(handler: MekAuthHandler, mekUser: Auth0User) {
            val username = mekUser.email
            if (username.isNullOrBlank()) {
                throw RuntimeException("Email is missing in mEK user")
            }
            val accessToken = mekUser.accessToken
            if (accessToken.isNullOrBlank()) {
                throw RuntimeException("Access token is missing in mEK user")
            }
            val accountActivated = mekUser.isEmailVerified ?: false
            handler.setSession(MekSession(username, accessToken, accountActivated))
        }

        /**
         * A deleted account becomes MekAccountDeletedException, and a cancelled authentication
         * becomes CancellationException. A network failure, either bare or as the cause of an
         * AuthenticationException, is wrapped in IOException. Anything else passes through
         * unchanged.
         */
        private fun mapError(handler: MekAuthHandler, ex: Throwable): Throwable {
            return when (ex) {
                is InvalidGrantException -> MekAccountDeletedException()
                is AuthenticationException -> if (ex.isAuthenticationCanceled) CancellationException(ex.message) else {
                    if (ex.cause is NetworkErrorException) IOException(ex) else ex
                }
                is NetworkErrorException -> IOException(ex)
                else -> ex
            }
        }
    }
}
