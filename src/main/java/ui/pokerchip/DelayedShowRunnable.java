/*
 * Runs on the UI thread after a release load finishes and settles the chip using the flags saved
 * in ReleaseLoadCallback. After a resume it restores the overlay; otherwise it chooses between
 * reopening the preview panel and switching to the on mode.
 */
package ui.pokerchip;

import android.view.View;

public class DelayedShowRunnable implements Runnable {
    public final ReleaseLoadCallback callback;

    public DelayedShowRunnable(ReleaseLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PokerChipOverlay parent = callback.parent;
        if (callback.fromResume) {
            // While paused, the work is parked in pendingHide, and onActivityResumed turns that
            // flag into a fresh load.
            if (parent.paused) {
                parent.pendingHide = true;
                return;
            }
            if (callback.restartPreview) {
                parent.chipController.dismiss(true, true);
            } else {
                parent.chipController.showOverlay();
            }
        } else {
            if (parent.pendingShow) {
                parent.chipController.dismiss(true, false);
                return;
            }
            if (parent.isPreviewMode() && parent.previewOpen) {
                parent.showPreviewPanel();
            } else {
                // While paused, pendingRefresh makes onActivityResumed call refreshChip instead of
                // switching the mode now.
                if (parent.paused) {
                    parent.pendingRefresh = true;
                } else {
                    parent.setChipMode(PokerChipOverlay.PREVIEW_MODE_ENABLED);
                    parent.chipController.dismiss(false, false);
                }
            }
            if (!parent.suppressVisible) {
                parent.chipContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
