/*
 * Wraps a listener in ClickListenerBase so clicks arrive through onDebouncedClick; a null listener
 * clears the view's listener.
 */
package app.ui

import android.view.View
import app.click.ClickListenerBase

fun View.setDebounceClickListener(listener: View.OnClickListener?) {
    if (listener != null) setOnClickListener(object : ClickListenerBase() {
        override fun onDebouncedClick(view: View) = listener.onClick(view)
    }) else setOnClickListener(null)
}
