/*
 * Inflates the admin screen menu into a given Menu and wires the check button in the submit item's
 * action view to one listener. That listener forwards each click to every registered click
 * listener, but only while the enabled flag is true. setSubmitEnabled writes the flag and mirrors
 * it onto the menu item and the button. The menu is held weakly, so once it is collected only the
 * flag changes. Clicks are ignored until setSubmitEnabled(true) has been called.
 */
package menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.quatato.utils.QuatatoLogger;

import de.zalnolor.incontrol.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class AdminMenuController
{
    public class SubmitClickListener implements View.OnClickListener
    {

        public SubmitClickListener(NoopMenuCallback noopMenuCallback) {

        }


        @Override
        public void onClick(View v)
        {
            if (enabled)
            {
                for (View.OnClickListener clickListener : clickListeners)
                {
                    clickListener.onClick(v);
                }
            }
        }
    }


    public final WeakReference<Menu> menuRef;

    /**
     * Called in the order they were added, once per enabled click.
     */
    public final List<View.OnClickListener> clickListeners = new ArrayList<>();

    public boolean enabled = false;


    public AdminMenuController(Menu menu, MenuInflater inflater)
    {
        this.menuRef = new WeakReference<>(menu);

        // Any exception from inflating or finding the views is logged and dropped, and the button
        // is then left without a listener.
        try
        {
            inflater.inflate(R.menu.th_menu_admin_screen, menu);

            View submitView = menu.findItem(R.id.th_menu_admin_screen_item_submit).getActionView();
            View buttonSubmit = submitView.findViewById(R.id.th_layout_menuitem_submit_text_icon_check);
            buttonSubmit.setOnClickListener(new SubmitClickListener(null));
        }
        catch (Exception ex)
        {
            QuatatoLogger.a(ex);
        }
    }


    public void setSubmitEnabled(boolean enabled)
    {
        this.enabled = enabled;

        Menu menu = menuRef.get();

        if (null == menu)
        {
            return;
        }

        MenuItem submitAction = menu.findItem(R.id.th_menu_admin_screen_item_submit);
        View submitView = submitAction.getActionView();
        View buttonSubmit = submitView.findViewById(R.id.th_layout_menuitem_submit_text_icon_check);
        submitAction.setEnabled(enabled);
        buttonSubmit.setEnabled(enabled);
    }
}
