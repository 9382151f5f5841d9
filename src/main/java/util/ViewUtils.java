package util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

/**
 * View helpers of the conversation screens: sizes in dp, and the theme colour helpers of
 * app.contracts.ViewUtils under the names these screens call.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getThemeColor(Context context, int attr) {
        return app.contracts.ViewUtils.resolveColor(context, attr);
    }

    public static int resolveColor(Context context, int attr) {
        return app.contracts.ViewUtils.resolveColor(context, attr);
    }

    public static void tintWithAttr(Context context, Drawable drawable, int attr) {
        app.contracts.ViewUtils.tintWithAttr(context, drawable, attr);
    }

    public static void tint(Context context, Drawable drawable, int attr) {
        app.contracts.ViewUtils.tintWithAttr(context, drawable, attr);
    }

    public static void tintDrawable(Context context, Drawable drawable, int attr) {
        app.contracts.ViewUtils.tintWithAttr(context, drawable, attr);
    }

    public static void setTintedBackground(Context context, View view, int drawableRes, int attr) {
        app.contracts.ViewUtils.setTintedBackground(context, view, drawableRes, attr);
    }

    /** Gives the view a background that fades from the start colour to the end colour in the orientation. */
    public static void applyGradient(View view, int startColor, int endColor, android.graphics.drawable.GradientDrawable.Orientation orientation) {
        view.setBackground(new android.graphics.drawable.GradientDrawable(orientation, new int[] {startColor, endColor}));
    }
}
