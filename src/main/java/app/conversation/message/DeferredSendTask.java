/*
 * A presenter task that holds an adapter, a send request, a listener and a subscriber. When
 * executed, it hands all four to ConversationMessageAdapter.performDeferredSend and does no work
 * of its own.
 */
package app.conversation.message;

import cb.Subscriber;
import g8.ConversationListener;
import h3.BasePresenter;
import account.AnalyticsSendRequest;

public class DeferredSendTask extends BasePresenter {
    public final ConversationMessageAdapter owner;
    public final AnalyticsSendRequest conversation;
    public final ConversationListener listener;
    public final Subscriber subscriber;
    public DeferredSendTask(ConversationMessageAdapter owner, AnalyticsSendRequest conversation, ConversationListener listener, Subscriber subscriber) {
        super(3);
        this.owner = owner;
        this.conversation = conversation;
        this.listener = listener;
        this.subscriber = subscriber;
    }

    @Override
    public void execute() {
        // The static call receives the owner as an argument, so the task only carries its
        // arguments until execute runs.
        ConversationMessageAdapter.performDeferredSend(this.owner, this.conversation, this.listener, this.subscriber);
    }

}
