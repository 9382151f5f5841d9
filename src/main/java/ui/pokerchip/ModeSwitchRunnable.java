package ui.pokerchip;

/**
 * Runs after the pulse of a long press on the expanded chip in OFF or ENABLED: the chip leaves
 * for the preview by loading the available releases.
 */
public class ModeSwitchRunnable implements Runnable {
    public final PokerChipOverlay overlay;

    public ModeSwitchRunnable(PokerChipOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        overlay.loadAvailableReleases();
    }
}
