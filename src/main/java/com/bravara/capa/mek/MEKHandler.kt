/*
 * Keeps the signed-in user and the login state as state flows, updated from callbacks of the
 * credentials helper. A login turns loadingFlow on; success stores the user and LOGGED_IN, and any
 * failure goes through onLoginError, which logs out and passes the error on. refreshUser reads the
 * secure store first, then the fallback store, and hands the result to RefreshUserCallback. The
 * login state is kept in preferences under "PREF_LOGINSTATE" and read back when the object is
 * first used, so PreferencesHolder.preferences must be set before then.
 */
package com.bravara.capa.mek

import android.app.Activity
import app.auth3.Auth0User
import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.result.Credentials
import com.bravara.capa.mek.auth0.CredentialsToUserCallback
import com.bravara.capa.mek.auth0.FallbackCredentialsToUserCallback
import com.bravara.capa.mek.auth0.Auth0Helper as CredentialsManagerHelper
import com.bravara.capa.mek.domain.LoginState
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import app.prefs.PreferencesHolder

object MEKHandler {
    /**
     * setUser writes this and userFlow together, so both hold the same user.
     */
    var currentUser: Auth0User? = null
    val userFlow = MutableStateFlow<Auth0User?>(null)
    /**
     * A missing key gives LOGGED_OUT's persistence value, so a first start begins logged out.
     */
    val loginStateFlow = MutableStateFlow(LoginState.fromPersistenceValue(PreferencesHolder.preferences!!.getInt("PREF_LOGINSTATE", LoginState.LOGGED_OUT.persistenceValue)))
    val loadingFlow = MutableStateFlow(false)
    val refreshFailedFlow = MutableStateFlow(false)

    /**
     * Clears the user and the login state without calling logout.
     */
    fun clearSession() {
        setUser(null)
        setLoginState(LoginState.LOGGED_OUT)
    }

    /**
     * loadingFlow stays true until the success branch or onLoginError sets it back to false.
     */
    fun loginOrRegister(context: Activity, showSignup: Boolean, email: String? = null, callback: ((Auth0User?, Throwable?) -> Unit)? = null) {
        loadingFlow.value = true
        CredentialsManagerHelper.loginOrRegister(context, showSignup, email) { user: Auth0User?, exception: Throwable? ->
            if (user != null) {
                // a login without an e-mail address is treated as failed
                if (!user.email.isNullOrBlank()) {
                    setUser(user)
                    setLoginState(LoginState.LOGGED_IN)
                    Logger.info("login successful")
                    loadingFlow.value = false
                    callback?.invoke(user, null)
                } else {
                    onLoginError(context, callback, Auth0Exception("Error using Auth0, no email"))
                }
            } else {
                onLoginError(context, callback, exception)
            }
        }
    }

    /**
     * Renews the stored credentials (all of them with clearCache) and sets the user from them.
     * Where the secure store can't serve them (the sign-in keeps them in the fallback store when
     * the secure store can't save them), the fallback store is asked.
     */
    fun refreshUser(clearCache: Boolean, onUserLoggedIn: ((Auth0User?, Throwable?) -> Unit)? = null) {
        val callback = RefreshUserCallback(onUserLoggedIn)
        CredentialsManagerHelper.getCredentials(clearCache) { credentials: Credentials?, error: Throwable? ->
            if (error is CredentialsManagerException) {
                CredentialsManagerHelper.getFallbackCredentials(clearCache, FallbackCredentialsToUserCallback(callback))
            } else {
                CredentialsToUserCallback(callback).invoke(credentials, error)
            }
        }
    }

    fun onLoginError(context: Activity, callback: ((Auth0User?, Throwable?) -> Unit)?, exception: Throwable?) {
        Logger.error(exception, "Login not successful")
        // Logout is not awaited and gets no callback, so its failure is not reported here.
        logout(context, null)
        loadingFlow.value = false
        callback?.invoke(null, exception)
    }

    fun logout(context: Activity, callback: ((Throwable?) -> Unit)?) {
        CredentialsManagerHelper.logout(context) { success: Boolean, exception: Throwable? ->
            if (success) {
                clearSession()
                callback?.invoke(null)
            } else {
                callback?.invoke(exception)
            }
        }
    }

    /**
     * The state goes to preferences before the flow is updated, so observers get a value that has
     * already been handed to the editor.
     */
    fun setLoginState(state: LoginState) = with(PreferencesHolder.preferences!!.edit()) {
        putInt("PREF_LOGINSTATE", state.persistenceValue).apply()
        apply()
        loginStateFlow.value = state
    }

    fun setUser(user: Auth0User?) {
        currentUser = user
        userFlow.value = user
    }
}
