/*
 * Gives a view a rounded outline with tile_radius corners, whose top starts tile_elevation plus
 * tile_radius above the view. The top corners therefore lie outside the view, so only the bottom
 * corners look rounded; used for the last card part.
 */
package app.meterreadings.list

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import de.zalnolor.incontrol.R

class RoundRectOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(
            0,
            -view.resources.getDimensionPixelSize(R.dimen.tile_elevation)
                - view.resources.getDimensionPixelOffset(R.dimen.tile_radius), view.width, view.height, view.resources.getDimension(
                R.dimen.tile_radius
            )
        )
    }
}
