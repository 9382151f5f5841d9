/*
 * Forwards each click to the listener given at construction; when that listener is null, clicks do
 * nothing.
 */
package app.meterreading2

import android.view.View
import app.ui.ClickListenerBase

class ClickableItem(title: String, private val onClickListener: View.OnClickListener?) :
    ClickListenerBase() {
    override fun onClick(view: View) {
        onClickListener?.onClick(view)
    }
}
