/*
 * Base for colour schemes: subclasses set context and fill the fields with colour resource ids,
 * and resolveColor turns an id into a colour int through that context.
 */
package ui.barchart;

import android.content.Context;

import androidx.core.content.ContextCompat;

public abstract class ColorScheme {

    public Context context;

    public int barColor;
    public int highlightColor;
    public int gridColor;
    public int axisColor;
    public int labelColor;
    public int textColor;

    public ColorScheme() {
    }

    public final int resolveColor(int color) {
        return ContextCompat.getColor(context, color);
    }

}
