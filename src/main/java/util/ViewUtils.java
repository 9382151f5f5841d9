package util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * View helpers of the conversation screens: sizes in dp, colours from theme attributes and
 * drawables tinted with them.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The colour that the theme gives the attribute. */
    public static int getThemeColor(Context context, int attr) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }

    public static int resolveColor(Context context, int attr) {
        return getThemeColor(context, attr);
    }

    /** Tints the drawable with the colour of the theme attribute. */
    public static void tintWithAttr(Context context, Drawable drawable, int attr) {
        if (drawable != null) {
            drawable.setColorFilter(getThemeColor(context, attr), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void tint(Context context, Drawable drawable, int attr) {
        tintWithAttr(context, drawable, attr);
    }

    public static void tintDrawable(Context context, Drawable drawable, int attr) {
        tintWithAttr(context, drawable, attr);
    }

    /** Sets the drawable as the view's background, tinted with the theme attribute's colour. */
    public static void setTintedBackground(Context context, View view, int drawableRes, int attr) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        tintWithAttr(context, drawable, attr);
        view.setBackground(drawable);
    }
}
