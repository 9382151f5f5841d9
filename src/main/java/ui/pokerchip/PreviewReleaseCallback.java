package ui.pokerchip;

import com.quatato.utils.QuatatoDialog;

import app.dorbelia.InteractionCallback;

/**
 * Handles the regions loaded for the preview panel: the loading dialog closes, then the panel is
 * built; on an error the overlay returns from the preview.
 */
public class PreviewReleaseCallback implements InteractionCallback<Object> {
    public final PokerChipOverlay overlay;
    public final QuatatoDialog dialog;

    public PreviewReleaseCallback(PokerChipOverlay overlay, QuatatoDialog dialog) {
        this.overlay = overlay;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onComplete() {
        dialog.dismiss();
        overlay.buildPreviewPanel();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        dialog.dismiss();
        overlay.resetAfterPreview();
    }
}
