/*
 * Renders admin-sent non-image attachments as a file bubble whose controls follow the message's
 * download state in field B. From that state, bindViewHolder works out which of the download
 * button, open icon and progress bar are visible, the file-name color, the size text and a spoken
 * description. It applies them in one pass and attaches an AttachmentClickListener that routes
 * taps to the conversation fragment. The view holder tints its drawables from theme attributes
 * once, when it is created.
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

import com.helpshift.conversation.activeconversation.message.AdminAttachmentMessageDM;
import com.helpshift.conversation.activeconversation.message.MessageDM;

import util.ViewUtils;

import de.zalnolor.incontrol.R;

import app.time2.ThemeUtils;

public class GenericAttachmentAdapter extends MessageRenderer {

    public GenericAttachmentAdapter(final Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final MessageDM messageDM) {
        final GenericAttachmentViewHolder holder = (GenericAttachmentViewHolder) viewHolder;
        final AdminAttachmentMessageDM attachmentMessageDM = (AdminAttachmentMessageDM) messageDM;

        // Defaults hold for any state not matched below: no control visible, primary text color,
        // plain size text and an empty description.
        boolean showDownloadIcon = false;
        boolean showOpenIcon = false;
        boolean showProgressBar = false;
        int fileNameColor = ThemeUtils.resolveColorAttr(context, android.R.attr.textColorPrimary);
        // q() is the size label in every state, except when the downloading branch prefixes it.
        String fileSize = attachmentMessageDM.q();
        String voiceOverDescription = "";
        switch (attachmentMessageDM.B) {
            case DOWNLOAD_NOT_STARTED:
                showDownloadIcon = true;
                voiceOverDescription = context
                    .getString(R.string.hs__attachment_not_downloaded_voice_over,
                        attachmentMessageDM.u,
                        attachmentMessageDM.q());
                break;
            case DOWNLOADING:
                showProgressBar = true;
                String folderPath = attachmentMessageDM.t();
                // Unless a_2.k returns true for folderPath, the label becomes folderPath + "/" +
                // q(); for example "X" and "Y" give "X/Y".
                if (!com.helpshift.util.a_2.k(folderPath)) {
                    fileSize = folderPath + "/" + attachmentMessageDM.q();
                }
                voiceOverDescription = context
                    .getString(R.string.hs__attachment_downloading_voice_over, attachmentMessageDM.u,
                        attachmentMessageDM.t(),
                        attachmentMessageDM.q());
                break;
            case DOWNLOADED:
                showOpenIcon = true;
                // Only a downloaded file switches its name to the accent color, alongside the open
                // icon.
                fileNameColor = ThemeUtils.resolveColorAttr(context, R.attr.colorAccent);
                voiceOverDescription = context
                    .getString(R.string.hs__attachment_downloaded__voice_over, attachmentMessageDM.u);
                break;
        }
        // Every visibility is set on each bind, in both directions, because a recycled holder may
        // still show the previous message's controls.
        setVisible(holder.downloadButton, showDownloadIcon);
        setVisible(holder.attachmentIcon, showOpenIcon);
        setVisible(holder.progressBar, showProgressBar);
        holder.fileNameView.setText(attachmentMessageDM.u);
        holder.fileSizeView.setText(fileSize);
        holder.fileNameView.setTextColor(fileNameColor);
        // A fresh listener on each bind ties the tap to the message shown now, not to one bound
        // earlier to this holder.
        holder.messageContainer
            .setOnClickListener(new AttachmentClickListener(this, attachmentMessageDM));
        holder.messageContainer.setContentDescription(voiceOverDescription);
        // The outer layout gets the general message description, while the bubble carries the
        // state-specific one built above.
        holder.messageLayout.setContentDescription(getVoiceOverDescription(attachmentMessageDM));
        if (attachmentMessageDM.p()) {
            setAvatarMargin(holder.messageContainer.getLayoutParams());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup container) {
        final View layout = LayoutInflater.from(context)
            .inflate(R.layout.hs__msg_attachment_generic, container, false);
        return new GenericAttachmentViewHolder(layout);
    }

    /**
     * Inner class: the tinting below uses the enclosing adapter's context, so holders are created
     * through this adapter.
     */
    public final class GenericAttachmentViewHolder extends RecyclerView.ViewHolder {
        public final View messageLayout;
        public final TextView fileNameView;
        public final TextView fileSizeView;
        public final View messageContainer;
        public final View downloadButton;
        public final ProgressBar progressBar;
        public final ImageView attachmentIcon;

        public GenericAttachmentViewHolder(final View itemView) {
            super(itemView);
            messageLayout = itemView.findViewById(R.id.admin_attachment_message_layout);
            fileNameView = (TextView) itemView.findViewById(R.id.attachment_file_name);
            fileSizeView = (TextView) itemView.findViewById(R.id.attachment_file_size);
            messageContainer = itemView.findViewById(R.id.admin_message);
            downloadButton = itemView.findViewById(R.id.download_button);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            attachmentIcon = (ImageView) itemView.findViewById(R.id.attachment_icon);

            //Theming
            ImageView downloadIconBackground = (ImageView) itemView
                .findViewById(R.id.hs_download_foreground_view);
            // The download button background and the bubble share the media background color; the
            // spinner and the open icon use the accent color.
            ViewUtils.tintWithAttr(context, downloadIconBackground.getDrawable(),
                R.attr.hs__chatBubbleMediaBackgroundColor);
            ViewUtils.tintWithAttr(context, messageContainer.getBackground(),
                R.attr.hs__chatBubbleMediaBackgroundColor);
            ViewUtils.tintWithAttr(context, progressBar.getIndeterminateDrawable(),
                R.attr.colorAccent);
            ViewUtils.tintWithAttr(context, attachmentIcon.getDrawable(), R.attr.colorAccent);
        }
    }
}
