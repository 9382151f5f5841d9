/*
 * Tracks which login backend, the app API handler or the mEK handler, the user is signed in
 * through, and routes login, refresh, logout and session queries to it. The in-memory authMethod
 * field is the shared switch: successful logins set it, failures and logouts reset it to DEFAULT,
 * and getActiveSession reads it to pick a session store. observeSession polls mEK token refreshes
 * on the IO scheduler and emits the session after each one.
 */
package auth

import app.auth.session.AuthRepository as AppApiAuthHandler
import auth.AccountInfo
import auth.ActivationPendingState
import auth.AuthRepository
import auth.MekSession
import de.zalnolor.incontrol.data.local.BooleanPreference
import de.zalnolor.incontrol.data.local.SharedPreference
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.repository.auth.mek.MekAuthHandler
import de.zalnolor.repository_contract.auth.AuthMethod
import de.zalnolor.repository_contract.auth.UserType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import logging.Logger
import org.threeten.bp.Duration
import java.util.concurrent.TimeUnit

/**
 * Orchestrates authentication by delegating to the app API handler or the mEK handler behind [AuthRepository].
 */
class AuthRepositoryImpl(
    private val appApiAuthHandler: AppApiAuthHandler,
    private val mekAuthHandler: MekAuthHandler,
    private val sharedPreference: SharedPreference,
    private val schedulerProvider: SchedulerProvider,
) : AuthRepository {

    /**
     * Held only in memory, so each new instance starts at DEFAULT, where getActiveSession checks
     * both stores.
     */
    private var authMethod: AuthMethod = AuthMethod.DEFAULT

    override fun loginAppApi(username: String, password: String, remember: Boolean): Completable {
        val loginResult = appApiAuthHandler.login(username, password, remember)

        return loginResult
            .doOnComplete { setAuthMethod(AuthMethod.APP_API) }
            .doOnError {
                // Only the method and the app API session are reset here; unlike resetAuthState,
                // the mEK session is left alone.
                authMethod = AuthMethod.DEFAULT
                appApiAuthHandler.saveSession(null)
            }
    }

    override fun loginMek(): Completable {
        val appApiSession = getAppApiSession()
        return mekAuthHandler.login(appApiSession?.username)
            .doOnComplete { setAuthMethod(AuthMethod.MY_ENERGY_KEY) }
            .doOnError { resetAuthState() }
    }

    override fun refreshSession(): Completable {
        return when (getActiveSession()) {
            is ActivationPendingState -> appApiAuthHandler.refreshSession()
            is MekSession -> mekAuthHandler.refreshTokens()
            // With no session there is nothing to refresh, so the Completable fails instead of
            // completing.
            null -> Completable.error(IllegalStateException("Not logged in"))
        }
    }

    override fun refreshSessionIgnoringErrors(): Completable {
        // IgnoreRefreshErrors logs each error and turns it into completion, so callers only ever
        // see success.
        return refreshSession()
            // Ignore all refresh errors.
            .onErrorComplete(IgnoreRefreshErrors)
    }

    override fun registerMekAccount(): Completable {
        val appApiSession = getAppApiSession()
        return mekAuthHandler.register(appApiSession?.username)
            .doOnComplete { setAuthMethod(AuthMethod.MY_ENERGY_KEY) }
            .doOnError { resetAuthState() }
    }

    override fun observeSession(): Observable<MekSession> {
        val timeout = TIMEOUT.toNanos()
        // Ticks immediately and then every 20 seconds, twice the 10 second timeout, so each
        // refresh ends before the next tick.
        return Observable.interval(0, RETRY_DELAY.toNanos(), TimeUnit.NANOSECONDS, schedulerProvider.ioScheduler)
            .flatMapSingle {
                mekAuthHandler.refreshTokens()
                    .timeout(timeout, TimeUnit.NANOSECONDS)
                    .onErrorComplete(ForceRefreshErrorFilter)
                    .toSingle(MekSessionSupplier(this))
            }
    }

    override fun logout(): Completable {
        return Completable.fromRunnable {
            setAuthMethod(AuthMethod.DEFAULT)
            appApiAuthHandler.saveSession(null)
        }
            .andThen(
                Completable.defer {
                    // Deferred so the check runs at subscription, after the runnable above has
                    // cleared the method and app API session.
                    if (getMekSession() != null) {
                        mekAuthHandler.logout()
                    } else {
                        Completable.complete()
                    }
                }
            )
    }

    override fun getActiveSession(): AccountInfo? {
        return when (authMethod) {
            // With no method chosen, an mEK session wins over an app API session.
            AuthMethod.DEFAULT -> getMekSession() ?: getAppApiSession()
            AuthMethod.APP_API -> getAppApiSession()
            AuthMethod.MY_ENERGY_KEY -> getMekSession()
        }
    }

    override fun isLoggedIn(): Boolean {
        val activeSession = getActiveSession()
        // An mEK session counts only when its loggedIn flag is set; any other session counts just
        // by existing.
        return if (activeSession is MekSession) {
            activeSession.loggedIn
        } else {
            activeSession != null
        }
    }

    /**
     * Resets the stored user type to a personal customer and clears the app API and mEK sessions.
     */
    override fun resetUserState() {
        // PERSONAL is not BUSINESS, so the stored housing flag is always false here.
        val userType = UserType.PERSONAL
        sharedPreference.savePreference(
            BooleanPreference.USER_IS_HOUSING_CUSTOMER,
            userType == UserType.BUSINESS
        )
        setAuthMethod(AuthMethod.DEFAULT)
        appApiAuthHandler.saveSession(null)
        resetAuthState()
    }

    /**
     * Resets the authentication method and clears the mEK session.
     */
    private fun resetAuthState() {
        setAuthMethod(AuthMethod.DEFAULT)
        mekAuthHandler.clearSession()
    }

    override fun setAuthMethod(method: AuthMethod) {
        authMethod = method
    }

    override fun getMekSession() = mekAuthHandler.sessionStore.mekSession

    private fun getAppApiSession() = appApiAuthHandler.sessionStore.session

    override fun getUserType(): UserType {
        // True maps to BUSINESS and false to PERSONAL, matching what resetUserState writes.
        val isHousingCustomer: Boolean = sharedPreference.getPreference(BooleanPreference.USER_IS_HOUSING_CUSTOMER)
        return if (isHousingCustomer) UserType.BUSINESS else UserType.PERSONAL
    }

    /** A [Predicate] which logs every refresh error and accepts it. */
    private object IgnoreRefreshErrors : Predicate<Throwable> {
        override fun test(t: Throwable): Boolean {
            Logger.error(t, "Failed to refresh mEK session, ignoring error")
            // Returning true lets onErrorComplete turn every error into a normal completion.
            return true
        }
    }

    companion object {
        private val TIMEOUT = Duration.ofSeconds(10)
        private val RETRY_DELAY = TIMEOUT.multipliedBy(2)
    }
}
