/*
 * Provides two-way binding of android:text for IconEditText: setText writes the view, the
 * textAttrChanged adapter registers a listener that notifies binding on each text change, and
 * binding then reads the value back through getText.
 */
package ui

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import de.zalnolor.incontrol.common_ui.views.IconEditText
import app.text.TextChangeListener

object IconEditTextBindings {

    @JvmStatic
    @InverseBindingAdapter(attribute = "android:text")
    fun getText(view: IconEditText): String {
        return view.text
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun setText(view: IconEditText, text: String) {
        // Skipping equal text avoids a redundant write when binding pushes back the value it just
        // read.
        if (view.text != text) {
            view.text = text
        }
    }

    @JvmStatic
    @BindingAdapter("android:textAttrChanged")
    fun setTextChangeListener(view: IconEditText, listener: InverseBindingListener) {
        val textChangeListener = object : TextChangeListener {
            override fun onTextChanged(text: String) {
                listener.onChange()
            }
        }
        view.textListeners[textChangeListener.hashCode()] = textChangeListener
    }
}
