/*
 * Turns a refresh result into MEKHandler state. A user is stored and passed on with no error; a
 * null user clears the session, sets refreshFailedFlow and passes on the exception.
 */
package com.bravara.capa.mek

import app.auth3.Auth0User
import logging.Logger

class RefreshUserCallback(private val callback: ((Auth0User?, Throwable?) -> Unit)?) : (Auth0User?, Throwable?) -> Unit {
    override fun invoke(user: Auth0User?, exception: Throwable?) {
        user?.also {
            MEKHandler.setUser(it)
            Logger.info("result: ${MEKHandler.currentUser}")
            callback?.invoke(it, null)
        } ?: run {
            Logger.warn(exception, "Error in getAuth0User")
            MEKHandler.clearSession()
            MEKHandler.refreshFailedFlow.value = true
            callback?.invoke(null, exception)
        }
    }
}
