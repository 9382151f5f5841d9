/* Stand-in for the chat engine's contracts.CampaignStoreListener, which is not in the tree. */
package contracts;

import campaigns.CampaignListener;

/** Told of changes to the stored campaigns. */
public interface CampaignStoreListener extends CampaignListener {
    void onIconImageUpdated(String campaignId);

    void onCampaignRead(String campaignId);

    void onCampaignSeen(String campaignId);

    void onCoverImageUpdated(String campaignId);

    void onCampaignAdded(String campaignId);
}
