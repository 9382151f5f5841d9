/*
 * Task that applies one changed or new message to the feed. A message not yet in the list is
 * placed by r, reported to the listener and the list redrawn. A present message is checked against
 * its neighbours' r values: it is either patched in place with a narrow change notification, or
 * removed and reinserted with a full redraw. Every path ends by scrolling to the end.
 */
package app.ui.actions;

import com.helpshift.conversation.activeconversation.message.MessageDM;

import android.util.Pair;
import presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;

public class MessageUpdateTask extends BasePresenter {
    public final MessageFeed feed;
    public final MessageDM message;

    public MessageUpdateTask(MessageFeed feed, MessageDM message) {
        super(3);
        this.feed = feed;
        this.message = message;
    }

    @Override
    public void run() {
        MessageFeed feed = this.feed;
        if (feed.messages.contains(this.message)) {
            MessageFeed feed2 = this.feed;
            MessageDM updatedMessage = this.message;
            int updatedIndex = feed2.messages.indexOf(updatedMessage);
            if (updatedIndex != -1) {
                boolean needsResort = true;
                MessageDM current = feed2.getMessageAt(updatedIndex);
                if (current != null) {
                    MessageDM previous = feed2.getMessageAt(updatedIndex - 1);
                    // Missing neighbours count as in order. For r values 5, 9, 12 the middle
                    // message stays and is patched in place; for 5, 14, 12 or 9, 5, 12 it is
                    // removed and reinserted.
                    if (previous == null || current.r >= previous.r) {
                        MessageDM next = feed2.getMessageAt(updatedIndex + 1);
                        needsResort = next == null || current.r <= next.r;
                    } else {
                        needsResort = false;
                    }
                }
                if (needsResort) {
                    // When fixSeparators adds or removes an entry, indices shift, so the whole
                    // view is redrawn instead of a span.
                    boolean refreshWhole = feed2.fixSeparators(updatedIndex);
                    int updatedIndex2 = updatedIndex - 1;
                    int updatedIndex3 = updatedIndex + 1;
                    Pair<Integer, Integer> affectedIndex = feed2.getRangeToRefresh(feed2.messages, updatedIndex2, updatedIndex3);
                    if (refreshWhole) {
                        feed2.refreshView();
                    } else {
                        int first = updatedIndex;
                        int last = updatedIndex;
                        if (affectedIndex != null) {
                            // Joins the updated index with the regrouped range. Index 4 with range
                            // (3, 5) notifies 3 items starting at 3.
                            first = Math.min(updatedIndex, affectedIndex.first.intValue());
                            last = Math.max(updatedIndex, affectedIndex.second.intValue());
                        }
                        // Notification is skipped without a listener or when the span runs past
                        // the list.
                        if (!(feed2.listener == null || first > last || last >= feed2.messages.size())) {
                            ((ConversationPresenter) feed2.listener).notifyItemsChanged(first, (last - first) + 1);
                        }
                    }
                } else {
                    // Removing first lets fixSeparators and regrouping settle the vacated slot;
                    // insertSorted then finds the new position. The grouping result is not needed
                    // because a full redraw follows.
                    feed2.messages.remove(updatedIndex);
                    int updatedIndex22 = updatedIndex - 1;
                    int updatedIndex32 = updatedIndex + 1;
                    feed2.fixSeparators(updatedIndex22);
                    Pair<Integer, Integer> affectedIndex = feed2.getRangeToRefresh(feed2.messages, updatedIndex22, updatedIndex32);
                    feed2.insertSorted(updatedMessage);
                    feed2.refreshView();
                }
            }
        } else {
            // A new message is placed by r, then the listener learns whether it started the
            // conversation or was added.
            feed.insertSorted(this.message);
            MessageFeed.notifyListener(this.feed, new ArrayList(Collections.singletonList(this.message)));
            this.feed.refreshView();
        }
        this.feed.scrollToEnd();
    }
}
