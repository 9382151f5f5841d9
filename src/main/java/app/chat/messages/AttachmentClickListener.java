/*
 * Forwards a tap on an admin-sent generic attachment to the conversation fragment. The adapter's
 * callback is read when the tap happens, not when the listener is built. It is cast to
 * MessageListAdapter, and that adapter's listener is cast to ConversationalFragment. Z2 then
 * receives the message and whether its download has not started.
 */
package app.chat.messages;

import android.view.View;

import com.helpshift.conversation.activeconversation.message.AdminAttachmentMessageDM;
import com.helpshift.support.conversations.ConversationalFragment;

import app.support.MessageListAdapter;

public class AttachmentClickListener implements View.OnClickListener {
    public final GenericAttachmentAdapter adapter;
    public final AdminAttachmentMessageDM message;

    public AttachmentClickListener(final GenericAttachmentAdapter adapter,
        final AdminAttachmentMessageDM message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(final View v) {
        final MessageRenderer.RenderCallback callback = adapter.callback;
        if (callback != null) {
            final AdminAttachmentMessageDM message = this.message;
            final ConversationFragmentRef actionListener = ((MessageListAdapter) callback).listener;
            // The tap is ignored when either the callback or the fragment listener is null.
            if (actionListener != null) {
                ((ConversationalFragment) actionListener).Z2(
                    message.B == AdminAttachmentMessageDM.AdminGenericAttachmentState.DOWNLOAD_NOT_STARTED,
                    message);
            }
        }
    }
}
