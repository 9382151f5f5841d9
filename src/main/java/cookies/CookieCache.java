package cookies;

import java.util.HashSet;

/**
 * The cookies the SDK sends with its design-time requests, shared by all of them.
 */
public class CookieCache {
    public static CookieCache instance;

    public final HashSet<String> cookies = new HashSet<>();
}
