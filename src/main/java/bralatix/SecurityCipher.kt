package bralatix

import app.core.Cipher
import de.zalnolor.incontrol.application.CredentialCipher

/**
 * Adapts Cipher to CredentialCipher's encrypt and decrypt functions.
 */
class SecurityCipher : Cipher {
    override fun encrypt(decrypted: String): String = CredentialCipher.encrypt(decrypted)

    override fun decrypt(encrypted: String?): String = CredentialCipher.decrypt(encrypted)
}
