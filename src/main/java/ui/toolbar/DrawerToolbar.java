package ui.toolbar;

import androidx.appcompat.app.AppCompatActivity;

import de.zalnolor.incontrol.R;

public class DrawerToolbar extends ToolbarHelper {
    /**
     * May stay null. hasActionBar guards every use, so drawer calls become no-ops without it.
     */
    public androidx.appcompat.app.ActionBarDrawerToggle actionBar;
    public Boolean previousDrawerState;

    public DrawerToolbar(AppCompatActivity a) {
        super(a);
    }

    public boolean hasActionBar() {
        return actionBar != null;
    }

    public boolean isDrawerOpen() {
        return this.hasActionBar() && actionBar.isDrawerIndicatorEnabled();
    }

    public void setDrawerOpen(boolean open) {
        // Records the state before it changes.
        previousDrawerState = isDrawerOpen();
        setHomeButtonEnabled(!open);
        // kind 1 sets the chevron as the home-as-up indicator, not max lines.
        getActionBarOptional().ifPresent(new IntValueConsumer(R.drawable.icon_chevron_left, 1));

        // Acts only when the requested state differs from the current one.
        if (this.hasActionBar() && open != this.actionBar.isDrawerIndicatorEnabled()) {
            // Open shows the drawer indicator (the start drawer's state picks its description);
            // closed shows the home-as-up indicator.
            this.actionBar.setDrawerIndicatorEnabled(open);
        }
    }
}
