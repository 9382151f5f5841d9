package app.mek

import app.auth3.Auth0User
import app.functions.n_2
import de.zalnolor.repository.auth.mek.MekAuthHandler
import gm.c_2

class MekAuthUserMapper (val handler: MekAuthHandler) : n_2<Auth0User, c_2> {
    /**
     * apply only wraps the save in a runnable and does not call saveUser itself.
     */
    override fun apply(t: Auth0User): c_2 {

        return c_2(MekAuthUserRunnable(this,t))
    }
}
