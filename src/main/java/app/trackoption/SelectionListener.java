/*
 * Callback for a menu choice, reporting either a selected AdminMenuController option or a cancel.
 */
package app.trackoption;

import menu.AdminMenuController;

public interface SelectionListener {
    void onCancel();
    void onSelected(AdminMenuController menuOption);
}
