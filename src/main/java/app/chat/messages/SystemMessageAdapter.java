/*
 * Renders date separator rows between messages. bindViewHolder sets the row's top margin from
 * showTime. It then formats the message timestamp as weekday, month name, day and year, in the
 * locale reached through o.n.v() on the message. createViewHolder inflates the system layout into
 * a SystemMessageViewHolder.
 */
package app.chat.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.conversation.message.DateSeparatorMessage;

import time.DateFormats;

import util.ViewUtils;

import com.helpshift.conversation.activeconversation.message.MessageDM;

import de.zalnolor.incontrol.R;

import java.util.Date;
import java.util.Locale;

public class SystemMessageAdapter extends MessageRenderer {

    public SystemMessageAdapter(final Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final MessageDM messageDM) {
        final SystemMessageViewHolder holder = (SystemMessageViewHolder) viewHolder;
        final DateSeparatorMessage dateSeparatorMessage = (DateSeparatorMessage) messageDM;
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // 18dp above the row when showTime is set, otherwise 2dp, so unlike the publish id row
        // this gap never drops to zero.
        if (dateSeparatorMessage.showTime) {
            layoutParams.topMargin = (int) ViewUtils.dpToPx(context, 18);
        } else {
            layoutParams.topMargin = (int) ViewUtils.dpToPx(context, 2);
        }
        holder.itemView.setLayoutParams(layoutParams);
        final Locale locale = dateSeparatorMessage.o.n.v();
        // The timestamp is read as milliseconds since the epoch, which is what java.util.Date
        // expects.
        final Date date = new Date(dateSeparatorMessage.timestamp);
        // The pattern spells out weekday and month names in the given locale and zero-pads the day
        // to two digits.
        holder.messageView.setText(DateFormats.forPattern("EEEE, MMMM dd, yyyy", locale).format(date));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup container) {
        final View layout = LayoutInflater.from(container.getContext())
            .inflate(R.layout.hs__msg_system_layout, container, false);
        return new SystemMessageViewHolder(layout);
    }

    public class SystemMessageViewHolder extends RecyclerView.ViewHolder {

        public final TextView messageView;

        public SystemMessageViewHolder(final View itemView) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.system_message);
        }
    }
}
