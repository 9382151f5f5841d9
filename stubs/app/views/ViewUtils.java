// Stand-in for the chat engine's view helpers, which are not in the tree.
package app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Tints a drawable with the colour of a theme attribute. */
public class ViewUtils {
    public static void tint(Context context, Drawable drawable, int attribute) {
        if (drawable == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(new int[]{attribute});
        int color = array.getColor(0, 0);
        array.recycle();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
