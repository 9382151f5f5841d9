// Stand-in for the chat engine's order of the message list's rows, which is not in the tree.
package app.ui.actions;

import com.helpshift.conversation.activeconversation.message.MessageDM;

import java.util.Comparator;

/** Orders the rows of a feed by their creation time (r), oldest first. */
public class ConversationalFragmentRef implements Comparator<MessageDM> {
    public final MessageFeed feed;

    public ConversationalFragmentRef(MessageFeed feed) {
        this.feed = feed;
    }

    @Override
    public int compare(MessageDM first, MessageDM second) {
        return Long.compare(first.r, second.r);
    }
}
