/*
 * Forwards taps on an admin image's download button or image to the conversation fragment. The
 * adapter's callback is read at click time and cast to MessageListAdapter, and its listener is
 * cast to ConversationalFragment. Z2 gets true and the message whatever the download state.
 * Nothing happens when either reference is null.
 */
package app.chat.messages;

import android.view.View;

import com.helpshift.conversation.activeconversation.message.AdminImageAttachmentMessageDM;
import com.helpshift.support.conversations.ConversationalFragment;

import app.support.MessageListAdapter;

public class ImageAttachmentClickListener implements View.OnClickListener {
    public final ImageAttachmentAdapter adapter;
    public final AdminImageAttachmentMessageDM message;

    public ImageAttachmentClickListener(final ImageAttachmentAdapter adapter,
        final AdminImageAttachmentMessageDM message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(final View v) {
        final MessageRenderer.RenderCallback callback = adapter.callback;
        if (callback != null) {
            final AdminImageAttachmentMessageDM message = this.message;
            final ConversationFragmentRef actionListener = ((MessageListAdapter) callback).listener;
            if (actionListener != null) {
                ((ConversationalFragment) actionListener).Z2(true, message);
            }
        }
    }
}
