/* Stand-in for the chat engine's campaign configuration sdkconfig.ConfigStore, which is not in the tree. */
package sdkconfig;

/** The campaign settings from the server; unset (null) until the server sends them. */
public class ConfigStore {

    public static class Settings {
        public volatile Boolean iconImageDownloadDisabled;
    }

    public final Settings settings = new Settings();

    public static class Holder {
        public static final ConfigStore instance = new ConfigStore();
    }
}
