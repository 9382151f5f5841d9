/*
 * Reads elevation overlay settings once from the context and keeps them in final fields, so a
 * provider reflects the theme of the context it was built with.
 */
package elevation;

import android.content.Context;

import androidx.savedstate.d_2;

import de.zalnolor.incontrol.R;

import theme.ThemeAttributes;

public class ElevationOverlayProvider {

    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        elevationOverlayEnabled =
                ThemeAttributes.resolveBoolean(
                        context,
                        R.attr.elevationOverlayEnabled,
                        /* defaultValue= */ false);
        // Both colors use 0 as the default value, and the enabled flag above uses false.
        elevationOverlayColor = d_2.m(context,
                R.attr.elevationOverlayColor, /* defaultValue= */ 0);
        surfaceColor =
                d_2.m(context, R.attr.colorSurface, /* defaultValue= */ 0);

        // Density is the factor from dp to pixels, 1.0 on a 160 dpi screen.
        displayDensity = context.getResources().getDisplayMetrics().density;
    }
}
