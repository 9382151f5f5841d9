package login

import android.content.DialogInterface
import app.login.OpenHelpshiftEvent

/**
 * Dialog button that opens the login FAQ offered by the event.
 */
class OpenFaqListener(private val event: OpenHelpshiftEvent) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        event.openFaq()
    }
}
