/*
 * Loads the user's conversations from the owner's DAO, stamps each one with the user's local id,
 * and adds it to the owner's cache only if the cache does not already contain it.
 */
package tracking.lifecycle;

import presenter.BasePresenter;

import conversation.Conversation;

import java.util.List;

public class ViewScanTask extends BasePresenter {

    public final ActiveConversationController owner;

    public ViewScanTask(ActiveConversationController owner) {
        super(3);
        this.owner = owner;
    }

    @Override
    public void process() {
        // The local id is set before the contains check, and an equal conversation that is already
        // cached stays in place and is not replaced.
        for(Conversation conversation : owner.conversationDao.readConversations(owner.user.localId).result) {
            conversation.userLocalId = owner.user.localId;
            if(!owner.conversationCache.contains(conversation)) owner.conversationCache.add(conversation);
        }
    }
}
