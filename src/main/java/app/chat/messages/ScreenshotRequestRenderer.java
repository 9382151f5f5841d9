/*
 * Renders an agent's screenshot request. The message text is flattened from HTML, URLs in it
 * become clickable through LinkClickListener, and an attach button wired to
 * ScreenshotRequestClickListener is shown when allowed. Binding also applies the admin bubble, the
 * date, the spoken description and the avatar through the base class helpers. The view holder
 * tints its bubble when it is created.
 */
package app.chat.messages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.views.CircleImageView;

import de.zalnolor.incontrol.R;

import app.conversation.message.MessageMeta;
import app.conversation.message.ScreenshotRequestMessage;
import util.ViewUtils;

public class ScreenshotRequestRenderer extends MessageRenderer {


    public ScreenshotRequestRenderer(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.hs__msg_request_screenshot, parent, false);
        return new ScreenshotRequestViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder vh, MessageDM messageDM) {
        ScreenshotRequestViewHolder viewHolder = (ScreenshotRequestViewHolder) vh;
        ScreenshotRequestMessage message = (ScreenshotRequestMessage) messageDM;
        // Markup is stripped here, before linkifyText adds spans to this text.
        viewHolder.messageText.setText(formatHtml(message.e));

        if (message.uploaded == null) {
            boolean uploaded = false;
            for (String attachmentType : message.o.f.k()) {
                if (attachmentType.startsWith("image/") || attachmentType.equals("*/*")) {
                    uploaded = true;
                    break;
                }
            }
            message.uploaded = uploaded;
        }
        // The button shows only for requests that are not captured and whose uploaded flag is
        // true.
        boolean enableAttach = !message.captured && message.uploaded;
        setVisible(viewHolder.attachButton, enableAttach);

        MessageMeta meta = message.c;
        int backgroundId = meta.compact ? R.drawable.hs__chat_bubble_rounded : R.drawable.hs__chat_bubble_admin;
        ViewUtils.setTintedBackground(context, viewHolder.bubbleView,
                backgroundId, R.attr.hs__chatBubbleAdminBackgroundColor);

        if (meta.showAvatar) {
            viewHolder.dateText.setText(message.i());
        }
        setVisible(viewHolder.dateText, meta.showAvatar);

        // A new listener is attached on every bind, so a recycled holder always acts on the
        // message currently bound to it.
        viewHolder.attachButton.setOnClickListener(new ScreenshotRequestClickListener(this, message));
        viewHolder.messageLayout.setContentDescription(getVoiceOverDescription(message));


        // This must run after the text is set, because linkifyText reads the text back from the
        // view.
        linkifyText(viewHolder.messageText, new LinkClickListener(this, message));

        loadAvatar(message, viewHolder.avatarView);
    }

    // ViewHolder for Screenshot request, stores references to the views of layout
    // hs__msg_request_screenshot in fields.
    public final class ScreenshotRequestViewHolder extends RecyclerView.ViewHolder {
        public final View messageLayout;
        public final TextView messageText;
        public final Button attachButton;
        public final LinearLayout bubbleView;
        public final TextView dateText;
        public final CircleImageView avatarView;

        public ScreenshotRequestViewHolder(View view) {
            super(view);
            messageLayout = view.findViewById(R.id.agent_screenshot_request_message_layout);
            messageText = view.findViewById(R.id.admin_attachment_request_text);
            attachButton = view.findViewById(R.id.admin_attach_screenshot_button);
            bubbleView = view.findViewById(R.id.admin_message);
            dateText = view.findViewById(R.id.admin_date_text);
            avatarView = view.findViewById(R.id.avatar_image_view);

            // The bubble's existing background is tinted with the admin bubble color once, when
            // the holder is created.
            ViewUtils.tintDrawable(context, bubbleView.getBackground(),
                    R.attr.hs__chatBubbleAdminBackgroundColor);
        }
    }
}
