/* Stand-in for the chat engine's campaign state settings.CampaignStateStore, which is not in the tree. */
package settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Whether campaigns run, and store: the campaigns' kept state (received pushes, change-set ids). */
public class CampaignStateStore {
    public final Map<String, Object> store = new ConcurrentHashMap<>();
    public volatile Boolean enabled;

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
