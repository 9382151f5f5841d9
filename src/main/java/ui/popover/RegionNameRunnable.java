/*
 * When run, reads dialog.j and calls showOverlay on it only if it is not null.
 */
package ui.popover;

import app.highlight.HighlightOverlayManager;

import com.quatato.popover.EditRegionNameDialog;

public class RegionNameRunnable implements Runnable {
    public final EditRegionNameDialog dialog;

    public RegionNameRunnable(EditRegionNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        HighlightOverlayManager overlayManager = dialog.j;
        if (overlayManager != null) {
            overlayManager.showOverlay();
        }
    }
}
