/*
 * Reacts to a change of the selected tab in the popover's segmented control. The region tab resets
 * the views, shows the element name and region points controls and binds the element found for
 * interactionId. The element and group tabs hide those controls and the optimization container,
 * show the track container, and show the interaction with the group flag false or true. After
 * every call, even when the button is not checked, the owner hears of the selected tab and the
 * content is refreshed.
 */
package ui.popover;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.capture.model.ViewElement;

import com.quatato.popover.segmented.PopoverTabs;

import de.zalnolor.incontrol.R;

public class RegionTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Popover host;

    public RegionTabCheckListener(Popover host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton checkedRb = group.findViewById(checkedId);
        // The checked button is looked up by the id it reports, and the tab switch happens only if
        // that button is checked.
        if (checkedRb.isChecked()) {
            if (checkedId == R.id.button_region) {
                host.selectedTab = PopoverTabs.REGION_TAB;
                host.resetViews();
                host.contentView.findViewById(R.id.text_element_name_container).setVisibility(View.VISIBLE);
                host.contentView.findViewById(R.id.region_points_toggle).setVisibility(View.VISIBLE);
                ViewElement element = host.findElement(host.interactionId);
                host.bindElement(element);
            } else {
                host.contentView.findViewById(R.id.text_element_name_container).setVisibility(View.GONE);
                host.contentView.findViewById(R.id.region_points_toggle).setVisibility(View.GONE);

                host.contentView.findViewById(R.id.optimizationContainer).setVisibility(View.GONE);
                host.contentView.findViewById(R.id.trackContainer).setVisibility(View.VISIBLE);

                if (checkedId == R.id.button_element) {
                    host.selectedTab = PopoverTabs.ELEMENT_TAB;
                    host.showInteraction(host.interactionId, false);
                } else {
                    host.selectedTab = PopoverTabs.GROUP_TAB;
                    host.showInteraction(host.interactionId, true);
                }
            }
        }
        // This runs outside the isChecked branch, so selectedTab is reported and refreshed even if
        // it did not change.
        host.owner.onTabSelected(host.interactionId, host.selectedTab);
        host.refreshContent();
    }
}
