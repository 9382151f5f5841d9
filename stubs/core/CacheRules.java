// Stand-in for the chat engine's rules of which FAQ page resources are kept in the cache, which is not in the tree.
package core;

import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** A resource is kept when its key (its host and path) is listed; none is listed unless one is added. */
public final class CacheRules {
    public static final Set<String> cacheableKeys = ConcurrentHashMap.newKeySet();

    private CacheRules() {
    }

    public static String keyFor(URL url) {
        return url.getHost() + url.getPath();
    }
}
