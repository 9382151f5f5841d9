/* Stand-in for the chat engine's campaignstore.MarkFetchedTask, which is not in the tree. */
package campaignstore;

/** Marks a campaign as fetched for a user. */
public class MarkFetchedTask implements Runnable {
    public final SyncStatusDbStore store;
    public final String userIdentifier;
    public final String campaignId;

    public MarkFetchedTask(SyncStatusDbStore store, String userIdentifier, String campaignId) {
        this.store = store;
        this.userIdentifier = userIdentifier;
        this.campaignId = campaignId;
    }

    @Override
    public void run() {
        store.setStatus(userIdentifier, campaignId, SyncStatusDbStore.FETCHED);
    }
}
