/* Stand-in for the chat engine's image helper util.FeatureToggleSource, which is not in the tree. */
package util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** The image file extensions that are accepted, and bitmap sampling and saving. */
public final class FeatureToggleSource {
    public static final Set<String> imageExtensions =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("png", "jpg", "jpeg", "gif", "bmp", "webp")));

    private FeatureToggleSource() {
    }

    /** The largest power of two that keeps both sides at least the required size. */
    public static int calculateInSampleSize(int width, int height, int requiredWidth, int requiredHeight) {
        int sampleSize = 1;
        if (requiredWidth <= 0 || requiredHeight <= 0) {
            return sampleSize;
        }
        while (width / (sampleSize * 2) >= requiredWidth && height / (sampleSize * 2) >= requiredHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /** Writes the bitmap to the path, as PNG for "png" and JPEG otherwise; failures are logged. */
    public static void saveBitmap(Bitmap bitmap, String path, String extension) {
        Bitmap.CompressFormat format = "png".equals(extension == null ? null : extension.toLowerCase(Locale.US))
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            android.util.Log.w("Helpshift_ImageUtil", "Saving bitmap failed", e);
        }
    }
}
