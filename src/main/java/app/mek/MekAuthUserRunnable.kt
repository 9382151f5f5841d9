/*
 * Saves the given user with the owning mapper's handler each time it is run.
 */
package app.mek

import app.auth3.Auth0User
import de.zalnolor.repository.auth.mek.MekAuthHandler

class MekAuthUserRunnable (private val owner:MekAuthUserMapper, private val user: Auth0User) : Runnable {

    override fun run() {
        MekAuthHandler.saveUser(owner.handler, user)
    }
}
