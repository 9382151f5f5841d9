/*
 * Renders divider rows in the conversation list. createViewHolder inflates the divider layout into
 * a DividerViewHolder. bindViewHolder uses the message's showTime flag either to show the
 * closed-conversation label, or to hide it and give the divider a spoken description instead.
 */
package app.chat.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.conversation.message.DividerMessageDM;

import com.helpshift.conversation.activeconversation.message.MessageDM;

import de.zalnolor.incontrol.R;

public class DividerMessageAdapter extends MessageRenderer {

    public DividerMessageAdapter(final Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final MessageDM messageDM) {
        final DividerViewHolder holder = (DividerViewHolder) viewHolder;
        final DividerMessageDM dividerMessageDM = (DividerMessageDM) messageDM;
        // Stays empty when the closed label is visible, so the divider carries no accessibility
        // description in that case.
        String contentDescription = "";
        if (dividerMessageDM.showTime) {
            holder.closedView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden label takes no space in the row.
            holder.closedView.setVisibility(View.GONE);
            contentDescription = context.getString(R.string.hs__conversations_divider_voice_over);
        }
        // Set on every bind, including to the empty string, so a recycled holder does not keep the
        // previous row's description.
        holder.dividerView.setContentDescription(contentDescription);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup container) {
        final View layout = LayoutInflater.from(container.getContext())
            .inflate(R.layout.hs__msg_system_divider_layout, container, false);
        return new DividerViewHolder(layout);
    }

    /**
     * Looks up both views once at creation, so binding does no view searches.
     */
    public class DividerViewHolder extends RecyclerView.ViewHolder {

        public View dividerView;
        public TextView closedView;

        public DividerViewHolder(final View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.conversations_divider);
            closedView = (TextView) itemView.findViewById(R.id.conversation_closed_view);
        }
    }
}
