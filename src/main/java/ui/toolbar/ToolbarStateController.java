/*
 * Picks the navigation icon and its content description from screen state for the toolbar given at
 * construction. A top-level screen shows close or no icon depending on hasToolbarReturnIcon. A
 * deeper screen shows close when hasLeftNavigationIcon is set and back otherwise.
 * hideNavigationIcon is applied last and clears whatever icon was chosen.
 */
package ui.toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.zalnolor.incontrol.R;

public class ToolbarStateController extends ToolbarController {
    public Toolbar toolbar;
    public ToolbarStateController(AppCompatActivity a, Toolbar toolbar){
        super(a);
        this.toolbar = toolbar;
    }

    public void updateToolbarIcon(boolean isTopLevel, boolean hasToolbarReturnIcon,
                                  boolean hasLeftNavigationIcon, boolean hideNavigationIcon) {
        if (isTopLevel) {
            if(hasToolbarReturnIcon) {
                if (toolbar != null)
                    toolbar.setNavigationIcon(R.drawable.icon_close_yellow);
            } else {
                //clear toolbar icon here
                clearNavigationIcon(toolbar);
            }
        } else {
            if (hasLeftNavigationIcon) {
                if (toolbar != null)
                    toolbar.setNavigationIcon(R.drawable.icon_close_yellow);
            } else {
                if (toolbar != null)
                    toolbar.setNavigationIcon(R.drawable.icon_back_yellow);
            }
        }
        if (toolbar != null) {
            // Follows isTopLevel or hasLeftNavigationIcon, not hasToolbarReturnIcon, so
            // isTopLevel=true with hasToolbarReturnIcon=false clears the icon yet still sets
            // menu_close.
            toolbar.setNavigationContentDescription(isTopLevel || hasLeftNavigationIcon ? R.string.menu_close : R.string.back);
        }

        // Runs after the description is set, so the description stays while the icon is removed.
        if (hideNavigationIcon) {
            //clear toolbar icon here
            clearNavigationIcon(toolbar);
        }
    }
}
