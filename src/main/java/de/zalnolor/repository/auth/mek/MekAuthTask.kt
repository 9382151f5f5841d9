package de.zalnolor.repository.auth.mek

import auth.AuthRequest

/**
 * Wraps handler.saveUser(request) so it can be queued as a Runnable.
 */
internal class MekAuthTask(internal val handler: MekAuthHandler, internal val request: AuthRequest):Runnable {
    override fun run() {
        handler.saveUser(request)
    }
}
