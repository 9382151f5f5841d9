package app.support;

/**
 * Builds the keys that the support store files its data under: the escaped identifier with the
 * data's suffix appended.
 */
public final class NotificationTagHelper {

    private NotificationTagHelper() {
    }

    public static String buildKey(String identifier, String suffix) {
        return identifier + suffix;
    }
}
