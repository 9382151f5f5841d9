/* Stand-in for the chat engine's contracts.CampaignSyncListener, which is not in the tree. */
package contracts;

import com.helpshift.campaigns.models.CampaignSyncModel;
import com.helpshift.campaigns.models.a_2;

/** Told when a campaign to fetch comes in, and when a campaign's detail has been fetched. */
public interface CampaignSyncListener {
    void onSyncModelReceived(CampaignSyncModel syncModel);

    void onCampaignDetailReceived(a_2 campaignDetail);
}
