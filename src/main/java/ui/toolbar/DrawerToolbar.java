package ui.toolbar;

import androidx.appcompat.app.AppCompatActivity;

import de.zalnolor.incontrol.R;

public class DrawerToolbar extends ToolbarHelper {
    /**
     * May stay null. hasActionBar guards every use, so drawer calls become no-ops without it.
     */
    public androidx.appcompat.app.a_2 actionBar;
    public Boolean previousDrawerState;

    public DrawerToolbar(AppCompatActivity a) {
        super(a);
    }

    public boolean hasActionBar() {
        return actionBar != null;
    }

    public boolean isDrawerOpen() {
        return this.hasActionBar() && actionBar.e;
    }

    public void setDrawerOpen(boolean open) {
        // Records the state before it changes.
        previousDrawerState = isDrawerOpen();
        setHomeButtonEnabled(!open);
        // kind 1 passes the chevron drawable to s, not to setMaxLines.
        getActionBarOptional().ifPresent(new IntValueConsumer(R.drawable.icon_chevron_left, 1));

        // Acts only when the requested state differs from the current one.
        if (this.hasActionBar() && open != this.actionBar.e) {
            androidx.appcompat.app.a_2 toggle = this.actionBar;
            if (open) {
                // 8388611 is the start gravity of the drawer
                toggle.e(toggle.c, toggle.b.n(8388611) ? toggle.g : toggle.f);
            } else {
                // Closing passes 0 as the second argument.
                toggle.e(toggle.d_4, 0);
            }
            // Set after e(...) so isDrawerOpen reports the new state.
            toggle.e = open;
        }
    }
}
