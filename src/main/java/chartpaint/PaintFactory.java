package chartpaint;

import android.content.Context;

import ui.barchart.BrandColorScheme;
import ui.barchart.ColorScheme;
import ui.barchart.NeutralColorScheme;

/**
 * Gives a bar chart its colour scheme: the brand colours for an interactive chart, the neutral
 * ones otherwise.
 */
public class PaintFactory {

    public final ColorScheme colorScheme;

    public PaintFactory(Context context, boolean branded) {
        this.colorScheme = branded ? new BrandColorScheme(context) : new NeutralColorScheme(context);
    }
}
