package auth

import de.zalnolor.repository_contract.auth.AuthMethod
import de.zalnolor.repository_contract.auth.UserType
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Logs the user in and out with the app API (e-mail and password) or the mEK account, and holds
 * the active session.
 */
interface AuthRepository {

    fun loginAppApi(username: String, password: String, remember: Boolean): Completable

    fun loginMek(): Completable

    fun refreshSession(): Completable

    fun refreshSessionIgnoringErrors(): Completable

    fun registerMekAccount(): Completable

    /** Refreshes the mEK session periodically and emits it after each refresh. */
    fun observeSession(): Observable<MekSession>

    fun logout(): Completable

    fun getActiveSession(): AccountInfo?

    fun isLoggedIn(): Boolean

    fun resetUserState()

    fun setAuthMethod(method: AuthMethod)

    fun getMekSession(): MekSession?

    fun getUserType(): UserType

    // The callers name some of these calls differently; each of the following is one of the calls above.

    fun getSession(): AccountInfo? = getActiveSession()

    fun getAccount(): AccountInfo? = getActiveSession()

    fun getAccountInfo(): AccountInfo? = getActiveSession()

    fun accountInfo(): AccountInfo? = getActiveSession()

    fun getCurrentSession(): AccountInfo? = getActiveSession()

    fun getState(): AccountInfo? = getActiveSession()

    fun hasCredentials(): Boolean = isLoggedIn()

    fun login(username: String, password: String, remember: Boolean): Completable =
        loginAppApi(username, password, remember)

    fun authenticate(username: String, password: String, remember: Boolean): Completable =
        loginAppApi(username, password, remember)

    fun loginWithMek(): Completable = loginMek()

    fun register(): Completable = registerMekAccount()

    fun registerMek(): Completable = registerMekAccount()

    /** Clears the stored sessions, as after a rejected login. */
    fun clearCredentials() = resetUserState()

    /** Clears the stored sessions of an account that was deleted. */
    fun onAccountDeleted() = resetUserState()
}
