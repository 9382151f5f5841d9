/*
 * Binds an admin message row inflated from hs__msg_txt_admin, showing message.e after formatHtml
 * in the TextView's own style, with no italic or fade. createViewHolder inflates the row and makes
 * the holder the context menu listener of the message text. bindViewHolder fills it per message
 * and hides admin_text_message_layout when a_2.k is true for message.e. Link selections go to a
 * MessageSelectionCallback built for the bound message.
 */
package app.chat.messages;

import android.content.Context;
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

public class AdminTextAdapter extends MessageRenderer {
    public AdminTextAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, MessageDM message) {
        var vh = (AdminTextViewHolder) holder;
        // VISIBLE is reapplied on each bind because a recycled holder may have been hidden for an
        // earlier message that took the else branch.
        if (!com.helpshift.util.a_2.k(message.e)) {
            vh.adminTextLayout.setVisibility(View.VISIBLE);
            vh.messageText.setText(formatHtml(message.e));

            var date = message.c;
            var messageContainer = vh.messageContainer;
            // message.c.compact selects the rounded bubble. Both choices are tinted with the admin
            // bubble background color attribute.
            var chatBubble = date.compact ? R.drawable.hs__chat_bubble_rounded : R.drawable.hs__chat_bubble_admin;
            ViewUtils.setTintedBackground(context, messageContainer, chatBubble, R.attr.hs__chatBubbleAdminBackgroundColor);
            vh.dateText.setText(message.i());
            // The date text is always set, and message.c.showAvatar alone controls its visibility.
            setVisible(vh.dateText, date.showAvatar);

            vh.adminTextLayout.setContentDescription(getVoiceOverDescription(message));
            // A fresh callback per bind ties link selections to the message now bound to this
            // holder.
            linkifyText(vh.messageText, new MessageSelectionCallback(this, message));

            var avatar = vh.avatarView;
            loadAvatar(message, avatar);
        } else {
            vh.adminTextLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        var inflated = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.hs__msg_txt_admin, parent, false);
        var vh = new AdminTextViewHolder(inflated);

        var text = vh.messageText;
        // The listener is attached only to the message TextView, which is why onCreateContextMenu
        // can cast its View to TextView.
        text.setOnCreateContextMenuListener(vh);

        return vh;
    }

    public final class AdminTextViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        public final View adminTextLayout;
        public final TextView messageText;
        public final TextView dateText;
        public final View messageContainer;
        public final CircleImageView avatarView;

        public AdminTextViewHolder(View v) {
            super(v);
            adminTextLayout = v.findViewById(R.id.admin_text_message_layout);
            messageText = v.findViewById(R.id.admin_message_text);
            dateText = v.findViewById(R.id.admin_date_text);
            messageContainer = v.findViewById(R.id.admin_message_container);
            avatarView = v.findViewById(R.id.avatar_image_view);
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            // Nothing is added while the inherited callback is null. When it is set, it must be a
            // MessageListAdapter or the cast throws.
            if (callback != null) {
                var tv = (TextView) v;
                var text = tv.getText().toString();
                ((MessageListAdapter) callback).addCopyMenuItem(menu, text);
            }
        }
    }
}
