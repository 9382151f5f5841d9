package ui.pokerchip;

/**
 * Runs after the pulse of a long press on the expanded chip in a preview mode: the preview panel
 * opens.
 */
public class PreviewPressRunnable implements Runnable {
    public final PokerChipOverlay overlay;

    public PreviewPressRunnable(PokerChipOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        overlay.showPreviewPanel();
    }
}
