/*
 * Renders the review-request message in a chat bubble with a fixed prompt and a review button.
 * Binding hides the button when t is set, and attaches a ReviewButtonClickListener only when u is
 * set. It then applies the admin bubble, the date, the spoken description and the avatar through
 * the base class helpers.
 */
package app.chat.messages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.views.CircleImageView;

import de.zalnolor.incontrol.R;

import app.conversation.message.MessageMeta;
import util.ViewUtils;

public class ReviewRequestRenderer extends MessageRenderer {

    public ReviewRequestRenderer(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.hs__msg_review_request, parent, false);
        return new ReviewRequestViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder vh, MessageDM messageDM) {
        // Both casts assume the holder came from createViewHolder and the message is an f_2.
        // Anything else throws ClassCastException.
        ReviewRequestViewHolder requestViewHolder = (ReviewRequestViewHolder) vh;
        com.helpshift.conversation.activeconversation.message.f_2 message =
                (com.helpshift.conversation.activeconversation.message.f_2) messageDM;

        // The text comes from a string resource, not from the message content.
        requestViewHolder.messageText.setText(R.string.hs__review_request_message);

        if (message.t) {
            requestViewHolder.reviewButton.setVisibility(View.GONE);
        } else {
            requestViewHolder.reviewButton.setVisibility(View.VISIBLE);
        }

        MessageMeta meta = message.c;
        int backgroundId = meta.compact ? R.drawable.hs__chat_bubble_rounded : R.drawable.hs__chat_bubble_admin;
        ViewUtils.setTintedBackground(context, requestViewHolder.bubbleView,
                backgroundId, R.attr.hs__chatBubbleAdminBackgroundColor);
        // The date is written only when shown, but its visibility is updated on every bind.
        if (meta.showAvatar) {
            requestViewHolder.dateText.setText(message.i());
        }
        setVisible(requestViewHolder.dateText, meta.showAvatar);

        if (message.u) {
            requestViewHolder.reviewButton.setOnClickListener(new ReviewButtonClickListener(this, message));
        } else {
            // Clearing the listener matters because holders are recycled, and without this a
            // reused view would keep the listener for a different message.
            requestViewHolder.reviewButton.setOnClickListener(null);
        }
        requestViewHolder.messageLayout.setContentDescription(getVoiceOverDescription(message));

        // The avatar is loaded last, and this may also report the avatar as seen.
        loadAvatar(message, requestViewHolder.avatarView);
    }

    /**
     * Looks up the layout's views once, when the view is inflated, so binding does not repeat the
     * findViewById calls.
     */
    public final class ReviewRequestViewHolder extends RecyclerView.ViewHolder {
        public final View messageLayout;
        public final TextView messageText;
        public final Button reviewButton;
        public final TextView dateText;
        public final View bubbleView;
        public final CircleImageView avatarView;

        public ReviewRequestViewHolder(View view) {
            super(view);
            messageLayout = view.findViewById(R.id.admin_review_message_layout);
            messageText = view.findViewById(R.id.review_request_message);
            reviewButton = view.findViewById(R.id.review_request_button);
            dateText = view.findViewById(R.id.review_request_date);
            bubbleView = view.findViewById(R.id.review_request_message_container);
            avatarView = view.findViewById(R.id.avatar_image_view);
        }
    }
}
