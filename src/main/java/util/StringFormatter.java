package util;

/**
 * Joins its parts into one string; a null part is written as "null".
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static String format(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
