package app.graphics;

import android.graphics.drawable.Drawable;

/**
 * Drawable helpers.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /**
     * The drawable made mutable, so a tint set on it does not reach other users of the resource.
     */
    public static Drawable mutate(Drawable drawable) {
        return drawable.mutate();
    }
}
