package bralatix

import app.core.Cipher
import de.zalnolor.incontrol.application.Security

/**
 * Adapts Cipher to Security's encrypt and decrypt functions.
 */
class SecurityCipher : Cipher {
    override fun encrypt(decrypted: String): String = Security.encrypt(decrypted)

    override fun decrypt(encrypted: String?): String = Security.decrypt(encrypted)
}
