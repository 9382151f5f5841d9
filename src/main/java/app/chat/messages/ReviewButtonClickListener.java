/*
 * Handles a tap on the review-request button. If a callback and a conversation fragment are both
 * present, it reads the configured review URL and, when the k check rejects that URL, flags the
 * configuration and opens the URL in a viewing app. It then derives an a_2 object from the review
 * message and runs a ReviewAction with it, the current conversation and the original message. That
 * action runs whether or not a URL was opened.
 */
package app.chat.messages;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.helpshift.common.exception.PlatformException;
import com.helpshift.support.conversations.ConversationalFragment;

import conversation.ConversationHost;
import conversation.ConversationManager;
import controller.ReviewAction;
import conversation.Conversation;
import app.ui.actions.ConversationPresenter;
import app.support.ConversationScreen;
import app.support.MessageListAdapter;
import app.time2.SnackbarUtils;

public class ReviewButtonClickListener implements View.OnClickListener {

    public final ReviewRequestRenderer renderer;
    public final com.helpshift.conversation.activeconversation.message.f_2 message;

    public ReviewButtonClickListener(ReviewRequestRenderer renderer, com.helpshift.conversation.activeconversation.message.f_2 message) {
        this.renderer = renderer;
        this.message = message;
    }

    @Override
    public void onClick(View view) {

        if (renderer.callback != null) {

            com.helpshift.conversation.activeconversation.message.f_2 currentMessage = message;

            ConversationFragmentRef fragmentRef = ((MessageListAdapter) renderer.callback).listener;
            if (fragmentRef != null) {
                ConversationalFragment fragment = (ConversationalFragment) fragmentRef;
                ConversationPresenter presenter = fragment.p;
                String reviewUrl = presenter.configuration.j("reviewUrl").trim();
                // The configuration is flagged with q(true) before the activity starts, so the
                // flag stays set even if no app can open the URL.
                if (!com.helpshift.util.a_2.k(reviewUrl)) {
                    presenter.configuration.q(true);
                    ConversationHost host = presenter.host;
                    if (host != null) {
                        ConversationScreen screen = (ConversationScreen) host;
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(reviewUrl));
                        // Any exception from startActivity, such as no app handling the URL,
                        // becomes a snackbar on the screen's root view instead of a crash.
                        try {
                            screen.fragment.startActivity(intent);
                        } catch (Exception e) {
                            SnackbarUtils.showNetworkError(PlatformException.NO_APPS_FOR_OPENING_ATTACHMENT, screen.rootView);
                        }
                    }
                }
                // This part runs even when the URL was blank or the host was null.
                ConversationManager manager = presenter.conversationManager;

                final Conversation conversation = presenter.conversationHolder.c();
                // This local shadows the message field. If r returns null, no action is run.
                final com.helpshift.conversation.activeconversation.message.a_2 message = currentMessage.r(manager.session, manager.platform);

                if (message != null) {

                    final ReviewAction action = new ReviewAction(manager, message,
                            conversation, currentMessage);
                    manager.runAction(action);
                }
            }
        }
    }
}
