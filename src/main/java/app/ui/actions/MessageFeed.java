/*
 * Keeps the ordered list of messages shown in a conversation, together with the extra entries
 * placed between them: dividers when g changes, issue descriptions, and date separators when the
 * local day changes. Batches enter through setMessages, which filters, sorts, collapses runs of
 * RedactedMessageDM, adds markers and computes grouping before a NewerMessagesTask prepends them
 * on the UI. Single changes go through insertSorted and removeMessages. Grouping state in each
 * message's MessageMeta is recomputed by getRangeToRefresh over the touched indices, and the
 * listener is told of inserts, changes or a full redraw.
 */
package app.ui.actions;

import android.util.Pair;
import conversation.ConversationHost;
import app.conversation.core.IssueInfo;
import app.conversation.message.DateSeparatorMessage;
import app.conversation.message.DividerMessageDM;
import app.conversation.message.MessageMeta;
import app.conversation.message.PublishIdMessageDM;
import app.conversation.message.RedactedMessageDM;
import app.conversation.message.ScreenshotMessageDM;
import time.DateFormats;
import x7.ChecksumProvider;
import x7.DownloaderProvider;
import presenter.BasePresenter;
import session.ConversationSession;
import app.support.ConversationScreen;
import app.time2.CredentialStore;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;
import com.helpshift.conversation.activeconversation.message.UserMessageState;
import com.helpshift.conversation.activeconversation.message.g_2;
import com.helpshift.conversation.activeconversation.message.i_2;
import com.helpshift.conversation.dto.IssueState;
import com.helpshift.util.a_2;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

public class MessageFeed {
    public final ChecksumProvider context;
    /**
     * Issue details keyed by issue id. setIssueStates replaces them as a whole, and getIssueInfo
     * reads them using a message's g value.
     */
    public Map<Long, IssueInfo> issueCache = new ConcurrentHashMap();
    /**
     * May be null. Callers check it before casting to ConversationPresenter.
     */
    public ResponseBodyExtractor listener;
    /**
     * Kept in ascending order of r, with markers between entries; idxBisect and insertSorted
     * depend on that order.
     */
    public List<MessageDM> messages;
    public final ConversationSession platform;
    public long utcOffset;

    public MessageFeed(ChecksumProvider context2, ConversationSession platform2) {
        this.context = context2;
        this.platform = platform2;
        // Throws right away when the context's platform is null or not of that type.
        Objects.requireNonNull((com.helpshift.common.platform.a_2) ((DownloaderProvider) context2).platform);
        TimeZone timeZone = new GregorianCalendar().getTimeZone();
        // Offset in effect now, with DST added only while it applies. Example: raw +19,800,000
        // with 0 DST gives 19,800,000.
        this.utcOffset = (long) timeZone.getOffset(System.currentTimeMillis());
    }

