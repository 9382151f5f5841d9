/*
 * Gives a view a rounded-rectangle outline that covers its full current width and height.
 */
package app.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    init {
        // A negative radius throws IllegalArgumentException at construction.
        require(radius >= 0)
    }
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
