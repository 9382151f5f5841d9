/*
 * Toolbar controller whose custom-click setup ends with a blue circled close icon and sets no
 * navigation content description.
 */
package ui.toolbar;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.zalnolor.incontrol.R;

public class CloseToolbarController extends ToolbarController {

    public CloseToolbarController(AppCompatActivity a){
        super(a);
    }

    @Override
    public void setNavigationIcon(int icon, Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(icon);
        }
    }

    /**
     * Register custom click action for navigation icon
     */
    @Override
    public void setupCustomClickToolbar(Toolbar toolbar, String title, View.OnClickListener listener) {

        activity.getDelegate().setSupportActionBar(toolbar);
        setTitleText(title);

        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.icon_close_yellow);
            toolbar.setNavigationOnClickListener(listener);
        }

        if (toolbar != null) {
            // Replaces the yellow icon set just above, so the toolbar shows icon_close_circle_blue
            // while keeping the listener.
            toolbar.setNavigationIcon(R.drawable.icon_close_circle_blue);
        }
    }
}
