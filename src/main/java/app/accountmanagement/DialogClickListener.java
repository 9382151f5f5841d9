package app.accountmanagement;

import android.content.DialogInterface;

import de.zalnolor.incontrol.application.accountmanagement.ForgotPasswordActivity;
import de.zalnolor.incontrol.featureapphelpcontact.vp.LorroRenFormFragment;

/**
 * Closes the dialog of its owner when a dialog button is clicked.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener
{
    /**
     * Selects the branch in onClick and is set only by the constructors, so it matches the type of
     * target.
     */
    public final int kind;

    /**
     * Owner of the dialog.
     */
    public final Object target;

    /**
     * Target being an activity.
     *
     * @param activity Owner.
     */
    public DialogClickListener(ForgotPasswordActivity activity)
    {
        this.kind = 0;
        this.target = activity;
    }

    /**
     * Target being a fragment.
     *
     * @param fragment Owner.
     */
    public DialogClickListener(LorroRenFormFragment fragment)
    {
        this.kind = 1;
        this.target = fragment;
    }

    /**
     * Function for the DialogInterface.
     *
     * @param dialog The dialog that was clicked.
     * @param which What was clicked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (this.kind) {
            case 0:
                ForgotPasswordActivity activity = (ForgotPasswordActivity) this.target;
                // The dialog is dismissed before finish() so its window does not outlive the
                // activity. The activity then finishes with a fixed result code.
                dialog.dismiss();
                activity.setResult(100);
                activity.finish();
                break;
            case 1:
            // Any other kind is treated as the fragment, whose own dialog is dismissed rather than
            // the one passed in.
            default:
                ((LorroRenFormFragment) this.target).alertDialog.dismiss();
                break;
        }
    }
}
