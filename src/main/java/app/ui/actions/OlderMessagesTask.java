/*
 * Task that adds the leading markers for the current first message at the head of the feed.
 * setMessages posts it for an empty batch that is not a scroll request.
 */
package app.ui.actions;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.g_2;

import presenter.BasePresenter;
import app.time2.CredentialStore;

import java.util.List;
import java.util.Objects;

public class OlderMessagesTask extends BasePresenter {
    public final MessageFeed feed;

    public OlderMessagesTask(MessageFeed feed2) {
        super(3);
        this.feed = feed2;
    }

    @Override
    public void run() {
        if (this.feed.messages.size() != 0) {
            MessageDM prev = this.feed.messages.get(0);
            Objects.requireNonNull(this.feed);
            // When the head is already a g_2 instance, no more markers are stacked on it.
            if (!(prev instanceof g_2)) {
                // With from null and a true third argument, buildMessages adds no divider: only an
                // optional description and a separator.
                List<g_2> olderMessages = this.feed.buildMessages(null, prev, true, this.feed.platform.config.getBoolean("showConversationInfoScreen"));
                if (!CredentialStore.isEmpty(olderMessages)) {
                    // Inserted at 0 and reported as that many rows inserted at 0, so the
                    // listener's positions stay in step.
                    this.feed.messages.addAll(0, olderMessages);
                    ResponseBodyExtractor responseBodyExtractor = this.feed.listener;
                    if (responseBodyExtractor != null) {
                        ((ConversationPresenter) responseBodyExtractor).notifyItemsInserted(0, olderMessages.size());
                    }
                }
            }
        }
    }
}
