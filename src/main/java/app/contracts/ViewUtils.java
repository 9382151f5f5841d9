package app.contracts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Colors from theme attributes for views and drawables.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The color that the context's theme gives the attribute, or 0 when the theme does not set it.
     */
    public static int resolveColor(Context context, int attributeId) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{attributeId});
        int color = typedArray.getColor(0, 0);
        typedArray.recycle();
        return color;
    }

    /**
     * Tints the drawable in place; a null drawable is skipped.
     */
    public static void tintWithAttr(Context context, Drawable drawable, int attributeId) {
        if (drawable != null) {
            drawable.setColorFilter(resolveColor(context, attributeId), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Sets the drawable as the view's background, tinted with the attribute's color. The drawable is
     * mutated first, so other users of the same resource keep their color.
     */
    public static void setTintedBackground(Context context, View view, int drawableId, int attributeId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {
            drawable = drawable.mutate();
            tintWithAttr(context, drawable, attributeId);
        }
        view.setBackground(drawable);
    }
}
