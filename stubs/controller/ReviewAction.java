// Stand-in for the chat engine's action that records the user's answer to a review request, which is not in the tree.
package controller;

import com.helpshift.conversation.activeconversation.message.a_2;
import com.helpshift.conversation.activeconversation.message.f_2;

import conversation.Conversation;
import conversation.ConversationManager;

/** Marks the review request as answered, so its button no longer shows, and keeps the answer. */
public class ReviewAction implements Runnable {
    public final ConversationManager manager;
    public final a_2 answer;
    public final Conversation conversation;
    public final f_2 request;

    public ReviewAction(ConversationManager manager, a_2 answer, Conversation conversation, f_2 request) {
        this.manager = manager;
        this.answer = answer;
        this.conversation = conversation;
        this.request = request;
    }

    @Override
    public void run() {
        request.t = true;
        request.u = false;
        if (conversation != null) {
            manager.updateConversation(conversation);
        }
    }
}
