/*
 * When a popup closes on its own, reselects the tab whose radio button is checked, so the listener
 * is told about the current tab again.
 */
package app.preview;

import android.widget.PopupWindow;

public class PanelDismissListener implements PopupWindow.OnDismissListener {

    public final PreviewPanelViews panel;

    public PanelDismissListener(PreviewPanelViews panel) {
        this.panel = panel;
    }

    @Override
    public void onDismiss() {

        // PreviewPanel.dismiss sets dismissed before it closes the popups, so a deliberate
        // teardown skips this revert.
        if (!panel.dismissed) {

            // Revert to selected tab
            if (panel.worksButton.isChecked()) {
                panel.listener.selectTab(0);
            } else if (panel.launchpadButton.isChecked()) {
                panel.listener.selectTab(1);
            } else if (panel.liveButton.isChecked()) {
                panel.listener.selectTab(2);
            } else {
                // With no button checked, falls back to tab 0.
                panel.listener.selectTab(0);
            }
        }
    }
}
