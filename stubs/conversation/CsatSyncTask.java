// Stand-in for the chat engine's task that sends a conversation's satisfaction rating to the support server, which is not in the tree.
package conversation;

/**
 * Keeps the rated conversation in the manager. The stand-in reaches no server, so the rating stays
 * submitted and not synced.
 */
public class CsatSyncTask implements Runnable {
    public final ConversationManager manager;
    public final Conversation conversation;

    public CsatSyncTask(ConversationManager manager, Conversation conversation) {
        this.manager = manager;
        this.conversation = conversation;
    }

    @Override
    public void run() {
        manager.updateConversation(conversation);
    }
}
