/* Stand-in for the chat engine's campaignstore.MarkFetchFailedTask, which is not in the tree. */
package campaignstore;

/** Marks a campaign as failed to fetch for a user. */
public class MarkFetchFailedTask implements Runnable {
    public final SyncStatusDbStore store;
    public final String userIdentifier;
    public final String campaignId;

    public MarkFetchFailedTask(SyncStatusDbStore store, String userIdentifier, String campaignId) {
        this.store = store;
        this.userIdentifier = userIdentifier;
        this.campaignId = campaignId;
    }

    @Override
    public void run() {
        store.setStatus(userIdentifier, campaignId, SyncStatusDbStore.FETCH_FAILED);
    }
}
