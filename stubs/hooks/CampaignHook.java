/* Stand-in for the chat engine's hooks.CampaignHook, which is not in the tree. */
package hooks;

/** Told of changes of the user, session, language, app version, device and of a campaign. */
public interface CampaignHook {
    void onUserIdChanged(String userIdentity);

    void onSessionChanged(String sessionId);

    void onLanguageChanged(String language);

    void onAppVersionChanged(String version);

    void onDeviceChanged(String device);

    void onCampaignUpdated(com.helpshift.campaigns.models.a_2 campaign);
}
