/*
 * Maps a user to a Completable that saves that user through the handler only once it is
 * subscribed, using MekAuthSessionRunnable.
 */
package app.mek

import app.auth3.Auth0User
import io.reactivex.functions.Function
import de.zalnolor.repository.auth.mek.MekAuthHandler
import io.reactivex.Completable

class MekAuthSessionMapper(val handler: MekAuthHandler) : Function<Auth0User, Completable> {
    override fun apply(t: Auth0User) = Completable.fromRunnable(MekAuthSessionRunnable(this, t))
}
