/* Stand-in for the chat engine's campaign settings settings.SettingsStore, which is not in the tree. */
package settings;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The campaign settings given at install (null when not given) and storage, where each is kept
 * by its name; isEnabled tells whether campaigns are switched off ("disableCampaigns").
 */
public class SettingsStore {
    public volatile Boolean enableInboxPolling;
    public volatile String apiKey;
    public volatile String domainName;
    public volatile String platformId;
    public volatile String font;
    public volatile Integer iconRes;
    public volatile String channelId;
    public volatile Integer largeIconRes;
    public volatile Boolean disableBranding;
    public volatile Boolean pushDisabled;
    public volatile Integer screenOrientation;
    public volatile Boolean animationsDisabled;
    public final Map<String, Serializable> storage = new ConcurrentHashMap<String, Serializable>() {
        @Override
        public Serializable put(String key, Serializable value) {
            return value == null ? remove(key) : super.put(key, value);
        }

        @Override
        public void putAll(Map<? extends String, ? extends Serializable> values) {
            for (Map.Entry<? extends String, ? extends Serializable> entry : values.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    };

    /** True when campaigns are switched off. */
    public boolean isEnabled() {
        return Boolean.TRUE.equals(storage.get("disableCampaigns"));
    }

    public void setScreenOrientation(int orientation) {
        screenOrientation = orientation;
        storage.put("screenOrientation", orientation);
    }

    public void setAnimationsDisabled(Boolean disabled) {
        animationsDisabled = disabled;
        storage.put("disableAnimations", disabled);
    }
}
