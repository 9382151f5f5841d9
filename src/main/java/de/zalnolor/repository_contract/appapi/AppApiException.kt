/*
 * Repository exception adding an error code, optional title and private internal message; the
 * display message goes to the parent, and toString prints all four.
 */
package de.zalnolor.repository_contract.appapi

import de.zalnolor.repository_contract.RepositoryException

open class AppApiException(
    val errorCode: AppApiErrorCode,
    val displayTitle: String?,
    displayMessage: String?,
    private val internalMessage: String?,
) : RepositoryException(displayMessage) {
    override fun toString(): String =
        "AppApiException(errorCode=$errorCode, displayTitle=$displayTitle, displayMessage=$displayMessage, internalMessage=$internalMessage)"
}
