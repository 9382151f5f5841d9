/*
 * Chooses the current menu entry from the user data source. The welcome monitor is current while a
 * DalmeZo state exists that is not OK, or while no contract is loaded. Otherwise the cost screen
 * is current. getMenuItems wraps this source in an OptionalCallable run by Single.fromCallable on
 * subscription.
 */
package menu2;

import app.contracts2.Contract;
import de.zalnolor.incontrol.application.menu.MenuContract.MenuView.MenuItem;
import de.zalnolor.repository_contract.user_data.DalmeZoStatusCode;
import io.reactivex.Single;
import app.contracts.OptionalCallable;
import app.contract.rx.UserDataSource;

public class DalmeZoMenuItemSource implements MenuItemSource{
    public DalmeZoMenuItemSource(UserDataSource userDataSourcePresenter){
        this.presenter = userDataSourcePresenter;
    }

    @Override
    public Single<MenuItem> getMenuItems(){
        OptionalCallable optionalContract = new OptionalCallable(this);

        return Single.fromCallable(optionalContract);
    }

    @Override
    public MenuItem getCurrentMenuItem(){
        Contract contract=this.presenter.getContract();
        MenuItem menuItem;

        // With no DalmeZo state at all, the cost screen is chosen even if the contract is null.
        if(this.presenter.getDalmeZoState()!=null) {
            if (this.presenter.getDalmeZoState().getStatus() != DalmeZoStatusCode.STATUS_OK || contract == null) {
                menuItem = MenuItem.WELCOME_MONITOR;

            } else {
                menuItem = MenuItem.COST_SCREEN;
            }
        }else{
            menuItem = MenuItem.COST_SCREEN;
        }
        return menuItem;
    }


    private final UserDataSource presenter;
}
