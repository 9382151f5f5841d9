package app.entry.action

import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel
import de.zalnolor.incontrol.common.StateMessageType
import io.reactivex.functions.Action

/**
 * Completion of the activation link request started from the send-link dialog: tells the user
 * that the link is on its way to the account's e-mail address.
 */
internal class ActivationLinkSent(
    private val viewModel: EntryMainActivityViewModel
) : Action {
    override fun run() {
        viewModel.showErrorResource(StateMessageType.SUCCESS, R.string.entry_activation_link_sent)
    }
}
