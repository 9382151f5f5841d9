/*
 * Renders admin-sent image attachments, whose look follows the message's download state in field
 * D. For each state, bindViewHolder decides the visibility of the progress container, spinner and
 * download button, and whether the image is dimmed or tappable. It also picks which image path to
 * load and which spoken description to use. It then applies these, hands the path and a
 * placeholder to ImageLoader, and wires a single ImageAttachmentClickListener to the download
 * button and the image where allowed. The view holder tints its drawables once, at creation.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.helpshift.conversation.activeconversation.message.AdminImageAttachmentMessageDM;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.support.views.HSRoundedImageView;

import util.ViewUtils;

import de.zalnolor.incontrol.R;

import imageloader.ImageLoader;

public class ImageAttachmentAdapter extends MessageRenderer {

    public ImageAttachmentAdapter(final Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final MessageDM messageDM) {
        final ImageAttachmentViewHolder holder = (ImageAttachmentViewHolder) viewHolder;
        final AdminImageAttachmentMessageDM attachmentMessageDM = (AdminImageAttachmentMessageDM) messageDM;

        boolean showProgressBar = false;
        boolean showDownloadButton = false;
        boolean showProgressContainer = false;
        boolean dimImageView = false;
        boolean enableClickListener = false;
        // Stays null in the not-started, thumbnail-downloading and default branches, so only the
        // placeholder is passed for display there.
        String imagePath = null;
        String fileSize = attachmentMessageDM.q();
        String voiceOverDescription = "";
        switch (attachmentMessageDM.D) {
            // Not started and thumbnail downloading look the same: dimmed, tappable image,
            // download button shown, and the not-downloaded description with size q().
            case DOWNLOAD_NOT_STARTED:
                showDownloadButton = true;
                showProgressContainer = true;
                dimImageView = true;
                enableClickListener = true;
                voiceOverDescription = context
                    .getString(R.string.hs__image_not_downloaded_voice_over,
                        attachmentMessageDM.q());
                break;
            case THUMBNAIL_DOWNLOADING:
                showDownloadButton = true;
                showProgressContainer = true;
                dimImageView = true;
                enableClickListener = true;
                voiceOverDescription = context
                    .getString(R.string.hs__image_not_downloaded_voice_over,
                        attachmentMessageDM.q());
                break;
            // Same controls as the two states above, but the thumbnail at t() is now loaded behind
            // the dimmed overlay.
            case THUMBNAIL_DOWNLOADED:
                showProgressContainer = true;
                showDownloadButton = true;
                dimImageView = true;
                enableClickListener = true;
                imagePath = attachmentMessageDM.t();
                voiceOverDescription = context
                    .getString(R.string.hs__image_not_downloaded_voice_over,
                        attachmentMessageDM.q());
                break;
            // While the full image downloads, the download button is hidden and the image is not
            // tappable, leaving only the spinner. The label becomes v() + "/" + q() unless a_2.k
            // returns true for v(); for example "X" and "Y" give "X/Y".
            case IMAGE_DOWNLOADING:
                showProgressBar = true;
                showProgressContainer = true;
                dimImageView = true;
                imagePath = attachmentMessageDM.t();
                String folderPath = attachmentMessageDM.v();
                if (!com.helpshift.util.a_2.k(folderPath)) {
                    fileSize = folderPath + "/" + attachmentMessageDM.q();
                }
                voiceOverDescription = context
                    .getString(R.string.hs__image_downloading_voice_over,
                        attachmentMessageDM.v(),
                        attachmentMessageDM.q());
                break;
            // Only the final state loads s(), hides every overlay control and shows the image at
            // full opacity.
            case IMAGE_DOWNLOADED:
                enableClickListener = true;
                imagePath = attachmentMessageDM.s();
                voiceOverDescription = context
                    .getString(R.string.hs__image_downloaded_voice_over);
                break;
            // Any other state shows a dimmed, tappable image with a spinner and keeps the empty
            // description.
            default:
                showProgressContainer = true;
                showProgressBar = true;
                dimImageView = true;
                enableClickListener = true;
                break;
        }
        setVisible(holder.progressContainer, showProgressContainer);
        setVisible(holder.progressBar, showProgressBar);
        setVisible(holder.downloadButton, showDownloadButton);
        // Alpha is set in both directions so a recycled holder does not keep the previous
        // message's dimming.
        if (dimImageView) {
            holder.imageView.setAlpha(0.25f);
        } else {
            holder.imageView.setAlpha(1f);
        }
        // The size label is shown in every state.
        setVisible(holder.fileSizeView, true);
        final Drawable placeholder = context.getResources()
            .getDrawable(R.drawable.hs__placeholder_image);
        ImageLoader.getInstance().display(imagePath, holder.imageView, placeholder, null);
        holder.fileSizeView.setText(fileSize);
        // One listener serves both targets. Each target gets null where taps are not allowed, so a
        // recycled holder cannot act on a stale message.
        final ImageAttachmentClickListener listener =
            new ImageAttachmentClickListener(this, attachmentMessageDM);
        if (showDownloadButton) {
            holder.downloadButton.setOnClickListener(listener);
        } else {
            holder.downloadButton.setOnClickListener(null);
        }
        if (enableClickListener) {
            holder.imageView.setOnClickListener(listener);
        } else {
            holder.imageView.setOnClickListener(null);
        }
        holder.imageView.setContentDescription(voiceOverDescription);
        // The outer layout gets the general message description, while the image carries the
        // state-specific one.
        holder.layout.setContentDescription(getVoiceOverDescription(attachmentMessageDM));
        if (attachmentMessageDM.p()) {
            setAvatarMargin(holder.messageContainer.getLayoutParams());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup container) {
        final View layout = LayoutInflater.from(context)
            .inflate(R.layout.hs__msg_attachment_image, container, false);
        return new ImageAttachmentViewHolder(layout);
    }

    /**
     * Inner class: the tinting below uses the enclosing adapter's context.
     */
    public final class ImageAttachmentViewHolder extends RecyclerView.ViewHolder {
        public final View layout;
        public final HSRoundedImageView imageView;
        public final View downloadButton;
        public final View progressContainer;
        public final ProgressBar progressBar;
        public final TextView fileSizeView;
        public final View messageContainer;

        public ImageAttachmentViewHolder(final View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.admin_image_message_layout);
            imageView = (HSRoundedImageView) itemView.findViewById(R.id.admin_attachment_imageview);
            downloadButton = itemView.findViewById(R.id.download_button);
            progressContainer = itemView.findViewById(R.id.download_progressbar_container);
            progressBar = (ProgressBar) itemView.findViewById(R.id.download_attachment_progressbar);
            fileSizeView = (TextView) itemView.findViewById(R.id.attachment_file_size);
            messageContainer = itemView.findViewById(R.id.admin_image_attachment_message_container);

            //Theming
            ImageView downloadBackground = (ImageView) itemView
                .findViewById(R.id.hs_download_foreground_view);
            // The download button background takes the media bubble color, and the spinner takes
            // the accent color.
            ViewUtils.tintWithAttr(context, downloadBackground.getDrawable(),
                R.attr.hs__chatBubbleMediaBackgroundColor);
            ViewUtils.tintWithAttr(context, progressBar.getIndeterminateDrawable(),
                R.attr.colorAccent);
        }
    }
}
