/*
 * Clears the MEK auth session whenever an error arrives, whatever the throwable is.
 */
package app.mek

import io.reactivex.functions.Consumer
import de.zalnolor.repository.auth.mek.MekAuthHandler

class MekAuthErrorHandler (val handler: MekAuthHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        handler.clearSession()
    }
}
