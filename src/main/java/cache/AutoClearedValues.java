package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes the insertion-ordered map that a builder fills before handing it on.
 */
public final class AutoClearedValues {

    private AutoClearedValues() {
    }

    /** An empty map sized so that expectedSize entries fit without a rehash. */
    public static <K, V> Map<K, V> create(int expectedSize) {
        int capacity = expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
        return new LinkedHashMap<>(capacity);
    }
}
