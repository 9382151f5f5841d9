// Stand-in for the chat engine's task that answers a support message's suggestion the user picked, which is not in the tree.
package app.conversation.core;

import android.util.Pair;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageType;
import com.helpshift.conversation.activeconversation.message.i_2;

import app.conversation.message.AdminSuggestionsDM;
import conversation.Conversation;
import conversation.ConversationManager;
import time.DateFormats;

/** Sends the picked suggestion's title as the user's answer in the conversation. */
public class SuggestionSelectedTask implements Runnable {
    public final ConversationManager manager;
    public final AdminSuggestionsDM message;
    public final Conversation conversation;
    public final String title;
    public final String subtitle;

    public SuggestionSelectedTask(ConversationManager manager, AdminSuggestionsDM message, Conversation conversation,
            String title, String subtitle) {
        this.manager = manager;
        this.message = message;
        this.conversation = conversation;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public void run() {
        Pair<String, Long> timestamp = DateFormats.getCurrentTimestamp(manager.platform);
        i_2 answer = new i_2(title, timestamp.first, timestamp.second,
                new Author("mobile", "", Author.AuthorRole.LOCAL_USER), MessageType.USER_RESP_FOR_TEXT_INPUT);
        answer.g = conversation.localId;
        manager.messageDao.insert(answer);
        manager.addMessage(conversation, answer);
        manager.dispatchMessage(conversation, answer);
    }
}
