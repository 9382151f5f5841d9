/*
 * Positions each ViewPager2 page by its offset from the centre. Pages within one step slide and
 * shrink linearly, while farther pages keep 0.8 scale and slide between three precomputed offsets,
 * mirrored for negative positions.
 */
package app.ui.carousel

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Shows up to three neighbouring pages on each side, scaled down to 80 % and shifted so that they overlap.
 */
class CarouselPageTransformer(
    private val pageStep: Float,
    private val pageMargin: Float
) : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {

        // With width 1000, pageMargin 20 and pageStep 300, these give about 164, 232 and 300 for
        // one, two and three steps.
        val offsetToMaximumOverlap = calculateOffset(view, 1)
        val offsetToMinimumOverlap = calculateOffset(view, 2)
        val offsetToActualOverlap = calculateOffset(view, 3)

        when {
            // Pages more than three steps away on either side keep their previous transform
            // values.
            position < -3 -> {
            }
            position <= -2 -> {
                view.translationX =
                    -offsetToMinimumOverlap + ((position + 2) * (offsetToActualOverlap - offsetToMinimumOverlap))
                view.scaleX = 0.8f
                view.scaleY = 0.8f
            }
            position <= -1 -> {
                view.translationX =
                    -offsetToMaximumOverlap + ((position + 1) * (offsetToMinimumOverlap - offsetToMaximumOverlap))
                view.scaleX = 0.8f
                view.scaleY = 0.8f
            }
            // At ±1, translation reaches ±offsetToMaximumOverlap and scale reaches 0.8, matching
            // where the next branch starts, so the motion has no jump.
            position <= 1 -> {
                view.translationX = offsetToMaximumOverlap * position
                view.scaleX = 1f - (Math.abs(position) * 0.19999999f)
                view.scaleY = 1f - (Math.abs(position) * 0.19999999f)
            }
            // At position 2 this yields offsetToMinimumOverlap, which is exactly where the 2–3
            // branch begins.
            position <= 2 -> {
                view.translationX =
                    offsetToMaximumOverlap + ((position - 1) * (offsetToMinimumOverlap - offsetToMaximumOverlap))
                view.scaleX = 0.8f
                view.scaleY = 0.8f
            }
            position <= 3 -> {
                view.translationX =
                    offsetToMinimumOverlap + ((position - 2) * (offsetToActualOverlap - offsetToMinimumOverlap))
                view.scaleX = 0.8f
                view.scaleY = 0.8f
            }
        }
    }

    private fun calculateOffset(view: View, displacementMultiplier: Int): Float {
        return (view.width - 2 * pageMargin) * ((displacementMultiplier - 1) * 0.8f) + (pageStep * displacementMultiplier)-(0.8f*pageMargin+view.width*0.099999994f+pageMargin+view.width*(displacementMultiplier - 1))
    }
}
