package mapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns what a FragmentManager keeps its fragments in into a list.
 */
public final class LogMessageMapper {

    private LogMessageMapper() {
    }

    /**
     * A list is copied, a map gives its values; anything else gives an empty list.
     */
    public static List toList(Object fragments) {
        if (fragments instanceof List) {
            return new ArrayList((List) fragments);
        }
        if (fragments instanceof Map) {
            return new ArrayList(((Map) fragments).values());
        }
        return new ArrayList();
    }
}
