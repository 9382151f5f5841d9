/*
 * Dialog button listener that first dismisses the dialog, then runs onSelectOpenLoginHelp,
 * whichever button was pressed.
 */
package ui.event

import android.content.DialogInterface

class SecondActionListener(private val action: ShowHelpPrompt) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
    action.onSelectOpenLoginHelp()
  }
}
