/*
 * Operations the menu views call on the presenter: refresh, item selection, help-message state,
 * header expansion, contract switching, resume and header taps.
 */
package de.zalnolor.incontrol.application.menu;

public interface MenuPresenter {
    void refresh();

    void selectItem(MenuContract.MenuView.MenuItem item, boolean selectedInactiveContract);

    void setHasHelpMessages(boolean hasHelpMessages);

    void setHeaderExpanded(boolean headerExpanded);

    void onContractSwitchChanged();

    void onResume();

    void onHeaderClicked();
}
