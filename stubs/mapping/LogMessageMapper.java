/* Stand-in for the chat engine's request parameter helper mapping.LogMessageMapper, which is not in the tree. */
package mapping;

import java.util.Map;
import java.util.TreeMap;

/** Request parameters in their sent form. */
public final class LogMessageMapper {
    private LogMessageMapper() {
    }

    /** The parameters sorted by name, without those whose name or value is null. */
    public static Map<String, String> normalize(Map<String, String> params) {
        TreeMap<String, String> normalized = new TreeMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    normalized.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return normalized;
    }
}
