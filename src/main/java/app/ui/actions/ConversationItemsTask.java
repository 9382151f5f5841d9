/*
 * Task that walks a list of Conversation objects in order and passes each one to the presenter's
 * conversationManager.updateConversation.
 */
package app.ui.actions;

import conversation.Conversation;
import presenter.BasePresenter;

import java.util.List;

public class ConversationItemsTask extends BasePresenter {
    public final ConversationPresenter view;
    public final List items;

    public ConversationItemsTask(ConversationPresenter view2, List list) {
        super(3);
        this.view = view2;
        this.items = list;
    }

    @Override
    public void run() {
        // The raw list is cast unchecked, so an element that is not a Conversation throws
        // ClassCastException partway through.
        for (Conversation conversation : (List<Conversation>) this.items) {
            this.view.conversationManager.updateConversation(conversation);
        }
    }
}
