/*
 * Declares callbacks for toolbar title changes, drawer toggling and navigation clicks.
 */
package ui.toolbar;

public interface ToolbarCallbacks {

    void onTitleChanged(String title, boolean canGoBack);

    void onNavigationToggled(boolean isDrawerOpen);

    void onNavigationClicked();
}
