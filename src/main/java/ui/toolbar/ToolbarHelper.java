/*
 * Base for the toolbar controllers. It holds the activity and offers null-tolerant steps that act
 * on the toolbar, on the activity's toolbar_title and toolbar_icon views, and on the support
 * action bar. Each step wraps a view or the action bar that may be missing in an Optional and
 * hands it to a shared consumer. A layout without those views, or an activity without an action
 * bar, therefore skips the step instead of failing.
 */
package ui.toolbar;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.emptyscreen.ActionConsumer;
import app.base.UiActionConsumer;

import de.zalnolor.incontrol.R;

import java.util.Optional;

public abstract class ToolbarHelper {

    public final AppCompatActivity activity;
    public String title;

    public ToolbarHelper(AppCompatActivity a){
        activity = a;
    }

    /**
     * getSupportActionBar may return null. The Optional lets callers skip their step when there is no action bar.
     */
    public Optional<androidx.appcompat.app.ActionBar> getActionBarOptional() {
        return Optional.ofNullable(activity.getSupportActionBar());
    }

    public void clearNavigationIcon(Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(null);
        }
    }

    public void setHomeButtonEnabled(boolean enabled) {
        // BooleanApplier passes enabled to setDisplayHomeAsUpEnabled; without an action bar
        // nothing happens.
        getActionBarOptional().ifPresent(
                new BooleanApplier(enabled));
    }

    public void setNavigationIcon(int icon, Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(icon);
        }
    }

    public void applyToolbarDefaults() {
        // The cast throws ClassCastException if toolbar_title is not a TextView.
        Optional title = Optional.ofNullable((TextView) activity.findViewById(R.id.toolbar_title));
        Optional icon = Optional.ofNullable(activity.findViewById(R.id.toolbar_icon));

        title.ifPresent(UiActionConsumer.defaultTitleHandler);
        // The defaults make the toolbar icon visible, while setTitleText hands it to
        // titleIconHandler instead.
        icon.ifPresent(ViewActionConsumer.visibleShower);

        getActionBarOptional().ifPresent(UiActionConsumer.defaultActionBarHandler);
    }

    public void setTitleText(String title) {
        Optional title1 = Optional.ofNullable((TextView) activity.findViewById(R.id.toolbar_title));
        Optional icon = Optional.ofNullable(activity.findViewById(R.id.toolbar_icon));

        icon.ifPresent(UiActionConsumer.titleIconHandler);
        // ActionConsumer receives this helper and the new text; the parameter shadows the title
        // field, which stays unchanged.
        title1.ifPresent(new ActionConsumer(this, title));

        // Ends by hiding the action bar title, while applyToolbarDefaults uses
        // defaultActionBarHandler.
        getActionBarOptional().ifPresent(ViewActionConsumer.actionBarHider);
    }
}
