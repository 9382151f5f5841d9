/*
 * Stores one session as three preference entries, with only the username encrypted. The session
 * property delegates to a DeferredProperty built from readSession and writeSession, so reads and
 * assignments go through those two methods as that property decides.
 */
package de.zalnolor.repository.auth.apphttpapi

import bralatix.DeferredProperty
import bralatix.SecurityCipher as UsernameCrypto
import de.zalnolor.incontrol.data.local.SharedPreference
import auth.ActivationPendingState as AppApiSession

class AppApiSessionStore(
    private val preferences: SharedPreference,
    private val usernameCrypto: UsernameCrypto,
) {
    /**
     * Internal so module code can reach the delegate itself, not just the session value.
     */
    internal val sessionCache = DeferredProperty(
        this::readSession,
        this::writeSession,
        true
    )

    var session: AppApiSession? by sessionCache

    private fun readSession(): AppApiSession? {
        val storedUsername = preferences.getPreference(SharedPreference.PREFERENCE_USERNAME)
        // A missing username stays null and is never passed to decrypt.
        val username = storedUsername?.let { usernameCrypto.decrypt(it) }
        val accessToken = preferences.getPreference(SharedPreference.OAUTH_TOKEN)
        val refreshToken = preferences.getPreference(SharedPreference.OAUTH_REFRESH_TOKEN)

        // All three entries must be present; for example, a stored username and access token
        // without a refresh token reads as no session.
        return if (username != null && accessToken != null && refreshToken != null) {
            AppApiSession(username, accessToken, refreshToken)
        } else {
            null
        }
    }

    /**
     * Null clears all three entries, so a later read yields null.
     */
    private fun writeSession(session: AppApiSession?) {
        if (session != null) {
            val encryptedUsername = usernameCrypto.encrypt(session.username)

            preferences.savePreference(SharedPreference.PREFERENCE_USERNAME, encryptedUsername)
            preferences.savePreference(SharedPreference.OAUTH_TOKEN, session.accessToken)
            preferences.savePreference(SharedPreference.OAUTH_REFRESH_TOKEN, session.refreshToken)
        } else {
            preferences.removePreference(SharedPreference.PREFERENCE_USERNAME)
            preferences.removePreference(SharedPreference.OAUTH_TOKEN)
            preferences.removePreference(SharedPreference.OAUTH_REFRESH_TOKEN)
        }
    }
}
