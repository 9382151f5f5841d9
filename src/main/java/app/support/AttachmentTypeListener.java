/*
 * Handles the choice made in the attachment picker. It stores the chosen type on the conversation
 * fragment and passes a bundle describing the request to the support fragment's Z2.
 */
package app.support;

import android.os.Bundle;

import com.helpshift.support.conversations.ConversationalFragment;

import app.support.ui.AttachmentPicker;

public class AttachmentTypeListener implements AttachmentPicker.AttachmentPickerListener {
    public final ConversationScreen holder;

    public AttachmentTypeListener(final ConversationScreen holder) {
        this.holder = holder;
    }

    /**
     * Listener.
     */
    @Override
    public void onAttachmentTypeSelected(final int type) {
        final ConversationalFragment fragment = (ConversationalFragment)holder.optionListener;
        fragment.r = type;
        final Bundle bundle = new Bundle();
        // The bundle pairs attachment mode 3 with the fragment's q as the referring id and with
        // the chosen type.
        bundle.putInt("key_attachment_mode", 3);
        bundle.putString("key_refers_id", fragment.q);
        bundle.putInt("key_attachment_type", type);
        fragment.getSupportFragment().Z2(bundle);
    }
}
