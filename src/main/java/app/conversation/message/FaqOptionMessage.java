/*
 * An FAQ-suggestion message that also carries a pill-style option input and remembers which FAQs
 * have been opened. Opened FAQ ids live both in readFaqIds and in the provider's storage, under a
 * key made of "read_faq_" and d_4. So o() must attach the session and provider and load that list
 * before s() records a newly opened FAQ. Every copy method builds a new instance through the copy
 * constructor, which copies the option input and the id list, whereas k() takes over another
 * message's option input by reference.
 */
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;
import com.helpshift.conversation.activeconversation.message.input.OptionInput;
import strings.StringBuilderFactory;
import g8.ConversationListener;
import account.AnalyticsSendRequest;
import t7.ConversationSession;
import x7.ChecksumProvider;
import x7.DownloaderProvider;

import java.util.ArrayList;
import java.util.List;

public class FaqOptionMessage extends AdminSuggestionsDM {

    public OptionInput optionInput;
    /**
     * Stays null until o() loads it or the copy constructor copies a non-null list, and s() needs
     * it set.
     */
    public ArrayList<String> readFaqIds;

    public FaqOptionMessage(String messageBody,
                            String appSession, String serverId, long createDate,
                            Author author, List<AdminSuggestionsDM.Suggestion> suggestions,
                            String identifier,
                            String optionTitle,
                            boolean isAnswered,
                            String optionSelectedValue,
                            String optionUnselectedValue,
                            List<OptionInput.a_2> options) {
        super(messageBody, appSession, serverId, createDate, author, suggestions, identifier, MessageType.FAQ_LIST_WITH_OPTION_INPUT);
        optionInput = new OptionInput(optionTitle, isAnswered, optionSelectedValue, optionUnselectedValue, options, OptionInput.Type.PILL);
    }

    public FaqOptionMessage(FaqOptionMessage source) {
        super(source);
        optionInput = new OptionInput(source.optionInput);
        // The copy gets a separate list, so ids recorded on the copy do not show in the source. A
        // null list stays null, so o() on the copy still loads from storage.
        readFaqIds = source.readFaqIds == null ? null : new ArrayList<>(source.readFaqIds);
    }

    @Override
    public Object a() {
        return new FaqOptionMessage(this);
    }

    @Override
    public MessageDM b_5() {
        return new FaqOptionMessage(this);
    }

    @Override
    public AdminSuggestionsDM r_3() {
        return new FaqOptionMessage(this);
    }

    @Override
    public void k(MessageDM message) {
        super.k(message);
        if (message instanceof FaqOptionMessage) {
            FaqOptionMessage faqOptionMessage = (FaqOptionMessage) message;
            // Unlike the copy constructor, this shares the other message's OptionInput instance
            // instead of copying it.
            optionInput = faqOptionMessage.optionInput;
        }
    }

    public FaqOptionMessage(String messageBody,
                            String appSession, String serverId, long createDate,
                            Author author, List<AdminSuggestionsDM.Suggestion> suggestions,
                            String identifier,
                            String optionTitle,
                            boolean isAnswered,
                            String optionSelectedValue,
                            String optionUnselectedValue,
                            List<OptionInput.a_2> options,
                            boolean reopened,
                            String appId) {
        super(messageBody, appSession, serverId, createDate, author, suggestions, identifier, MessageType.FAQ_LIST_WITH_OPTION_INPUT);
        this.optionInput = new OptionInput(optionTitle, isAnswered, optionSelectedValue, optionUnselectedValue, options, OptionInput.Type.PILL);
        // The two extra arguments go into the inherited fields u and v, which the shorter
        // constructor leaves untouched.
        u = reopened;
        v = appId;
    }

    /**
     * Attaches the session and provider, then loads the ids of the FAQs already read.
     */
    @Override
    public void o(ConversationSession session, ChecksumProvider provider) {
        this.o = session;
        this.p = provider;
        // Loading happens only while the list is null, so a list copied from another message is
        // kept as it is.
        if (this.readFaqIds == null) {
            this.readFaqIds = new ArrayList<>();
            // For example, with d_4 equal to "abc" the key is "read_faq_abc", the same key s()
            // writes to.
            Object storedReadFaqIds = ((DownloaderProvider) this.p).storage.get(StringBuilderFactory.create("read_faq_").append(d_4).toString());
            // Any stored value that is not an ArrayList leaves the fresh empty list in place, and
            // the elements are not checked to be strings.
            if (storedReadFaqIds instanceof ArrayList) {
                this.readFaqIds = (ArrayList<String>) storedReadFaqIds;
            }
        }
    }

    @Override
    public AdminMessageDM q_3() {
        return new FaqOptionMessage(this);
    }

    /**
     * Records the opened FAQ as read, keeping at most ten ids, then hands over to the parent.
     */
    @Override
    public void s(ConversationListener listener, AnalyticsSendRequest oCreateRequest, String faqPublishId, String seqNo) {
        // The list must be non-null, so o() must run first. Once ten ids are held, new ids are
        // neither recorded nor stored. Ids already held are not recorded again.
        if (this.readFaqIds.size() < 10 && !this.readFaqIds.contains(faqPublishId)) {
            // The whole list is written back under the same key after each addition. With nine ids
            // held, a new id becomes the tenth and is stored.
            readFaqIds.add(faqPublishId);
            ((DownloaderProvider) p).storage.set(StringBuilderFactory.create("read_faq_").append(d_4).toString(), readFaqIds);
        }
        // The parent call runs whether or not the id was recorded.
        super.s(listener, oCreateRequest, faqPublishId, seqNo);
    }
}
