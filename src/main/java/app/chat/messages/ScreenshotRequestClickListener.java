/*
 * Handles a tap on a screenshot request's attach button. When the message is neither captured nor
 * still pending, nothing happens. Otherwise it stores the message's server id and type 1 on the
 * fragment, sets H(true) on the presenter's view state, and passes a bundle with mode 3 and those
 * two values to T2().Z2.
 */
package app.chat.messages;

import android.os.Bundle;
import android.view.View;

import com.helpshift.support.conversations.ConversationalFragment;

import app.conversation.message.ScreenshotRequestMessage;
import app.support.MessageListAdapter;

public class ScreenshotRequestClickListener implements View.OnClickListener {

    public final ScreenshotRequestRenderer renderer;
    public final ScreenshotRequestMessage message;

    public ScreenshotRequestClickListener(ScreenshotRequestRenderer renderer, ScreenshotRequestMessage message) {
        this.renderer = renderer;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // This check uses pending, while the renderer decides the button's visibility from
        // uploaded.
        boolean enableAttach = !message.captured && message.pending;
        if (enableAttach && renderer.callback != null) {
            ScreenshotRequestMessage currentMessage = message;
            ConversationFragmentRef fragmentRef = ((MessageListAdapter) renderer.callback).listener;
            if (fragmentRef != null) {
                ConversationalFragment fragment = (ConversationalFragment) fragmentRef;
                fragment.q = currentMessage.serverId;
                fragment.r = 1;
                fragment.p.viewState.H(true);
                // The bundle repeats the values just stored on the fragment, so both carry the
                // same id and type.
                Bundle extra = new Bundle();
                extra.putInt("key_attachment_mode", 3);
                extra.putString("key_refers_id", fragment.q);
                extra.putInt("key_attachment_type", fragment.r);
                fragment.T2().Z2(extra);
            }
        }
    }
}
