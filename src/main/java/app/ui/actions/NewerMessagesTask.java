/*
 * Task that prepends a prepared batch to the front of the feed on the UI thread, then repairs the
 * seam between the batch and the former first entry.
 */
package app.ui.actions;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.g_2;

import android.util.Pair;
import presenter.BasePresenter;
import app.time2.CredentialStore;

import java.util.List;
import java.util.Objects;

public class NewerMessagesTask extends BasePresenter {
    public final MessageFeed feed;
    public final List messages;

    public NewerMessagesTask(MessageFeed feed2, List list) {
        super(3);
        this.feed = feed2;
        this.messages = list;
    }

    @Override
    public void run() {
        List list = this.messages;
        // The batch's last element is the one that ends up next to the former head. An empty batch
        // would throw, but setMessages posts this task only with a non-empty list.
        MessageDM nextNewer = (MessageDM) list.get(list.size() - 1);
        MessageDM prevNewer = !CredentialStore.isEmpty(this.feed.messages) ? this.feed.messages.get(0) : null;
        // Markers for the seam are appended to the batch, so they sit between it and the former
        // head.
        List<g_2> newMessages = this.feed.buildMessages(nextNewer, prevNewer, false, this.feed.platform.config.getBoolean("showConversationInfoScreen"));
        this.messages.addAll(newMessages);
        // The count includes those markers and is the number of rows reported as inserted at 0.
        int newMessagesCount = this.messages.size();
        this.feed.messages.addAll(0, this.messages);
        if (this.feed.listener != null) {
            ((ConversationPresenter) this.feed.listener).notifyItemsInserted(0, newMessagesCount);
        }
        // The last inserted index. A batch of 3 plus 1 marker gives 3, and regrouping covers 3..5.
        int boundaryIndex = newMessagesCount - 1;
        boolean refreshWhole = this.feed.fixSeparators(boundaryIndex);
        Pair<Integer, Integer> affectedIndex = this.feed.getRangeToRefresh(this.feed.messages, boundaryIndex, newMessagesCount + 1);
        if (refreshWhole) {
            this.feed.refreshView();
        } else if (affectedIndex != null) {
            Objects.requireNonNull(this.feed);
            int first = affectedIndex.first.intValue();
            int count = (affectedIndex.second.intValue() - first) + 1;
            // A span starting at 0 or running past the list is not notified.
            if (!(this.feed.listener == null || first <= 0 || count <= 0 || affectedIndex.second.intValue() >= this.feed.messages.size())) {
                ((ConversationPresenter) this.feed.listener).notifyItemsChanged(first, count);
            }
        }
    }
}
