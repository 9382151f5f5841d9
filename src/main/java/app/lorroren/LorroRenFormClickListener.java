/*
 * One click listener class serves several contact-form buttons, with the action fixed at
 * construction. Action 0 opens the system image picker. Action 1 calls the presenter's showError
 * with 0, and any other value calls it with 1.
 */
package app.lorroren;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import de.zalnolor.incontrol.featureapphelpcontact.vp.LorroRenFormFragment;

/**
 * Handles the clicks of the contact form buttons.
 */
public final class LorroRenFormClickListener implements View.OnClickListener {

    /**
     * opens the image picker for an attachment.
     */
    private static final int SHOW_ATTACHMENT = 0;

    public final int action;
    public final LorroRenFormFragment fragment;

    public LorroRenFormClickListener(final LorroRenFormFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case SHOW_ATTACHMENT: {
                final Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The picker's result comes back to this fragment's activity-result handling with
                // request code 1000.
                fragment.startActivityForResult(intent, 1000);
                break;
            }
            case 1:
                fragment.presenter.showError(0);
                break;
            default:
                fragment.presenter.showError(1);
                break;
        }

    }
}
