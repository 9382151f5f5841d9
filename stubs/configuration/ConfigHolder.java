// Stand-in for the chat engine's holder of the current SDK configuration, which is not in the tree.
package configuration;

/** The configuration in use: none until the first snapshot is set. */
public class ConfigHolder {
    public volatile ConfigSnapshot config;

    /** The whole number under the key, or 0 if there is none. */
    public int getInt(String key) {
        ConfigSnapshot snapshot = config;
        Object value = snapshot == null ? null : snapshot.values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
