/*
 * Reads values from the current theme through style attributes (colors, integers and referenced
 * resource ids), plus a screen-size flag and a tint choice for drawables.
 */
package app.time2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import util.ViewUtils;

import de.zalnolor.incontrol.R;

public class ThemeUtils {
    public static int resolveColorAttr(Context context, int attributeId) {
        int[] attrs = new int[]{attributeId};
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        // When the theme has no value for the attribute, the result is the default -1.
        int color = ta.getColor(0, -1);
        // The TypedArray has to be recycled after reading; resolveIntAttr does the same.
        ta.recycle();

        return color;
    }

    public static int resolveIntAttr(Context context, int attributeId) {
        int[] attrs = new int[]{attributeId};
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        // Defaults to 0 when the attribute is absent.
        int intData = ta.getInt(0, 0);
        ta.recycle();

        return intData;
    }

    public static int resolveResourceId(Context context, int attributeId) {
        TypedValue outValue = new TypedValue();
        // Passing true follows references, so an attribute that points at another resource yields
        // that resource's id.
        context.getTheme().resolveAttribute(attributeId, outValue, true);

        return outValue.resourceId;
    }

    public static boolean isLargeScreen(Context context) {
        return context.getResources().getBoolean(R.bool.is_screen_large);
    }

    public static void tintDrawable(Context context, Drawable drawable, boolean primary) {
        // Primary drawables take the accent color attribute; others take the platform hint text
        // color.
        int attrId = primary ? R.attr.colorAccent : android.R.attr.textColorHint;
        ViewUtils.tint(context, drawable, attrId);
    }
}
