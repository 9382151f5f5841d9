package app.mek

import app.functions.f_2
import de.zalnolor.repository.auth.mek.MekAuthHandler

class MekAuthErrorHandler (val handler: MekAuthHandler) : f_2<Throwable> {

    /**
     * Every failure clears the session, and no error type is treated differently.
     */
    override fun accept(t: Throwable) {
        handler.clearSession()
    }
}
