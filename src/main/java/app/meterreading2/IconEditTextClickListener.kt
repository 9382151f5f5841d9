/*
 * Any click focuses the IconEditText's inner edit field and opens the keyboard, whichever view was
 * clicked.
 */
package app.meterreading2

import android.view.View
import app.banner.requestFocusAndOpenKeyboard
import de.zalnolor.incontrol.common_ui.views.IconEditText

class IconEditTextClickListener(private val editText: IconEditText) : View.OnClickListener {
    override fun onClick(v: View) {
        editText.editText.requestFocusAndOpenKeyboard()
    }
}
