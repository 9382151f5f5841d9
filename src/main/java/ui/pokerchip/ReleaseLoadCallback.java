/*
 * Receives the outcome of the release load started by loadReleaseInfo. Completion schedules a
 * DelayedShowRunnable, an error resets the chip to the off mode, and both clear transitioning on
 * the overlay.
 */
package ui.pokerchip;

import android.view.View;

import com.quatato.utils.QuatatoDialog;

import app.dorbelia.InteractionCallback;
import app.time2.CredentialStore;

public class ReleaseLoadCallback implements InteractionCallback {
    public final PokerChipOverlay parent;
    public final QuatatoDialog quatatoDialog;
    /**
     * Holds the flash argument of loadReleaseInfo, while restartPreview holds its withPreview
     * argument.
     */
    public final boolean fromResume;
    public final boolean restartPreview;

    public ReleaseLoadCallback(PokerChipOverlay parent, QuatatoDialog quatatoDialog, boolean fromResume, boolean withRestartPreview) {
        this.parent = parent;
        this.quatatoDialog = quatatoDialog;
        this.fromResume = fromResume;
        this.restartPreview = withRestartPreview;
    }

    @Override
    public void onComplete() {
        if (parent.activity.getWindow().getAttributes().token == quatatoDialog.dialog.getWindow().getAttributes().token) {
            quatatoDialog.dismiss();
        }
        // Waits 100 ms when CredentialStore.requiresDelay says so, otherwise posts with no delay.
        // transitioning is cleared right away, before the runnable runs.
        int delay = CredentialStore.requiresDelay(parent.activity) ? 100 : 0;
        parent.activity.getWindow().getDecorView().postDelayed(new DelayedShowRunnable(this), delay);
        parent.transitioning = false;
    }

    @Override
    public void onError(int errorType, String errorMessage) {
        // DismissCheckRunnable closes the dialog 300 ms later.
        parent.activity.getWindow().getDecorView().postDelayed(new DismissCheckRunnable(this), 300L);
        parent.pendingShow = false;
        parent.chipController.reset();
        parent.setChipMode(PokerChipOverlay.PREVIEW_MODE_OFF);
        if (!parent.suppressVisible) {
            parent.chipContainer.setVisibility(View.VISIBLE);
        }
        parent.transitioning = false;
    }

    @Override
    public void onSuccess(Object object) {

    }

}
