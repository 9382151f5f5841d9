/*
 * Binds a user's text message whose look follows its send state in msg.t. The state decides the
 * date line (sending, sent date or failure text), the error color on failure, half opacity until
 * sent, a retry button only when retryable, and whether the text is linkified and enabled.
 * bindViewHolder computes these values in a switch and then writes all of them to the holder, so a
 * recycled holder keeps nothing state-specific from its previous message. The holder handles both
 * the copy menu on the text and the retry click, which asks the callback to resend the message at
 * the holder's adapter position.
 */
package app.chat.messages;

import android.content.Context;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.MessageListAdapter;
import app.contracts.ViewUtils;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.i_2;

import de.zalnolor.incontrol.R;

public class UserTextStateAdapter extends MessageRenderer {

    public UserTextStateAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, MessageDM message) {
        // This cast relies on this adapter's own createViewHolder. The UserTextViewHolder in
        // UserTextAdapter is a different class.
        var vh = (UserTextViewHolder) holder;
        var msg = (i_2) message;
        var userMessageState = msg.t;
        vh.messageText.setText(formatHtml(msg.e));

        // Defaults kept by a state the switch does not name: empty date and description, secondary
        // text color, no retry, half opacity, linkified and enabled.
        String dateText = "";
        String contentDescription = "";
        int dateColor = ViewUtils.resolveColor(context, android.R.attr.textColorSecondary);
        boolean retryButtonEnabled = false;
        float containerAlpha = 0.5f;
        boolean linkifyText = true;
        // The first flag controls the linkifyText call and the second controls
        // messageText.setEnabled. SENDING is the only state that clears the second.
        var linkifyEnabled = true;

        switch (userMessageState) {
            // SENDING: the date line shows the sending string, and the text is neither linkified
            // nor enabled while its opacity stays 0.5.
            case SENDING:
                dateText = context.getString(R.string.hs__sending_msg);
                contentDescription = context.getString(R.string.hs__user_sending_message_voice_over);
                linkifyText = false;
                linkifyEnabled = false;
                break;
            // SENT is the only state with full opacity and the real date from msg.i().
            case SENT:
                dateText = msg.i();
                contentDescription = context.getString(R.string.hs__user_sent_message_voice_over, msg.c());
                retryButtonEnabled = false;
                containerAlpha = 1.0f;
                linkifyText = true;
                break;
            // UNSENT_RETRYABLE: the failure text is shown in the error color, and the retry button
            // is shown and wired below. Linkify is skipped.
            case UNSENT_RETRYABLE:
                dateText = context.getString(R.string.hs__sending_fail_msg);
                contentDescription = context.getString(R.string.hs__user_failed_message_voice_over);
                dateColor = ViewUtils.resolveColor(context, R.attr.hs__errorTextColor);

                retryButtonEnabled = true;
                containerAlpha = 0.5f;
                linkifyText = false;
                break;
            // UNSENT_NOT_RETRYABLE uses the same text and color as the retryable case, but shows
            // no retry button and keeps the text linkified.
            case UNSENT_NOT_RETRYABLE:
                dateText = context.getString(R.string.hs__sending_fail_msg);
                contentDescription = context.getString(R.string.hs__user_failed_message_voice_over);
                dateColor = ViewUtils.resolveColor(context, R.attr.hs__errorTextColor);

                retryButtonEnabled = false;
                containerAlpha = 0.5f;
                linkifyText = true;
                break;
            default:
                break;
        }

        vh.textLayout.setContentDescription(contentDescription);
        vh.dateText.setTextColor(dateColor);
        vh.messageContainer.setAlpha(containerAlpha);
        if (linkifyText) {
            linkifyText(vh.messageText, null);
        }
        vh.messageText.setEnabled(linkifyEnabled);
        setVisible(vh.retryButton, retryButtonEnabled);

        var date = msg.c;
        setBubbleBackground(vh.messageContainer, date);
        // The date text is written even when message.c.showAvatar hides it.
        vh.dateText.setText(dateText);
        setVisible(vh.dateText, date.showAvatar);

        // The listener is cleared when not retryable so that a recycled holder stops resending
        // after its message changes state.
        if (retryButtonEnabled) {
            vh.retryButton.setOnClickListener(vh);
        } else {
            vh.retryButton.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        var inflated = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.hs__msg_txt_user, parent, false);
        var vh = new UserTextViewHolder(inflated);
        // The bubble width is set once per holder at creation, since no message value feeds it.
        setBubbleMaxWidth(vh.messageContainer.getLayoutParams());

        vh.messageText.setOnCreateContextMenuListener(vh);

        return vh;
    }

    public final class UserTextViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener, View.OnClickListener {
        public final TextView messageText;
        public final TextView dateText;
        public final FrameLayout messageContainer;
        public final ImageView retryButton;
        public final View textLayout;

        public UserTextViewHolder(View v) {
            super(v);
            messageText = v.findViewById(R.id.user_message_text);
            dateText = v.findViewById(R.id.user_date_text);
            messageContainer = v.findViewById(R.id.user_message_container);
            retryButton = v.findViewById(R.id.user_message_retry_button);
            textLayout = v.findViewById(R.id.user_text_message_layout);
        }

        @Override
        public void onClick(View v) {
            // The callback is read when the click happens, so a retry tap is dropped while it is
            // null.
            var callback = UserTextStateAdapter.this.callback;
            if (callback != null) {
                // getAdapterPosition yields RecyclerView.NO_POSITION (-1) when the holder has no
                // position, and that value is forwarded as is.
                var position = getAdapterPosition();
                ((MessageListAdapter) callback).resendMessage(position);
            }
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            // Only messageText registers this listener, which makes the TextView cast hold. No
            // item is added while the callback is null.
            if (callback != null) {
                var tv = (TextView) v;
                var text = tv.getText().toString();
                ((MessageListAdapter) callback).addCopyMenuItem(menu, text);
            }
        }
    }
}
