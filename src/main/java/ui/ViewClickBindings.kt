/*
 * Binds the clickListener layout attribute of any View to setDebounceClickListener, handing over
 * the listener, which may be null.
 */
package ui

import android.view.View
import androidx.databinding.BindingAdapter
import app.ui.setDebounceClickListener

object ViewClickBindings {
    @JvmStatic
    @BindingAdapter("clickListener")
    fun setOnClickListener(view: View, listener: View.OnClickListener?) {
        view.setDebounceClickListener(
            listener = listener,
        )
    }
}
