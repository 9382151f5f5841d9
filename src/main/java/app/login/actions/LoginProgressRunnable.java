/*
 * Runs one of two steps on a login progress activity: kind 0 sets the progress view to 99, and any
 * other kind finishes the activity with its result.
 */
package app.login.actions;

import de.zalnolor.incontrol.application.login.LoginProgressActivity;

public final class LoginProgressRunnable implements Runnable {

    public final int kind;
    public final LoginProgressActivity activity;

    public LoginProgressRunnable(LoginProgressActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Every non-zero kind, negative values included, takes the finishing branch.
        switch (kind) {
            case 0:
                activity.progressView.setProgress(99);
                return;
            default:
                activity.finishWithResult();
                return;
        }
    }
}
