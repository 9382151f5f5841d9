/*
 * After each edit, copies the full watched text into the IconEditText's text property.
 */
package app.meterreading2

import android.text.Editable
import app.ui.BaseTextWatcher
import de.zalnolor.incontrol.common_ui.views.IconEditText

class IconEditTextWatcher(private val editText: IconEditText) : BaseTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        editText.text = s.toString()
    }
}
