/* Stand-in for the chat engine's campaign store listener campaigns.CampaignListener, which is not in the tree. */
package campaigns;

/** Told when a campaign is removed from the store. */
public interface CampaignListener {
    void onCampaignDeleted(String campaignId);
}
