package compat;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Colours from resources on every platform level, with a per-thread TypedValue for callers that
 * resolve attributes.
 */
public final class ColorCompat {

    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    private ColorCompat() {
    }

    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }
}
