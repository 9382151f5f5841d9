/*
 * Renders the notice that stands in for redacted messages. createViewHolder inflates the
 * redacted-status layout into a RedactedViewHolder. bindViewHolder picks the single or multiple
 * status string from the message's count.
 */
package app.chat.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.conversation.message.RedactedMessageDM;

import com.helpshift.conversation.activeconversation.message.MessageDM;

import de.zalnolor.incontrol.R;

public class RedactedMessageAdapter extends MessageRenderer {

    public RedactedMessageAdapter(final Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final MessageDM messageDM) {
        final RedactedViewHolder holder = (RedactedViewHolder) viewHolder;
        final RedactedMessageDM redactedMessageDM = (RedactedMessageDM) messageDM;
        final String string;
        // Counts above one use the multiple-message string with the count as its format argument;
        // for example, 3 is inserted into that text. A count of 1, 0 or below falls through to the
        // single-message string, which takes no number.
        if (redactedMessageDM.count > 1) {
            string = context.getString(R.string.hs__conversation_redacted_status_multiple, redactedMessageDM.count);
        } else {
            string = context.getString(R.string.hs__conversation_redacted_status);
        }
        holder.redactedView.setText(string);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup container) {
        final View layout = LayoutInflater.from(container.getContext())
            .inflate(R.layout.hs__msg_system_conversation_redacted_layout, container, false);
        return new RedactedViewHolder(layout);
    }

    /**
     * Looks up the label once at creation; binding only sets its text.
     */
    public class RedactedViewHolder extends RecyclerView.ViewHolder {

        public TextView redactedView;

        public RedactedViewHolder(final View itemView) {
            super(itemView);
            redactedView = (TextView) itemView.findViewById(R.id.conversation_redacted_view);
        }
    }
}
