package menu;

import android.view.View;

import de.zalnolor.incontrol.application.menu.MenuHeaderView;

/**
 * A tap on the menu header opens or closes its contract list. The chevron shows only when two or
 * more contracts are listed, so a single contract never expands.
 */
public final class MenuHeaderClickListener implements View.OnClickListener {
    public final MenuHeaderView headerView;

    public MenuHeaderClickListener(MenuHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View view) {
        if (headerView.chevron.getVisibility() == View.VISIBLE) {
            headerView.chevron.toggle();
            headerView.animateExpansion();
        }
    }
}
