package app.mek

import app.functions.f_2
import de.zalnolor.repository.auth.mek.MekAuthHandler

class MekAuthErrorConsumer (val handler: MekAuthHandler) : f_2<Throwable> {

    /**
     * Any Throwable clears the session, whatever its type or message.
     */
    override fun accept(t: Throwable) {
        handler.clearSession()
    }
}
