// Stand-in for the chat engine's SDK configuration as the server last sent it, which is not in the tree.
package configuration;

import java.util.HashMap;
import java.util.Map;

/** The configuration values by key. */
public class ConfigSnapshot {
    public final Map<String, Object> values;

    public ConfigSnapshot(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }
}
