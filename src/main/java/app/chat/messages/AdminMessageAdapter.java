/*
 * Binds an admin message row inflated from hs__msg_txt_admin, drawing its text italic at 0.55
 * alpha with a trailing no-break space. createViewHolder inflates the row and makes the holder the
 * context menu listener of the message text. bindViewHolder then fills each new or recycled holder
 * for one message. Link selections go through an AdminMessageActionListener built for that
 * message, and both link events and the copy menu reach the inherited callback, which must be a
 * MessageListAdapter for the casts to hold.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.MessageListAdapter;
import app.contracts.ViewUtils;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.views.CircleImageView;

import de.zalnolor.incontrol.R;

public class AdminMessageAdapter extends MessageRenderer {
    public AdminMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, MessageDM message) {
        var vh = (AdminMessageViewHolder) holder;
        // The layout is shown only when a_2.k returns false for message.e. VISIBLE is set again on
        // every bind because a recycled holder may have been hidden by an earlier message.
        if (!com.helpshift.util.a_2.k(message.e)) {
            vh.adminTextLayout.setVisibility(View.VISIBLE);
            // italic, faded text followed by a no-break space
            var msg = vh.messageText;
            msg.setText(formatHtml(message.e) + "\u00a0");
            var tf = msg.getTypeface();
            msg.setTypeface(tf, Typeface.ITALIC);
            msg.setAlpha(0.55f);

            var date = message.c;
            var messageContainer = vh.messageContainer;
            // message.c.compact picks the rounded bubble over the admin one, and either drawable
            // gets the admin bubble background color attribute as its tint.
            var chatBubble = date.compact ? R.drawable.hs__chat_bubble_rounded : R.drawable.hs__chat_bubble_admin;
            ViewUtils.setTintedBackground(context, messageContainer, chatBubble, R.attr.hs__chatBubbleAdminBackgroundColor);
            vh.dateText.setText(message.i());
            // The date text is written on every bind, but only message.c.showAvatar decides
            // whether it is shown.
            setVisible(vh.dateText, date.showAvatar);

            vh.adminTextLayout.setContentDescription(getVoiceOverDescription(message));
            // A new listener is built on each bind, so link events always carry the message this
            // holder currently shows.
            linkifyText(vh.messageText, new AdminMessageActionListener(this, message));

            var avatar = vh.avatarView;
            loadAvatar(message, avatar);
        } else {
            // Only the layout's visibility changes here, and the remaining views keep whatever the
            // last shown message put in them.
            vh.adminTextLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        var inflated = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.hs__msg_txt_admin, parent, false);
        var vh = new AdminMessageViewHolder(inflated);
        // Only messageText gets this listener, so the View passed to onCreateContextMenu is always
        // that TextView and the cast there holds.
        vh.messageText.setOnCreateContextMenuListener(vh);

        return vh;
    }

    public final class AdminMessageViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        public final View adminTextLayout;
        public final TextView messageText;
        public final TextView dateText;
        public final View messageContainer;
        public final CircleImageView avatarView;

        public AdminMessageViewHolder(View v) {
            super(v);
            adminTextLayout = v.findViewById(R.id.admin_text_message_layout);
            messageText = v.findViewById(R.id.admin_message_text);
            dateText = v.findViewById(R.id.admin_date_text);
            messageContainer = v.findViewById(R.id.admin_message_container);
            avatarView = v.findViewById(R.id.avatar_image_view);
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            // Without a callback no item is added. The copied text is what the TextView shows,
            // including the no-break space appended in bindViewHolder.
            if (callback != null) {
                var tv = (TextView) v;
                var text = tv.getText().toString();
                ((MessageListAdapter) callback).addCopyMenuItem(menu, text);
            }
        }
    }
}
