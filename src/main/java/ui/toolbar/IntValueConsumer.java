package ui.toolbar;

import android.widget.TextView;

import java.util.function.Consumer;

/**
 * kind 0 sets max lines on a TextView. Any other kind sets value as the home-as-up indicator of an ActionBar.
 */
public final class IntValueConsumer
        implements Consumer
{
    public final int kind;
    public final int value;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                int lines = value;
                ((TextView)obj).setMaxLines(lines);
                break;
            default:
                int resId = value;
                ((androidx.appcompat.app.ActionBar)obj).setHomeAsUpIndicator(resId);
                break;
        }
    }

    /**
     * value comes first and kind second, so (resId, 1) selects the ActionBar branch.
     */
    public IntValueConsumer(int resId, int base) {
        kind = base;
        value = resId;
    }
}
