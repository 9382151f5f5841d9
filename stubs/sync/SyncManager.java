/* Stand-in for the chat engine's campaign sync sync.SyncManager, which is not in the tree. */
package sync;

import java.util.concurrent.CopyOnWriteArrayList;

import com.helpshift.campaigns.models.CampaignSyncModel;

import contracts.CampaignSyncListener;

/**
 * Hands the campaigns that came in (by push) to the sync listeners, which fetch them; a campaign is
 * handed on once.
 */
public class SyncManager {
    public final CopyOnWriteArrayList<CampaignSyncListener> listeners = new CopyOnWriteArrayList<>();

    public void sync(CampaignSyncModel syncModel, String userId) {
        if (syncModel.synced) {
            return;
        }
        syncModel.synced = true;
        for (CampaignSyncListener listener : listeners) {
            listener.onSyncModelReceived(syncModel);
        }
    }
}
