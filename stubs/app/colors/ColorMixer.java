// Stand-in for the chat engine's colour helper, which is not in the tree.
package app.colors;

import androidx.core.graphics.ColorUtils;

/** Blends two ARGB colours: ratio 0 gives from, 1 gives to. */
public class ColorMixer {
    public static int blend(int from, int to, float ratio) {
        return ColorUtils.blendARGB(from, to, ratio);
    }
}
