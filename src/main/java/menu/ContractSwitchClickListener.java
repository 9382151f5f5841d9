package menu;

import android.view.View;

import de.zalnolor.incontrol.application.menu.NavigationDrawerFragment;

/**
 * A tap on the drawer's contract link opens or closes the header's contract list, as a tap on the
 * header itself does.
 */
public final class ContractSwitchClickListener implements View.OnClickListener {
    public final NavigationDrawerFragment fragment;

    public ContractSwitchClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new MenuHeaderClickListener(fragment.headerView).onClick(view);
    }
}
