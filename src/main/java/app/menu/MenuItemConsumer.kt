/*
 * Handles a chosen menu item paired with the active contract: opens it in the main view, may open
 * the cost screen, marks it selected and refreshes the presenter.
 */
package app.menu

import app.contracts2.Contract
import io.reactivex.functions.Consumer
import de.zalnolor.incontrol.application.menu.MenuItem

class MenuItemConsumer(
    val presenter: MenuPresenter
) : Consumer<Pair<MenuItem, Contract?>> {
    override fun accept(value: Pair<MenuItem, Contract?>) {
        val (newMenuItem, activeContract) = value
        presenter.mainView.openMenuItem(newMenuItem, null)
        presenter.openCostScreenIfSuspended(newMenuItem, activeContract)
        presenter.menuView.setSelectedItemId(newMenuItem.id)
        presenter.refresh()
    }
}
