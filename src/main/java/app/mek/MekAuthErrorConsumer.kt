/*
 * Clears the MEK auth session on any error; the throwable itself is never inspected.
 */
package app.mek

import io.reactivex.functions.Consumer
import de.zalnolor.repository.auth.mek.MekAuthHandler

class MekAuthErrorConsumer (val handler: MekAuthHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        handler.clearSession()
    }
}
