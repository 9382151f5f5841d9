// Stand-in for the chat engine's action that records that the user has seen a message, which is not in the tree.
package controller;

import com.helpshift.conversation.activeconversation.message.MessageDM;

import conversation.ConversationManager;

/** Marks the message as seen by the user; the stand-in keeps the mark on the message. */
public class MessageSeenAction implements Runnable {
    public final ConversationManager manager;
    public final MessageDM message;

    public MessageSeenAction(ConversationManager manager, MessageDM message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public void run() {
        message.seen = true;
    }
}
