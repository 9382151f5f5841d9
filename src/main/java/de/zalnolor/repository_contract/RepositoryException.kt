/*
 * Open unchecked exception whose toString prints only its optional display message.
 */
package de.zalnolor.repository_contract

open class RepositoryException(val displayMessage: String?) : RuntimeException() {
    override fun toString(): String =
        "RepositoryException(displayMessage=$displayMessage)"
}
