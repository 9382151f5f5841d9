// Stand-in for the chat engine's colour lookup, which is not in the tree.
package color;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The colour of a colour resource in the context's theme. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
