/*
 * Shows or hides the jump button on the conversation screen in response to jump-button events.
 * When shown, the new-message badge and the spoken content description both follow the event's
 * newMessage flag. When hidden, the badge is hidden together with the container.
 */
package app.support;

import android.view.View;

import com.helpshift.support.conversations.ConversationalFragment;

import de.zalnolor.incontrol.R;

import app.events.ValueObserver;
import app.events.JumpButtonEvent;

/**
 * Observer for the {@link JumpButtonEvent}
 */
public class JumpButtonObserver implements ValueObserver {

    /**
     * Inner fragment that houses the conversations
     */
    public final ConversationalFragment fragment;

    public JumpButtonObserver(ConversationalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleEvent(Object payloadObj) {
        JumpButtonEvent payload = (JumpButtonEvent) payloadObj;

        if (payload.visible) {
            fragment.m.jumpButtonContainer.setVisibility(View.VISIBLE);
            String contentDesc;
            // Badge and description are set as a pair, so the spoken text always matches whether
            // the badge is visible.
            if (payload.newMessage) {
                fragment.m.newMessageBadge.setVisibility(View.VISIBLE);
                contentDesc = fragment.m.context.getString(R.string.hs__jump_button_with_new_message_voice_over);
            } else {
                fragment.m.newMessageBadge.setVisibility(View.GONE);
                contentDesc = fragment.m.context.getString(R.string.hs__jump_button_voice_over);
            }
            fragment.m.jumpButton.setContentDescription(contentDesc);
        } else {
            // The badge is turned off as well as the container, so neither is left visible.
            fragment.m.jumpButtonContainer.setVisibility(View.GONE);
            fragment.m.newMessageBadge.setVisibility(View.GONE);
        }
    }

}
