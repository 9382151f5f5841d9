// Stand-in for the chat engine's message with FAQ suggestions, which is not in the tree.
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;

import java.util.ArrayList;
import java.util.List;

import account.AnalyticsSendRequest;
import g8.ConversationListener;

/**
 * A support message that suggests FAQs: the suggestions, u whether it belongs to a reopened
 * conversation, v the app id it was sent for.
 */
public class AdminSuggestionsDM extends AdminMessageDM {

    /** One suggested FAQ: its title, publish id and language. */
    public static class Suggestion {
        public final String title;
        public final String publishId;
        public final String language;

        public Suggestion(String title, String publishId, String language) {
            this.title = title;
            this.publishId = publishId;
            this.language = language;
        }
    }

    public List<Suggestion> t;
    public boolean u;
    public String v;

    public AdminSuggestionsDM(String body, String appSession, String serverId, long createdAtMillis, Author author,
            List<Suggestion> suggestions, String identifier, MessageType type) {
        super(body, appSession, serverId, createdAtMillis, author, identifier, type);
        this.t = suggestions;
    }

    public AdminSuggestionsDM(AdminSuggestionsDM source) {
        super(source);
        this.t = source.t == null ? null : new ArrayList<>(source.t);
        this.u = source.u;
        this.v = source.v;
    }

    /** A copy of this message. */
    public AdminSuggestionsDM r_3() {
        return new AdminSuggestionsDM(this);
    }

    @Override
    public AdminMessageDM q_3() {
        return r_3();
    }

    @Override
    public MessageDM b_5() {
        return r_3();
    }

    /** Tells the message's observers that the user opened the FAQ with this publish id from it. */
    public void s(ConversationListener listener, AnalyticsSendRequest user, String faqPublishId, String seqNo) {
        setChanged();
        notifyObservers(faqPublishId);
    }
}
