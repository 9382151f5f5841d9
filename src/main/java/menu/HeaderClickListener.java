package menu;

import android.view.View;

import de.zalnolor.incontrol.application.menu.NavigationDrawerFragment;

/**
 * A tap on the drawer's header area hands over to the menu presenter.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final NavigationDrawerFragment fragment;

    public HeaderClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.onHeaderClicked();
    }
}
