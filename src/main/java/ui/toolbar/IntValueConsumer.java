package ui.toolbar;

import android.widget.TextView;

import java.util.function.Consumer;

/**
 * kind 0 sets max lines on a TextView. Any other kind passes value to s on a z.a_2.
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
                ((z.a_2)obj).s(resId);
                break;
        }
    }

    /**
     * value comes first and kind second, so (resId, 1) selects the s branch.
     */
    public IntValueConsumer(int resId, int base) {
        kind = base;
        value = resId;
    }
}
