/*
 * Turns a user into a Completable whose subscription runs MekAuthUserRunnable, so the save through
 * this mapper's handler is deferred until subscribe.
 */
package app.mek

import app.auth3.Auth0User
import io.reactivex.functions.Function
import de.zalnolor.repository.auth.mek.MekAuthHandler
import io.reactivex.Completable

class MekAuthUserMapper (val handler: MekAuthHandler) : Function<Auth0User, Completable> {
    override fun apply(t: Auth0User): Completable {

        return Completable.fromRunnable(MekAuthUserRunnable(this,t))
    }
}
