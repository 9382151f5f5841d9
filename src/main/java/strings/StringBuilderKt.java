package strings;

/**
 * String joining through one StringBuilder.
 */
public final class StringBuilderKt {
    private StringBuilderKt() {
    }

    /**
     * Appends the parts to the builder in order and returns the builder's text.
     */
    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
