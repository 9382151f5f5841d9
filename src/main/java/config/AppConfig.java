package config;

import java.util.Locale;

/**
 * Configuration of the support screens: the address of the support server and the settings,
 * among them the language the screens use.
 */
public class AppConfig {
    public String baseUrl;
    public final Settings settings = new Settings();
    /** The keys the chat's avatar images are shown under. */
    public final ConversationMetadata conversationMetadata = new ConversationMetadata();

    /** The settings of the support screens. */
    public static class Settings {
        public final Localization localization = new Localization();
        public final Preferences prefs = new Preferences();
    }

    /** The settings saved by name, such as "sdkLanguage". */
    public static class Preferences {
        private final java.util.Map<String, Object> properties = new java.util.concurrent.ConcurrentHashMap<>();

        public void saveProperty(String key, Object value) {
            if (value == null) {
                properties.remove(key);
            } else {
                properties.put(key, value);
            }
        }
    }

    /** The language of the support screens; the device language unless one is set. */
    public static class Localization {
        public Locale locale;

        public Locale getLocale() {
            return locale != null ? locale : Locale.getDefault();
        }

        /** The device's own language (whatever language the screens use). */
        public String getDeviceLanguage() {
            return Locale.getDefault().getLanguage();
        }
    }
}
