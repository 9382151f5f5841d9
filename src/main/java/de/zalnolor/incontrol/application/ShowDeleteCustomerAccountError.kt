/*
 * Turns a customer-account deletion failure into a user message. IOException shows the no-network
 * string, RepositoryException shows its own display message, and any other error is logged and
 * then shows the generic unknown-error string.
 */
package de.zalnolor.incontrol.application

import app.base.MainReceiver
import de.zalnolor.incontrol.R
import de.zalnolor.repository_contract.RepositoryException
import logging.Logger
import java.io.IOException

class ShowDeleteCustomerAccountError(private val receiver: MainReceiver) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        when (e) {
            is IOException              -> receiver.view.showErrorCode(R.string.error_no_network_connection)
            is RepositoryException      -> receiver.showErrorMessage(e.displayMessage)
            else                        -> {
                Logger.error(e, "Failed to delete customer account")
                receiver.view.showErrorCode(R.string.unknown_error_message)
            }
        }
    }
}
