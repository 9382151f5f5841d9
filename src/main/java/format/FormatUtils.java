package format;

/**
 * Builds format patterns from their parts.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /** Joins prefix, width and suffix: ("%0", 6, "d") gives "%06d". */
    public static String buildFormat(String prefix, int width, String suffix) {
        return prefix + width + suffix;
    }
}
