package conversation;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.dto.IssueState;
import com.helpshift.conversation.states.ConversationCSATState;

import java.util.ArrayList;
import java.util.List;

/**
 * One support conversation of the chat: its local and server ids, its state, its messages and the
 * satisfaction rating the user gave it. A conversation in pre-issue mode has not become an issue
 * on the server yet.
 */
public class Conversation {

    public static final String ISSUE_TYPE_PRE_ISSUE = "preissue";

    public Long id;
    public Long localId;
    public Long userLocalId;
    public String serverId;
    public String preConversationServerId;
    public String issueId;
    public String preIssueId;
    public String acid;
    public String title;
    /** The text the conversation was opened with, once it is being created on the server. */
    public String body;
    public String publishId;
    public String issueType;
    public String conversationType;
    public String fullPrivacyToken;
    public String createdAt;
    public String updatedAt;
    public long epochCreatedAtTime;
    public long lastModifiedTime;
    public IssueState state;
    public boolean isClosed;
    public boolean autoAcceptResolution;
    public boolean showAgentName;
    public ConversationCSATState csatState;
    public int csatRating;
    public String csatFeedback;
    public List<MessageDM> messages = new ArrayList<>();

    public boolean isInPreIssueMode() {
        return ISSUE_TYPE_PRE_ISSUE.equals(issueType);
    }

    /** Open for replies: not closed, and not ended by a rejection, archiving or an answered resolution. */
    public boolean isActive() {
        if (isClosed) {
            return false;
        }
        return state != IssueState.REJECTED && state != IssueState.ARCHIVED
                && state != IssueState.RESOLUTION_ACCEPTED && state != IssueState.RESOLUTION_EXPIRED;
    }
}
