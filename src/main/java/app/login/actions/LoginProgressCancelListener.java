/*
 * Ends a login progress run when a dialog is cancelled, by storing an error result on the owning
 * activity and finishing it.
 */
package app.login.actions;

import android.content.DialogInterface;

import de.zalnolor.incontrol.application.login.LoginProgressActivity;
import de.zalnolor.incontrol.data.events.ApiEvent;

public final class LoginProgressCancelListener implements DialogInterface.OnCancelListener {

    public final LoginProgressActivity owner;

    public LoginProgressCancelListener(LoginProgressActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling the Google Play dialog ends the login with an error result
        LoginProgressActivity activity = owner;
        // A new ApiEvent holding only a throwable replaces syncResult before finishWithResult is
        // called.
        activity.syncResult = new ApiEvent<>();
        activity.syncResult.setThrowable(new Throwable("GooglePlay error"));
        activity.finishWithResult();
    }
}
