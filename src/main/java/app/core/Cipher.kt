package app.core

/**
 * Two-way encryption of a string kept in the preferences.
 */
interface Cipher {
    fun encrypt(decrypted: String): String

    fun decrypt(encrypted: String?): String
}
