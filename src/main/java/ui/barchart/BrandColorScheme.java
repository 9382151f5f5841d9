/*
 * Colour scheme using the brand colour for plain and highlighted bars alike, a very light grey
 * grid, and dark axis, labels and text.
 */
package ui.barchart;

import android.content.Context;

import de.zalnolor.incontrol.R;

public class BrandColorScheme extends ColorScheme {

    public BrandColorScheme(Context context) {
        this.context = context;

        barColor = R.color.brand_1;
        highlightColor = R.color.brand_1;

        gridColor = R.color.very_light_grey;

        axisColor = R.color.dark;
        labelColor = R.color.dark;
        textColor = R.color.dark;
    }
}
