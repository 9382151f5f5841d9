/*
 * Maps the checked radio button of the bottom panel to a tab index for the shared listener: works
 * 0, launchpad 1, live 2 and exit 3.
 */
package app.preview;

import android.widget.RadioGroup;

import de.zalnolor.incontrol.R;

public class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final PreviewPanelViews panel;

    public RadioCheckListener(PreviewPanelViews panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Any other id is ignored.
        if (id == R.id.preview_panel_bottom_radiobutton_exit) {
            panel.listener.selectTab(3);
        } else if (id == R.id.preview_panel_bottom_radiobutton_launchpad) {
            panel.listener.selectTab(1);
        } else if (id == R.id.preview_panel_bottom_radiobutton_works) {
            panel.listener.selectTab(0);
        } else if (id == R.id.preview_panel_bottom_radiobutton_live) {
            panel.listener.selectTab(2);
        }
    }
}
