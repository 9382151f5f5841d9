/*
 * Grey colour scheme: bars and highlighted bars share medium grey, grid and axis share very light
 * grey, and labels and text stay dark.
 */
package ui.barchart;

import android.content.Context;

import de.zalnolor.incontrol.R;

public class NeutralColorScheme extends ColorScheme {

    public NeutralColorScheme(Context context) {
        this.context = context;

        barColor = R.color.medium_grey;
        highlightColor = R.color.medium_grey;

        gridColor = R.color.very_light_grey;

        axisColor = R.color.very_light_grey;
        labelColor = R.color.dark;
        textColor = R.color.dark;
    }
}
