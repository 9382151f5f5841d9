/*
 * Reacts to attachment content events for the new-conversation form. When the payload carries a
 * usable label, the image loader fetches it into the preview, and ImageLoadCallback fills in the
 * name and time and reveals the attachment views. Otherwise the layout, the preview and the clear
 * control are all hidden.
 */
package app.support;

import android.view.View;

import com.helpshift.support.conversations.NewConversationFragment;
import com.helpshift.util.a_2;

import events.ContentEvent;
import events.ValueObserver;
import media.AttachmentPayload;

import imageloader.ImageLoader;

import de.zalnolor.incontrol.R;

public class AttachmentPreviewObserver implements ValueObserver {
    public final NewConversationFragment fragment;

    public AttachmentPreviewObserver(final NewConversationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Observer.
     */
    @Override
    public void onStateChanged(final Object value) {

        final ContentEvent event = (ContentEvent)value;
        final AttachmentPayload content = event.payload;

        final NewConversationBinding binding = fragment.m;

        // A null payload, or one whose label a_2.k flags, takes the hide branch.
        if (content != null && !a_2.k(content.label)) {

            final String attachmentUrl = content.label;
            final String attachmentName = content.name;
            // The payload value must be a Long or null; any other type fails this cast.
            final Long createdAt = (Long)content.value;

            // The placeholder drawable fills the preview until the loader reports back through the
            // callback, which is handed the binding, the name and the timestamp.
            ImageLoader.getInstance().display(attachmentUrl,
                    binding.attachmentPreview,
                    binding.context.getResources().getDrawable(R.drawable.hs__placeholder_image),
                    new ImageLoadCallback(binding, attachmentName, createdAt));

        } else {

            binding.attachmentLayout.setVisibility(View.GONE);
            binding.attachmentPreview.setVisibility(View.GONE);
            binding.attachmentClear.setVisibility(View.GONE);

        }
    }
}