    /**
     * Chooses the callback by scanning the batch: any message with a_5 set gives
     * onConversationStarted, otherwise onMessagesAdded. With no listener, nothing is called.
     */
    public static void notifyListener(MessageFeed feed, List list) {
        boolean isConversationStarted = false;
        Objects.requireNonNull(feed);
        Iterator it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                if (((MessageDM) it.next()).a_5) {
                    isConversationStarted = true;
                    break;
                }
            } else {
                break;
            }
        }
        ResponseBodyExtractor listener2 = feed.listener;
        if (listener2 == null) {
            return;
        }
        if (isConversationStarted) {
            ((ConversationPresenter) listener2).onConversationStarted();
        } else {
            ((ConversationPresenter) listener2).onMessagesAdded();
        }
    }

    // Builds the divider, description and date messages that go before "to".
    public final List<g_2> buildMessages(MessageDM from, MessageDM to, boolean reversed, boolean infoEnabled) {
        if (to == null) {
            return new ArrayList();
        }
        ArrayList messages2 = new ArrayList();
        DividerMessageDM divider = null;
        // A divider is added only when from's g differs from to's g.
        if (from != null && isDifferentAuthor(from, to)) {
            IssueInfo previousIssue = getIssueInfo(from.g);
            // The divider flag is true when the previous issue is not hidden and its state is
            // REJECTED. An uncached issue yields UNKNOWN, so the flag is false.
            boolean rejected = !(previousIssue != null && previousIssue.hidden) && getIssueState(from) == IssueState.REJECTED;
            divider = newDateMessage(new Date(to.r), rejected);
            divider.g = to.g;
        }
        if (divider != null) {
            messages2.add(divider);
        }
        PublishIdMessageDM issueDescription = null;
        IssueInfo issueInfo = getIssueInfo(to.g);
        boolean initial = reversed;
        boolean isHidden = issueInfo != null && issueInfo.hidden;
        Date msgDate = new Date(to.r);
        // A hidden issue suppresses the description and the separator, so at most the divider is
        // returned.
        if (isHidden) {
            return messages2;
        }
        // A change of g, or a true third argument, gets an optional description plus a separator.
        // Otherwise only a change of local day adds a separator.
        if ((from != null && isDifferentAuthor(from, to)) || initial) {
            if (issueInfo != null) {
                boolean hasDescription = true;
                // The description is added only when infoEnabled is true, descriptionShown is
                // false and a_2.k(description) is false.
                boolean shouldShowDescription = infoEnabled && !issueInfo.descriptionShown;
                if (a_2.k(issueInfo.description)) {
                    hasDescription = false;
                }
                if (shouldShowDescription && hasDescription) {
                    String description = issueInfo.description;
                    Long id = to.g;
                    Date publishDate = new Date(msgDate.getTime());
                    String timeStamp = DateFormats.timestampFormat.format(publishDate);
                    issueDescription = new PublishIdMessageDM(description, timeStamp, getTimestamp(timeStamp), initial);
                    ConversationSession conversationSession = this.platform;
                    ChecksumProvider checksumProvider = this.context;
                    issueDescription.o = conversationSession;
                    issueDescription.p = checksumProvider;
                    issueDescription.g = id;
                    // Once a description is added, the following separator is built with false, so
                    // only the first of the two entries carries the true flag.
                    initial = false;
                    issueDescription.g = to.g;
                    messages2.add(issueDescription);
                }
            }
            DateSeparatorMessage firstMessage = newSeparator(msgDate, initial, to.g);
            firstMessage.g = to.g;
            messages2.add(firstMessage);
        } else if (isDifferentDay(from, to) && !(to instanceof DateSeparatorMessage)) {
            DateSeparatorMessage newTimestamp = newSeparator(msgDate, false, to.g);
            newTimestamp.g = to.g;
            messages2.add(newTimestamp);
        }
        return messages2;
    }

    /**
     * Decides whether two neighbouring messages belong to one visual group. Each failed check
     * returns false before the sender comparison is reached.
     */
    public final boolean isSameGroup(MessageDM next, MessageDM prev) {
        boolean isSenderSame = false;
        if (next == null || prev == null) {
            return false;
        }
        // When a_2.k(prev.e) is true, the pair never groups.
        if (a_2.k(prev.e)) {
            return false;
        }
        // Passes when both messages are sendable or both have a_5 set; a mixed pair stops here.
        if ((!isSendable(next) || !isSendable(prev)) && (!next.a_5 || !prev.a_5)) {
            return false;
        }
        long j = this.utcOffset;
        // Minute buckets of local time. With offset 0, r values 120,000 and 179,999 both give 2,
        // while 180,000 gives 3 and breaks the group.
        if ((next.r + j) / 60000 != (prev.r + j) / 60000) {
            return false;
        }
        // Sendable pairs group only when isSent holds for both; the others group by sender.
        if (isSendable(next)) {
            if (!isSent(next) || !isSent(prev)) {
                return false;
            }
            return true;
        } else {
            String nextId = next.e();
            String prevId = prev.e();
            String nextSender = next.f.b;
            String prevSender = prev.f.b;
            // When a_2.k accepts either f.b value, the e() results are compared instead, and two
            // null ids count as the same.
            if (a_2.k(nextSender) || a_2.k(prevSender)) {
                if (nextId == null) {
                    isSenderSame = prevId == null;
                } else {
                    isSenderSame = nextId.equals(prevId);
                }
            } else {
                isSenderSame = nextSender.equals(prevSender);
            }
            return isSenderSame;
        }
    }

    /**
     * Repairs separators around cidx after an insert or removal. Returns true when it added or
     * removed an entry, which tells callers that indices shifted. Example: for [A(day 1), S, B(day
     * 2)], removing B and calling with 1 finds S followed by nothing, so S is removed.
     */
    public boolean fixSeparators(int cidx) {
        MessageDM left;
        MessageDM right;
        MessageDM prev;
        boolean changed = false;
        MessageDM current = getMessageAt(cidx);
        MessageDM next = getMessageAt(cidx + 1);
        // A separator followed by nothing or by another separator is dropped, and the check then
        // moves one step left.
        if ((current instanceof DateSeparatorMessage) && (next == null || (next instanceof DateSeparatorMessage))) {
            this.messages.remove(cidx);
            cidx--;
            right = getMessageAt(cidx);
            left = getMessageAt(cidx - 1);
            changed = true;
        } else {
            right = current;
            left = getMessageAt(cidx - 1);
        }
        // After that, a separator goes in before right when right falls on a different local day
        // from left. It is never added before an existing separator.
        if (!(left == null || right == null || (right instanceof DateSeparatorMessage))) {
            if (isDifferentDay(left, right)) {
                // The new separator's flag is true only when right.r equals -1.
                DateSeparatorMessage sep = newSeparator(new Date(right.r), right.r == -1, right.g);
                prev = sep;
                this.messages.add(cidx, sep);
            } else {
                prev = null;
            }
            if (prev != null) {
                changed = true;
            }
        }
        return changed;
    }

    // Recomputes the grouping state in the range and returns the range of changed indices, or null.
    public synchronized Pair<Integer, Integer> getRangeToRefresh(List<MessageDM> messages2, int firstIndex, int lastIndex) {
        int first;
        int last;
        int total = messages2.size();
        // The range is clamped to the list. Size 3 with -1..5 becomes 0..2, and an empty list or
        // an inverted range returns null.
        int firstIndex2 = Math.max(firstIndex, 0);
        int lastIndex2 = Math.min(lastIndex, total - 1);
        if (lastIndex2 < firstIndex2) {
            return null;
        }
        boolean isStartGroup = true;
        // The entry just before the range is recomputed too, because whether it ends a group
        // depends on the first entry in range. Its start flag comes from comparing it with its own
        // predecessor.
        if (firstIndex2 > 0) {
            int left = firstIndex2 - 1;
            MessageDM source = messages2.get(left);
            boolean sourceSendable = false;
            if (left >= 0) {
                if (left == 0) {
                    sourceSendable = true;
                } else {
                    sourceSendable = !isSameGroup(this.messages.get(left - 1), this.messages.get(left));
                }
            }
            boolean sendable = isSameGroup(source, messages2.get(firstIndex2));
            if (updateMessageState(source, sourceSendable, !sendable)) {
                last = left;
                first = left;
            } else {
                last = -1;
                first = -1;
            }
            // The first entry in range starts a group only when it does not group with its
            // predecessor.
            isStartGroup = !sendable;
        } else {
            last = -1;
            first = -1;
        }
        while (firstIndex2 <= lastIndex2) {
            MessageDM source2 = messages2.get(firstIndex2);
            boolean isUpdated = false;
            // The list's last entry always ends a group. Any other entry ends one when it does not
            // group with the next entry, and that end makes the following entry a group start.
            if (firstIndex2 == total - 1) {
                isUpdated = updateMessageState(source2, isStartGroup, true);
            } else if (isSameGroup(source2, messages2.get(firstIndex2 + 1))) {
                isUpdated = updateMessageState(source2, isStartGroup, false);
                isStartGroup = false;
            } else {
                isUpdated = updateMessageState(source2, isStartGroup, true);
                isStartGroup = true;
            }
            if (isUpdated) {
                if (last == -1) {
                    last = firstIndex2;
                }
                first = firstIndex2;
            }
            firstIndex2++;
        }
        if (last != -1) {
            // The pair holds the lowest and highest changed index. Changes at 2 and 4 give (2, 4),
            // and callers that notify a span also cover 3.
            return new Pair<>(Integer.valueOf(last), Integer.valueOf(first));
        }
        return null;
    }

    /**
     * Keeps, in input order, only messages whose j() is true. Null input gives an empty new list.
     */
    public final synchronized List<MessageDM> filterVisible(Collection<? extends MessageDM> collection) {
        ArrayList<MessageDM> visible = new ArrayList<>();
        if (collection == null) {
            return visible;
        }
        for (MessageDM message : collection) {
            if (message.j()) {
                visible.add(message);
            }
        }
        return visible;
    }

    // Binary search for the index at which a message with the given time belongs.
    public final int idxBisect(long timestamp, int low, int high) {
        // Requires messages sorted by r and low <= high, and returns a position from low to high +
        // 1 that lands after equal r values. Example: r values 10, 20, 30 with timestamp 25 take
        // midpoint 1 (20), recurse on 1..2 and return 2; timestamp 30 returns 3.
        int offHigh = ((high - low) / 2) + low;
        if (low == offHigh) {
            long offLowTs = this.messages.get(low).r;
            long offHighTs = this.messages.get(high).r;
            if (timestamp < offLowTs) {
                return low;
            }
            if (timestamp >= offHighTs) {
                return high + 1;
            }
            return high;
        }
        long offHighTs2 = this.messages.get(offHigh).r;
        if (offHighTs2 <= timestamp) {
            return idxBisect(timestamp, offHigh, high);
        }
        return idxBisect(timestamp, low, offHigh);
    }

    /**
     * Passes the formatted date text, getTimestamp of that text and the flag to DividerMessageDM.
     * Unlike newSeparator it leaves g unset, so buildMessages assigns it.
     */
    public final DividerMessageDM newDateMessage(Date date, boolean showTimeStamp) {
        Date dateCopy = new Date(date.getTime());
        String timeStamp = DateFormats.timestampFormat.format(dateCopy);
        DividerMessageDM dm = new DividerMessageDM(timeStamp, getTimestamp(timeStamp), showTimeStamp);
        ConversationSession conversationSession = this.platform;
        ChecksumProvider checksumProvider = this.context;
        dm.o = conversationSession;
        dm.p = checksumProvider;
        return dm;
    }

    /**
     * Built the same way as newDateMessage, but g is set from authorId.
     */
    public final DateSeparatorMessage newSeparator(Date date, boolean showAsDialog, Long authorId) {
        Date dateCopy = new Date(date.getTime());
        String timeStamp = DateFormats.timestampFormat.format(dateCopy);
        DateSeparatorMessage sep = new DateSeparatorMessage(timeStamp, getTimestamp(timeStamp), showAsDialog);
        ConversationSession conversationSession = this.platform;
        ChecksumProvider checksumProvider = this.context;
        sep.o = conversationSession;
        sep.p = checksumProvider;
        sep.g = authorId;
        return sep;
    }

    /**
     * Works from the formatted text, so any detail the format leaves out is lost before one is
     * subtracted.
     */
    public final long getTimestamp(String stamp) {
        return DateFormats.parseTime(stamp) - 1;
    }

    public final IssueState getIssueState(MessageDM message) {
        IssueInfo issue = getIssueInfo(message.g);
        // A message with no cached issue reports UNKNOWN.
        return issue == null ? IssueState.UNKNOWN : issue.state;
    }

    /**
     * An out-of-range index gives null instead of throwing; fixSeparators and the update tasks
     * rely on this at the list edges.
     */
    public final MessageDM getMessageAt(int off) {
        if (off < 0 || off >= this.messages.size()) {
            return null;
        }
        return this.messages.get(off);
    }

    /**
     * Returns null when no issue with that id is cached.
     */
    public synchronized IssueInfo getIssueInfo(long serverId) {
        return this.issueCache.get(Long.valueOf(serverId));
    }

    /**
     * Collapses each run of RedactedMessageDM into the last message of the run and stores the run
     * length in its count. Example: [A, R1, R2, B] becomes [A, R2 with count 2, B].
     */
    public final synchronized List<MessageDM> groupTypingMessages(List<MessageDM> messages2) {
        int count = 0;
        RedactedMessageDM message = null;
        ArrayList result = new ArrayList();
        if (CredentialStore.isEmpty(messages2)) {
            return result;
        }
        for (MessageDM msg : messages2) {
            if (msg instanceof RedactedMessageDM) {
                count++;
                message = (RedactedMessageDM) msg;
            } else {
                if (message != null) {
                    message.count = count;
                    count = 0;
                    result.add(message);
                    message = null;
                }
                result.add(msg);
            }
        }
        if (message != null) {
            message.count = count;
            result.add(message);
        }
        return result;
    }

    /**
     * Puts before each message the markers buildMessages derives from it and its predecessor; the
     * first message is compared with nextNewer. Example: [M1, M2] becomes markers(nextNewer, M1),
     * M1, markers(M1, M2), M2.
     */
    public final synchronized List<MessageDM> addWithDateMarkers(List<MessageDM> messages2, MessageDM nextNewer, boolean reversed) {
        ArrayList result;
        result = new ArrayList();
        MessageDM prevNewer = nextNewer;
        boolean showAsDialog = this.platform.config.getBoolean("showConversationInfoScreen");
        // The third buildMessages argument is true only for the first message, and only when
        // reversed is false and nextNewer is null.
        boolean isLast = !reversed && prevNewer == null;
        for (MessageDM currMsg : messages2) {
            result.addAll(buildMessages(prevNewer, currMsg, isLast, showAsDialog));
            result.add(currMsg);
            prevNewer = currMsg;
            isLast = false;
        }
        return result;
    }

    /**
     * Places the message by idxBisect, after equal r values, with the index clamped to 0..size. It
     * then repairs separators at that index and regroups the neighbours. No listener is notified
     * here.
     */
    public void insertSorted(MessageDM message) {
        int idx = 0;
        int count = this.messages.size();
        if (count != 0) {
            int idx2 = idxBisect(message.r, 0, count - 1);
            if (idx2 < 0) {
                idx = 0;
            } else if (idx2 <= count) {
                idx = idx2;
            } else {
                idx = count;
            }
        }
        this.messages.add(idx, message);
        fixSeparators(idx);
        getRangeToRefresh(this.messages, idx - 1, idx + 1);
    }

    public final boolean isDifferentAuthor(MessageDM msg1, MessageDM msg2) {
        // Compares g with equals. A null first message means no change.
        return msg1 != null && !msg1.g.equals(msg2.g);
    }

    public final boolean isDifferentDay(MessageDM msg1, MessageDM msg2) {
        // Local-day buckets of r plus utcOffset. With offset 0, r values 86,399,999 and 86,400,000
        // fall in days 0 and 1.
        return msg1 != null && (msg1.r + this.utcOffset) / 86400000 != (msg2.r + this.utcOffset) / 86400000;
    }

    public final boolean isSendable(MessageDM message) {
        return !message.a_5 && !(message instanceof g_2);
    }

    public final boolean isSent(MessageDM message) {
        // Only the three user text types and SCREENSHOT can count as sent; every other type
        // returns false.
        if (message.b == MessageType.USER_TEXT || message.b == MessageType.USER_RESP_FOR_TEXT_INPUT || message.b == MessageType.USER_RESP_FOR_OPTION_INPUT) {
            return ((i_2) message).t == UserMessageState.SENT;
        }
        if (message.b != MessageType.SCREENSHOT) {
            return false;
        }
        return ((ScreenshotMessageDM) message).state == UserMessageState.SENT;
    }

    /**
     * Full redraw through the presenter's ConversationScreen. Nothing happens without a listener
     * or a renderer.
     */
    public void refreshView() {
        ResponseBodyExtractor responseBodyExtractor = this.listener;
        if (responseBodyExtractor == null) {
            return;
        }
        ConversationHost renderer = ((ConversationPresenter) responseBodyExtractor).renderer;
        if (renderer != null) {
            ((ConversationScreen) renderer).refreshList();
        }
    }

    public void scrollToEnd() {
        ResponseBodyExtractor responseBodyExtractor = this.listener;
        if (responseBodyExtractor != null) {
            ((ConversationPresenter) responseBodyExtractor).scrollToBottom();
        }
    }

    /**
     * The order of steps matters: visibility filter, sort with ConversationalFragmentRef, collapse
     * of RedactedMessageDM runs, markers, then grouping, all before the UI task prepends the
     * result. isScrollRequest becomes addWithDateMarkers' reversed argument.
     */
    public void setMessages(List<MessageDM> newQueue, boolean isScrollRequest) {
        if (CredentialStore.isEmpty(newQueue)) {
            // An empty batch that is not a scroll request only adds head markers for the current
            // first message.
            if (!isScrollRequest) {
                this.platform.runOnUi(new OlderMessagesTask(this));
            }
            return;
        }
        List<MessageDM> filteredList = filterVisible(newQueue);
        Collections.sort(filteredList, new ConversationalFragmentRef(this));
        List<MessageDM> typingMessageGroupList = groupTypingMessages(filteredList);
        List<MessageDM> newMessageQueue = addWithDateMarkers(typingMessageGroupList, null, isScrollRequest);
        getRangeToRefresh(newMessageQueue, 0, newMessageQueue.size() - 1);
        if (!CredentialStore.isEmpty(newMessageQueue)) {
            this.platform.runOnUi(new NewerMessagesTask(this, newMessageQueue));
        }
    }

    public void removeMessages(List<MessageDM> deleteQueue) {
        final List<MessageDM> visibleList = filterVisible(deleteQueue);
        if (!CredentialStore.isEmpty(visibleList)) {
            this.platform.runOnUi(new BasePresenter(3) {
                @Override
                public void run() {
                    boolean dataChange = false;
                    for (MessageDM msg : visibleList) {
                        // Messages not in the list are skipped. Each removal fixes separators at
                        // the slot before it and regroups the neighbours on both sides.
                        int index = MessageFeed.this.messages.indexOf(msg);
                        if (index != -1) {
                            MessageFeed.this.messages.remove(index);
                            int first = index - 1;
                            MessageFeed.this.fixSeparators(first);
                            MessageFeed.this.getRangeToRefresh(MessageFeed.this.messages, first, index + 1);
                            dataChange = true;
                        }
                    }
                    // The view is redrawn and scrolled only when at least one message was actually
                    // removed.
                    if (dataChange) {
                        MessageFeed.this.refreshView();
                        MessageFeed.this.scrollToEnd();
                    }
                }
            });
        }
    }

    /**
     * Sets both MessageMeta fields from the flags: start and end give (true, false), start only
     * gives (true, isSendable), end only gives (false, a_5), and neither gives (false, true). It
     * updates dm.c in place and returns true only when a value changed.
     */
    public final boolean updateMessageState(MessageDM dm, boolean showAvatar, boolean showFollowUp) {
        MessageMeta src = dm.c;
        MessageMeta dst = showAvatar ? showFollowUp ? new MessageMeta(true, false) : new MessageMeta(true, isSendable(dm)) : showFollowUp ? new MessageMeta(false, dm.a_5) : new MessageMeta(false, true);
        if (src.equals(dst)) {
            return false;
        }
        src.showAvatar = dst.showAvatar;
        src.compact = dst.compact;
        return true;
    }

    public synchronized void setIssueStates(List<IssueInfo> actionableIssues2) {
        // Input that CredentialStore.isEmpty accepts leaves the current cache untouched. Otherwise
        // the cache is replaced, and a repeated id keeps the later entry.
        if (CredentialStore.isEmpty(actionableIssues2)) {
            return;
        }
        this.issueCache.clear();
        for (IssueInfo issueInfo2 : actionableIssues2) {
            this.issueCache.put(Long.valueOf(issueInfo2.id), issueInfo2);
        }
    }
}
