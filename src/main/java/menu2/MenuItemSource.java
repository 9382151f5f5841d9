package menu2;

import de.zalnolor.incontrol.application.menu.MenuContract.MenuView.MenuItem;

import xl.s_2;

/**
 * Supplies the menu entries and the entry to select as current.
 */
public interface MenuItemSource {
    s_2<MenuItem> getMenuItems();

    MenuItem getCurrentMenuItem();
}
