/* Stand-in for the chat engine's util.FileUtils, which is not in the tree. */
package util;

import java.util.Locale;

/** File name helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The lower-case extension after the last dot of the file name, or "" when there is none. */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }
}
