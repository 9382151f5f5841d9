/* Stand-in for the chat engine's text helper text.StringFormatter, which is not in the tree. */
package text;

/** Joins text parts. */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** The parts one after another; a null part is written as "null". */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
