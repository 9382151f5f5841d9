/*
 * Sets up an activity's toolbar in one of five layouts: close, title only, back, title with close,
 * and close with a caller-supplied listener. The close presets attach a ClickHandler built from
 * this controller and set the menu_close description. Icons go through the overridable
 * setNavigationIcon hook. Title text and hiding the action bar title go through
 * ToolbarHelper.setTitleText.
 */
package ui.toolbar;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.meterreading6.ClickHandler;

import de.zalnolor.incontrol.R;

/**
 * Toolbar presets for an activity. Each setup method hands the toolbar to activity.getDelegate().setSupportActionBar before
 * changing its title or icons.
 */
public class ToolbarController extends ToolbarHelper {

    public ToolbarController(AppCompatActivity a) {
        super(a);
    }

    public void setupCloseToolbar(Toolbar toolbar){
        activity.getDelegate().setSupportActionBar(toolbar);

        ClickHandler clickHandler = new ClickHandler(this);

        if (toolbar != null) {
            setNavigationIcon(R.drawable.icon_close_yellow, toolbar);
            toolbar.setNavigationContentDescription(R.string.menu_close);
            toolbar.setNavigationOnClickListener(clickHandler);
        }
        // Runs even when toolbar is null, since it works on the activity's views and action bar
        // rather than on the toolbar.
        applyToolbarDefaults();
    }

    public void setupTitleToolbar(Toolbar toolbar, String title){
        activity.getDelegate().setSupportActionBar(toolbar);
        // Removes any navigation icon left on this toolbar by an earlier setup.
        clearNavigationIcon(toolbar);
        setTitleText(title);
    }

    public void setupBackToolbar(Toolbar toolbar, String title){
        clearNavigationIcon(toolbar);
        activity.getDelegate().setSupportActionBar(toolbar);
        setTitleText(title);
        // Acts on the action bar attached by setSupportActionBar above, so it must come after that
        // call.
        setHomeButtonEnabled(true);
        // setNavigationIcon checks for null itself; the content description below needs its own
        // check.
        setNavigationIcon(R.drawable.icon_back_yellow, toolbar);
        if (toolbar != null) {
            toolbar.setNavigationContentDescription(R.string.back);
        }
    }

    public void setupTitleWithClose(Toolbar toolbar, String title){
        activity.getDelegate().setSupportActionBar(toolbar);
        setTitleText(title);

        ClickHandler clickHandler = new ClickHandler(this);

        if (toolbar != null) {
            setNavigationIcon(R.drawable.icon_close_yellow, toolbar);
            toolbar.setNavigationContentDescription(R.string.menu_close);
            toolbar.setNavigationOnClickListener(clickHandler);
        }
    }
    /**
     * Matches setupTitleWithClose except that the caller supplies the click listener;
     * CloseToolbarController overrides it.
     */
    public void setupCustomClickToolbar(Toolbar toolbar, String title, View.OnClickListener listener) {

        activity.getDelegate().setSupportActionBar(toolbar);
        setTitleText(title);

        if (toolbar != null) {
            setNavigationIcon(R.drawable.icon_close_yellow, toolbar);
            toolbar.setNavigationContentDescription(R.string.menu_close);
            toolbar.setNavigationOnClickListener(listener);
        }
    }
}
