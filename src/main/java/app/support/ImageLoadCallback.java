/*
 * Completes an attachment preview once the image loader calls onImageLoaded. It fills in the
 * attachment name and a formatted timestamp, then makes the preview, the clear control and their
 * enclosing layout visible.
 */
package app.support;

import android.view.View;

import app.time2.CredentialStore;

import imageloader.ImageLoadListener;

public class ImageLoadCallback implements ImageLoadListener {
    public final String text;
    public final Long timestamp;
    public final NewConversationBinding binding;

    public ImageLoadCallback(final NewConversationBinding binding,
                             final String text,
                             final Long timestamp) {
        this.binding = binding;
        this.text = text;
        this.timestamp = timestamp;
    }

    @Override
    public void onImageLoaded() {

        // A null name shows as empty text rather than the word null.
        binding.attachmentName.setText(text != null ? text : "");

        // The timestamp is formatted by CredentialStore.formatDate and placed in the
        // attachmentSize view; a null timestamp leaves that view empty.
        final String dateString = timestamp != null ?
                CredentialStore.formatDate(timestamp.longValue()) : "";
        binding.attachmentSize.setText(dateString);

        binding.attachmentPreview.setVisibility(View.VISIBLE);
        binding.attachmentClear.setVisibility(View.VISIBLE);

        binding.attachmentLayout.setVisibility(View.VISIBLE);

    }
}
