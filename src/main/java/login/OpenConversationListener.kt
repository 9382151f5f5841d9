package login

import android.content.DialogInterface
import app.login.OpenHelpshiftEvent

/**
 * Dialog button that opens the help conversation offered by the event.
 */
class OpenConversationListener(private val event: OpenHelpshiftEvent) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        event.openConversation()
    }
}
