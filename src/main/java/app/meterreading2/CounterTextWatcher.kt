/*
 * After each edit, stores the watched text as an integer counter value.
 */
package app.meterreading2

import android.text.Editable
import app.ui.BaseTextWatcher
import de.zalnolor.incontrol.common_ui.views.CounterRecordEditText

class CounterTextWatcher(private val editText: CounterRecordEditText) : BaseTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        // Non-digits are dropped, so "1.234" gives 1234; text with no digits, or an Int overflow,
        // gives 0.
        editText.counterValue = s.toString().filter { it.isDigit() }.toIntOrNull() ?: 0
    }
}
