/*
 * Converts between pixels and density-independent pixels using the view's display density; at
 * density 2.0, 24 px is 12 dp.
 */
package com.lorlebex.meterreading;

import android.view.View;

final class DisplayUtils {

    public static float pxToDp(View v, float px) {
        return px / v.getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(View v, float dp) {
        return dp * v.getResources().getDisplayMetrics().density;
    }

    public static int dpToPxRounded(View v, int dp) {
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel.
        return (int)(dpToPx(v, dp) + 0.5F);
    }

}
