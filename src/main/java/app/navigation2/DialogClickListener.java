package app.navigation2;

import android.content.DialogInterface;

import de.zalnolor.incontrol.common.AppHelpSupportItemActivity;

/**
 * The dialog button pressed is ignored; only kind picks the action. Kind 0 opens the help
 * conversations, and any other kind the usual support.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AppHelpSupportItemActivity activity;

    public DialogClickListener(AppHelpSupportItemActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                activity.helpshiftDialogHelper.showConversations();
                // Both branches dismiss after acting, so the dialog always closes.
                dialog.dismiss();
                return;
            default:
                activity.onDialogCancelled();
                dialog.dismiss();
                return;
        }
    }
}
