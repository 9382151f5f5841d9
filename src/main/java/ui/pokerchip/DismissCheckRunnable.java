/*
 * Closes the loading dialog of a failed release load, but only when the dialog still exists and
 * its window token matches the current activity window's token.
 */
package ui.pokerchip;

public class DismissCheckRunnable implements Runnable {
    public final ReleaseLoadCallback callback;

    public DismissCheckRunnable(ReleaseLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.callback.quatatoDialog.dialog != null
                && this.callback.parent.activity.getWindow().getAttributes().token
                        == this.callback.quatatoDialog.dialog.getWindow().getAttributes().token) {
            this.callback.quatatoDialog.dismiss();
        }
    }
}
