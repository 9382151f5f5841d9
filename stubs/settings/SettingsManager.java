/* Stand-in for the chat engine's campaign settings settings.SettingsManager, which is not in the tree. */
package settings;

/** The campaign settings and state, one for the SDK. */
public class SettingsManager {
    public final SettingsStore store = new SettingsStore();
    public final CampaignStateStore campaignState = new CampaignStateStore();

    public static class InstanceHolder {
        public static final SettingsManager instance = new SettingsManager();
    }
}
