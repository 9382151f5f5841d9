/*
 * Wraps a user callback in the credentials callback type that getCredentials takes, so stored
 * credentials arrive as an Auth0User.
 */
package com.bravara.capa.mek.auth0

import app.auth3.Auth0User
import com.auth0.android.result.Credentials

class CredentialsToUserCallback(private val callback: (Auth0User?, Throwable?) -> Unit) : (Credentials?, Throwable?) -> Unit {
    override fun invoke(credentials: Credentials?, throwable: Throwable?) {
        // A decoding failure or an invalid_grant error reaches callback as an error with a null
        // user.
        Auth0Helper.deliverCredentials(credentials, throwable, callback)
    }

}
