package app.support;

import com.helpshift.support.conversations.ConversationalFragment;

import app.events.ValueObserver;
import app.events.ReplyTextEvent;

/**
 * Observer for the {@link ReplyTextEvent}
 */
public class ReplyTextBinder implements ValueObserver {

    /**
     * Inner fragment that houses the conversations
     */
    public final ConversationalFragment fragment;

    public ReplyTextBinder(ConversationalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleEvent(Object payloadObj) {
        // The payload must be a ReplyTextEvent. Any other object throws ClassCastException.
        ReplyTextEvent payload = (ReplyTextEvent) payloadObj;

        // Replaces the field's whole text rather than appending to it.
        fragment.m.replyField.setText(payload.text);
        // Put the cursor at the end of the new text
        fragment.m.replyField.setSelection(fragment.m.replyField.getText().length());
    }

}
