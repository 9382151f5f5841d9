/*
 * Gives a view a rectangular outline the full width of the view, stretching from twice
 * tile_elevation above its top edge down to its bottom; used for middle card parts.
 */
package app.meterreadings.list

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import de.zalnolor.incontrol.R

class RectOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRect(
            0,
            -view.resources.getDimensionPixelSize(R.dimen.tile_elevation) * 2,
            view.width,
            view.height
        )
    }
}
