package app.entry.action

import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel
import de.zalnolor.incontrol.common.StateMessageType
import de.zalnolor.repository_contract.RepositoryException
import io.reactivex.functions.Consumer
import logging.Logger2
import java.io.IOException

/**
 * Failure of the activation link request started from the send-link dialog: the server's message
 * when it sent one, the missing network connection, or the generic error message.
 */
internal class ActivationLinkFailed(
    private val viewModel: EntryMainActivityViewModel
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        when (error) {
            is RepositoryException -> viewModel.showMessage(
                StateMessageType.ERROR,
                error.displayMessage ?: viewModel.stringResolver.getString(R.string.unknown_error_message)
            )
            is IOException -> viewModel.showErrorResource(StateMessageType.ERROR, R.string.error_no_network_connection)
            else -> {
                Logger2.error(error, "Sending the activation link failed")
                viewModel.showErrorResource(StateMessageType.ERROR, R.string.unknown_error_message)
            }
        }
    }
}
