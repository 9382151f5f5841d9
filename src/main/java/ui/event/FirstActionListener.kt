/*
 * Dialog button listener that first dismisses the dialog, then runs onSelectOpenConversation,
 * whichever button was pressed.
 */
package ui.event

import android.content.DialogInterface

class FirstActionListener(private val action: ShowHelpPrompt) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
    action.onSelectOpenConversation()
  }
}
