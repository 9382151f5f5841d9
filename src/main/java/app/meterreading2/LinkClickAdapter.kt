/*
 * Forwards each link click on the given LinkableTextView to a non-null listener, passing that text
 * view as the clicked view.
 */
package app.meterreading2

import android.view.View
import androidx.annotation.ColorRes
import de.zalnolor.incontrol.common.LinkableTextView

class LinkClickAdapter(
    private val view: LinkableTextView,
    request: android.content.Context,
    @ColorRes textColor: Int,
    text: String,
    padding: Int,
    label: String,
    private val listener: View.OnClickListener) : LinkableTextView.OnLinkClickListener {

    override fun onClick() {
        listener.onClick(view)
    }
}
