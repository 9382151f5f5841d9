/*
 * Wraps a call to MekAuthHandler.saveUser with its handler and request as a Runnable, so the save
 * happens only when run.
 */
package de.zalnolor.repository.auth.mek

import app.auth3.Auth0User as AuthRequest

internal class MekAuthTask(internal val handler: MekAuthHandler, internal val request: AuthRequest):Runnable {
    override fun run() {
        MekAuthHandler.saveUser(handler, request)
    }
}
