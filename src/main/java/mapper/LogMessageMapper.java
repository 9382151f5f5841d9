package mapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns what a FragmentManager keeps its fragments in into a list, and the chat's app launch
 * settings into the event's user part.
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

    /** The user part of the chat's app launch event: "uid", the user's identifier, when there is one. */
    public static java.util.HashMap<String, String> toMap(model.AnalyticsSendRequest configs) {
        java.util.HashMap<String, String> map = new java.util.HashMap<>();
        if (configs.identifier != null && !configs.identifier.trim().isEmpty()) {
            map.put("uid", configs.identifier);
        }
        return map;
    }
}
