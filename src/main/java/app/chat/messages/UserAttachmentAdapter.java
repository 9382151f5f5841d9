/*
 * Binds a user's attachment message and turns the state in msg.B into which of the download
 * button, attachment icon, progress bar and retry button show, plus the row alpha, text colors,
 * tap behavior and accessibility descriptions. bindViewHolder seeds local defaults, lets the
 * switch override them per state, and then writes every value to the holder in one pass. The
 * holder tints its drawables once when created and serves as the retry button's click listener,
 * which asks the callback to resend the message at its adapter position. Taps on the message body
 * go to a UserAttachmentClickListener only in the SENT and DOWNLOAD_NOT_STARTED states.
 */
package app.chat.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.MessageListAdapter;
import app.time2.ThemeUtils;
import app.contracts.ViewUtils;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.UserAttachmentMessageDM;

import de.zalnolor.incontrol.R;

public class UserAttachmentAdapter extends MessageRenderer {
    public UserAttachmentAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, MessageDM message) {
        var vh = (UserAttachmentViewHolder) holder;
        var msg = (UserAttachmentMessageDM) message;

        // Starting values for the switch. For a state not listed, the default branch keeps all of
        // them except showAttachmentIcon, so such a row is dimmed to 0.5, not tappable and shows
        // no button, icon or progress bar.
        boolean showRevealButton = false;
        boolean showAttachmentIcon = true;
        boolean showProgressbar = false;
        boolean showRetryButton = false;
        boolean clickable = false;
        float messageLayoutAlpha = .50f;

        // Both colors are resolved from theme attributes on every bind. SENT replaces the file
        // name color with the accent, and both unsent states replace the date color with the error
        // color.
        int dateColor = ThemeUtils.resolveColorAttr(context, android.R.attr.textColorSecondary);
        int fileNameColor = ThemeUtils.resolveColorAttr(context, android.R.attr.textColorPrimary);

        // These default to msg.q() and msg.i(). SENDING and both unsent states replace dateText,
        // DOWNLOADING replaces fileSize with msg.t(), and SENT, DOWNLOAD_NOT_STARTED and unlisted
        // states keep both.
        var fileSize = msg.q();
        var dateText = msg.i();
        var contentDesc = "";
        var downloadBtnContentDesc = "";
        var retryBtnContentDesc = "";

        switch (msg.B) {
            // SENT: the body becomes tappable at full opacity with the attachment icon kept, and
            // the download description is formatted with msg.u alone.
            case SENT: {
                showRevealButton = false;
                showAttachmentIcon = true;
                showProgressbar = false;
                showRetryButton = false;
                clickable = true;
                messageLayoutAlpha = 1;
                fileNameColor = ThemeUtils.resolveColorAttr(context, R.attr.colorAccent);

                contentDesc = context.getString(R.string.hs__user_sent_message_voice_over, msg.c());
                downloadBtnContentDesc = context.getString(R.string.hs__attachment_downloaded__voice_over, msg.u);
                break;
            }
            // SENDING: a progress bar takes the icon's place, the date line reads the sending
            // string, and the body is not tappable.
            case SENDING: {
                showRevealButton = false;
                showAttachmentIcon = false;
                showProgressbar = true;
                showRetryButton = false;
                clickable = false;
                messageLayoutAlpha = 0.5f;

                fileSize = msg.q();
                dateText = context.getResources().getString(R.string.hs__sending_msg);
                retryBtnContentDesc = "";
                contentDesc = context.getString(R.string.hs__user_sending_message_voice_over);
                downloadBtnContentDesc = "";
                break;
            }
            // UNSENT_RETRYABLE is the only state that shows the retry button, and that flag also
            // makes the holder the button's click listener further down.
            case UNSENT_RETRYABLE: {
                showRevealButton = false;
                showAttachmentIcon = true;
                showProgressbar = false;
                showRetryButton = true;
                clickable = false;
                messageLayoutAlpha = 0.5f;

                dateColor = ThemeUtils.resolveColorAttr(context, R.attr.hs__errorTextColor);
                dateText = context.getResources().getString(R.string.hs__sending_fail_msg);
                retryBtnContentDesc = context.getString(R.string.hs__retry_button_voice_over);
                contentDesc = context.getString(R.string.hs__user_failed_message_voice_over);
                downloadBtnContentDesc = context.getString(R.string.hs__attachment_name_voice_over, msg.u, msg.q());
                break;
            }
            // msg.A chooses the unsupported file type text over the generic failure text, and no
            // retry is offered in this state.
            case UNSENT_NOT_RETRYABLE: {
                showRevealButton = false;
                showAttachmentIcon = true;
                showProgressbar = false;
                showRetryButton = false;
                clickable = false;
                messageLayoutAlpha = 0.5f;

                dateColor = ThemeUtils.resolveColorAttr(context, R.attr.hs__errorTextColor);
                dateText = msg.A ? context.getString(R.string.hs__file_type_unsupported) : context.getResources().getString(R.string.hs__sending_fail_msg);
                retryBtnContentDesc = "";
                contentDesc = context.getString(R.string.hs__user_attachment_rejected_voice_over);
                downloadBtnContentDesc = context.getString(R.string.hs__attachment_name_voice_over, msg.u, msg.q());
                break;
            }
            // DOWNLOADING: the size line switches to msg.t(), and the description gets msg.u,
            // msg.t() and msg.q() as its three arguments in that order.
            case DOWNLOADING: {
                showRevealButton = false;
                showAttachmentIcon = false;
                showProgressbar = true;
                showRetryButton = false;
                clickable = false;
                messageLayoutAlpha = 1;

                fileSize = msg.t();
                retryBtnContentDesc = "";
                contentDesc = context.getString(R.string.hs__user_sent_message_voice_over, msg.c());
                downloadBtnContentDesc = context.getString(R.string.hs__attachment_downloading_voice_over, msg.u, msg.t(), msg.q());
                break;
            }
            // DOWNLOAD_NOT_STARTED: the download button replaces the icon, and the body is
            // tappable at full opacity.
            case DOWNLOAD_NOT_STARTED: {
                showRevealButton = true;
                showAttachmentIcon = false;
                showProgressbar = false;
                showRetryButton = false;
                clickable = true;
                messageLayoutAlpha = 1;

                retryBtnContentDesc = "";
                contentDesc = context.getString(R.string.hs__user_sent_message_voice_over, msg.c());
                downloadBtnContentDesc = context.getString(R.string.hs__attachment_not_downloaded_voice_over, msg.u, msg.q());
                break;
            }
            // Any other state hides the icon and leaves every description empty. The empty strings
            // are still written to the views below, replacing what a recycled holder carried.
            default: {
                showAttachmentIcon = false;
                retryBtnContentDesc = "";
                contentDesc = "";
                downloadBtnContentDesc = "";
                break;
            }
        }


        var date = msg.c;
        // All four indicators are written on every bind because a holder can be reused for a
        // message in a different state.
        setVisible(vh.downloadButton, showRevealButton);
        setVisible(vh.attachmentIcon, showAttachmentIcon);
        setVisible(vh.progressBar, showProgressbar);
        setVisible(vh.retryButton, showRetryButton);
        // Only date.showAvatar decides whether the date shows. When it is hidden, its text and color
        // are left as they were.
        setVisible(vh.dateText, date.showAvatar);

        // The result is 1 for SENT, DOWNLOADING and DOWNLOAD_NOT_STARTED, and 0.5 for every other
        // state.
        vh.messageLayout.setAlpha(messageLayoutAlpha);

        vh.fileNameText.setText(msg.u);
        vh.fileSizeText.setText(fileSize);

        vh.fileNameText.setTextColor(fileNameColor);
        if (date.showAvatar) {
            vh.dateText.setText(dateText);
            vh.dateText.setTextColor(dateColor);
        }


        // Listeners are set or cleared on every bind. Without clearing, a holder recycled from a
        // retryable or tappable message would still respond while showing a different one.
        if (showRetryButton) {
            vh.retryButton.setOnClickListener(vh);
        } else {
            vh.retryButton.setOnClickListener(null);
        }

        if (clickable) {
            // A new listener per bind binds the tap to the message currently shown.
            vh.messageLayout.setOnClickListener(new UserAttachmentClickListener(this, msg));
        } else {
            vh.messageLayout.setOnClickListener(null);
        }

        // containerLayout gets the message description, messageLayout the file description and
        // retryButton the retry description. Any left empty by the state are written as empty
        // strings.
        vh.containerLayout.setContentDescription(contentDesc);
        vh.messageLayout.setContentDescription(downloadBtnContentDesc);
        vh.retryButton.setContentDescription(retryBtnContentDesc);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // The layout is inflated with the adapter's context, which is the same context used by the
        // holder's tints and by the theme lookups in bindViewHolder.
        var inflater = LayoutInflater.from(context);
        var inflated = inflater.inflate(R.layout.hs__msg_user_attachment_generic, parent, false);
        return new UserAttachmentViewHolder(inflated);
    }

    public final class UserAttachmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View messageLayout;
        public final View containerLayout;
        public final TextView fileNameText;
        public final TextView fileSizeText;
        public final View downloadButton;
        public final ProgressBar progressBar;
        public final ImageView attachmentIcon;
        public final TextView dateText;
        public final ImageView retryButton;

        public UserAttachmentViewHolder(View v) {
            super(v);
            messageLayout = v.findViewById(R.id.user_attachment_message_layout);
            containerLayout = v.findViewById(R.id.user_attachment_container);
            fileNameText = v.findViewById(R.id.attachment_file_name);
            fileSizeText = v.findViewById(R.id.attachment_file_size);
            downloadButton = v.findViewById(R.id.download_button);
            progressBar = v.findViewById(R.id.progress);
            attachmentIcon = v.findViewById(R.id.attachment_icon);
            dateText = v.findViewById(R.id.date);
            retryButton = v.findViewById(R.id.user_message_retry_button);

            // Tints are applied once per holder rather than per bind: the download foreground gets
            // the media bubble color, and the progress spinner and attachment icon get the accent
            // color.
            var tintLayout = (ImageView) v.findViewById(R.id.hs_download_foreground_view);
            var tint = tintLayout.getDrawable();
            ViewUtils.tintWithAttr(context, tint, R.attr.hs__chatBubbleMediaBackgroundColor);

            var progressDrawable = progressBar.getIndeterminateDrawable();
            ViewUtils.tintWithAttr(context, progressDrawable, R.attr.colorAccent);

            var attachmentIconDrawable = attachmentIcon.getDrawable();
            ViewUtils.tintWithAttr(context, attachmentIconDrawable, R.attr.colorAccent);
        }

        @Override
        public void onClick(View v) {
            // The adapter's callback is read at click time, so a tap is ignored while it is null.
            var callback = UserAttachmentAdapter.this.callback;
            if (callback != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
                // current position, and that value is passed to resendMessage unchanged.
                var position = getAdapterPosition();
                ((MessageListAdapter) callback).resendMessage(position);
            }
        }
    }

}
