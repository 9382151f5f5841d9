/*
 * Wraps a view to report how opaque its background is and where the view sits on screen.
 */
package app.highlight;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewGeometry {
    public View view;
    public boolean visible=true;
    public int[] cachedBounds;

    public ViewGeometry(View view) {
        this.view = view;
    }


    /**
     * The result runs from 0 to 100. No background, or a ColorDrawable whose color is 0, gives 0.
     * Other ColorDrawables scale their alpha by integer division, so alpha 128 gives 12800/255 =
     * 50. Any other drawable counts as 100.
     */
    public int getOpacityPercent() {
        Drawable backgroundDrawable = view.getBackground();
        if( backgroundDrawable == null) {
            return 0;
        } else if (backgroundDrawable instanceof ColorDrawable) {
            int color = ((ColorDrawable) backgroundDrawable).getColor();
            if (color == 0) {
                return 0;
            }
            int alpha = Color.alpha(color);
            return alpha * 100 / 255;
        } else {
            return 100;
        }
    }

    public Rect getScreenBounds() {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // The bounds are fixed on the first call. Later calls return the same left, top, right and
        // bottom even if the view has since moved or resized.
        if (cachedBounds == null) {
            cachedBounds = new int[4];
            cachedBounds[0] = location[0];
            cachedBounds[1] = location[1];
            cachedBounds[2] = location[0] + view.getWidth();
            cachedBounds[3] = location[1] + view.getHeight();
        }
        return new Rect(cachedBounds[0], cachedBounds[1], cachedBounds[2], cachedBounds[3]);
    }

}
