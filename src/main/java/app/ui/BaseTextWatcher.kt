/*
 * Gives TextWatcher empty before- and on-change callbacks, so subclasses implement only
 * afterTextChanged.
 */
package app.ui

import android.text.TextWatcher

abstract class BaseTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
