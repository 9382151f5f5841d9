/*
 * Turns a tap into a call on the conversation fragment that the shared ConversationScreen holds as
 * its optionListener, invoking its a3 with null and true.
 */
package app.support;

import android.view.View;

import com.helpshift.support.conversations.ConversationalFragment;

public class AttachClick implements View.OnClickListener {
    public final ConversationScreen holder;

    public AttachClick(final ConversationScreen holder) {
        this.holder = holder;
    }

    /**
     * Click action.
     */
    @Override
    public void onClick(final View view) {
        // The cast requires optionListener to be a ConversationalFragment; any other type throws
        // ClassCastException.
        final ConversationalFragment fragment = (ConversationalFragment)holder.optionListener;
        fragment.a3(null, true);
    }
}
