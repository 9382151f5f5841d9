/*
 * Mirrors focus changes as the IconEditText's pressed state, then forwards the event to its
 * optional focus callback.
 */
package app.meterreading2

import android.view.View
import de.zalnolor.incontrol.common_ui.views.IconEditText

class IconEditTextFocusListener(private val editText: IconEditText) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        editText.isPressed = hasFocus
        editText.onChangeEditTextFocus?.onFocusChange(v, hasFocus)
    }
}
