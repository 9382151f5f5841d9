package app.mek

import app.auth3.Auth0User
import app.functions.n_2
import de.zalnolor.repository.auth.mek.MekAuthHandler
import gm.c_2

class MekAuthSessionMapper(val handler: MekAuthHandler) : n_2<Auth0User, c_2> {
    /**
     * Nothing is saved here; saving happens only when the runnable runs.
     */
    override fun apply(t: Auth0User) = c_2(MekAuthSessionRunnable(this, t))
}
