/*
 * Supplies the menu entries as a Single and reports which entry is current.
 */
package menu2;

import de.zalnolor.incontrol.application.menu.MenuContract.MenuView.MenuItem;

import io.reactivex.Single;

public interface MenuItemSource {
    Single<MenuItem> getMenuItems();

    MenuItem getCurrentMenuItem();
}
