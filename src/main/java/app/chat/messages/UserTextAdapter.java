/*
 * Binds a user's text message from hs__msg_txt_user, always drawing the text italic at 0.55 alpha
 * with a trailing no-break space, with no dependence on send state. createViewHolder inflates the
 * row, passes the container's layout params to setBubbleMaxWidth once and makes the holder the
 * text's context menu listener. bindViewHolder then sets text, accessibility description, bubble
 * background and date for each message.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.MessageListAdapter;

import com.helpshift.conversation.activeconversation.message.MessageDM;

import de.zalnolor.incontrol.R;

public class UserTextAdapter extends MessageRenderer {

    public UserTextAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, MessageDM message) {
        var vh = (UserTextViewHolder) holder;

        // italic, faded text followed by a no-break space
        var msg = vh.messageText;
        msg.setText(formatHtml(message.e) + "\u00a0");
        var tf = msg.getTypeface();
        msg.setTypeface(tf, Typeface.ITALIC);
        msg.setAlpha(0.55f);

        // The description is formatted from message.c() on every bind, so a recycled holder never
        // reads out its previous message.
        var contentDescription = context.getString(R.string.hs__user_sent_message_voice_over, message.c());
        vh.textLayout.setContentDescription(contentDescription);
        // No selection listener is passed here, unlike the admin adapters, which hand linkifyText
        // a per-message callback.
        linkifyText(vh.messageText, null);

        var date = message.c;
        var text = vh.dateText;
        // message.c drives both the bubble background and whether the date shows. The date text is
        // written even while it is hidden.
        setBubbleBackground(vh.messageContainer, date);
        text.setText(message.i());
        setVisible(text, date.showAvatar);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        var inflated = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.hs__msg_txt_user, parent, false);
        var vh = new UserTextViewHolder(inflated);
        // The width setting is applied once at creation because it does not depend on any message.
        setBubbleMaxWidth(vh.messageContainer.getLayoutParams());

        // Only messageText is registered, so the context menu callback always receives a TextView.
        vh.messageText.setOnCreateContextMenuListener(vh);

        return vh;
    }


    public final class UserTextViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        public final TextView messageText;
        public final TextView dateText;
        public final FrameLayout messageContainer;
        public final View textLayout;

        public UserTextViewHolder(View v) {
            super(v);
            messageText = v.findViewById(R.id.user_message_text);
            dateText = v.findViewById(R.id.user_date_text);
            messageContainer = v.findViewById(R.id.user_message_container);
            textLayout = v.findViewById(R.id.user_text_message_layout);
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            // Nothing is added without a callback. The copied string includes the no-break space
            // appended during bind.
            if (callback != null) {
                var tv = (TextView) v;
                var text = tv.getText().toString();
                ((MessageListAdapter) callback).addCopyMenuItem(menu, text);
            }
        }

    }
}
