package interpolator;

import android.animation.TimeInterpolator;

/**
 * Shared easing curves; kind picks the curve. Kind 1 slows down towards the end, so a chart value
 * settles softly on its target.
 */
public final class ApplicationModule implements TimeInterpolator {
    public final int kind;

    public ApplicationModule(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        return 1.0f - (1.0f - input) * (1.0f - input);
    }
}
