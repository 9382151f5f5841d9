/*
 * Reports a fixed tab index to a listener on click, then dismisses the panel at once, without the
 * 100 ms delay used by PreviewPanel.selectTab.
 */
package app.preview;

import android.view.View;

public class TabClickListener implements View.OnClickListener {

    public final PreviewPanel panel;
    public final TabSelectionListener listener;
    public final int index;

    public TabClickListener(PreviewPanel panel, TabSelectionListener listener, int index) {
        this.panel = panel;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        listener.selectTab(index);
        panel.dismiss();
    }
}
