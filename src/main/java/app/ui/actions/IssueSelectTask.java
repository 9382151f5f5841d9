/*
 * Task that finds the conversation whose id matches the given one in the loader's list and submits
 * a SuggestionSelectedTask to conversationManager, carrying the suggestions message, title and
 * subtitle. When no conversation matches, nothing is submitted.
 */
package app.ui.actions;

import conversation.Conversation;
import conversation.ConversationManager;
import app.conversation.core.SuggestionSelectedTask;
import app.conversation.message.AdminSuggestionsDM;
import presenter.BasePresenter;

import java.util.Iterator;
import java.util.Objects;

public class IssueSelectTask extends BasePresenter {
    public final ConversationPresenter view;
    public final Long id;
    public final AdminSuggestionsDM state;
    public final String title;
    public final String subtitle;

    public IssueSelectTask(ConversationPresenter view2, Long id, AdminSuggestionsDM state, String title, String subtitle) {
        super(3);
        this.view = view2;
        this.id = id;
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public void run() {
        Conversation conversation = null;
        Iterator it = this.view.loader.getConversations().iterator();
        // Linear search in which the first match wins. Ids are boxed Longs compared with equals,
        // so equal values match even across different Long instances.
        while (true) {
            if (it.hasNext()) {
                Conversation item = (Conversation) it.next();
                if (item.id.equals(this.id)) {
                    conversation = item;
                    break;
                }
            } else {
                break;
            }
        }
        if (conversation != null) {
            ConversationManager conversationManager = this.view.conversationManager;
            AdminSuggestionsDM adminSuggestionsDM = this.state;
            String title2 = this.title;
            String subtitle2 = this.subtitle;
            // Throws before the task is built if the presenter has no conversationManager.
            Objects.requireNonNull(conversationManager);
            conversationManager.submit(new SuggestionSelectedTask(conversationManager, adminSuggestionsDM, conversation, title2, subtitle2));
        }
    }
}
