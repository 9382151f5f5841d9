package dalmezo;

import androidx.databinding.BaseObservable;

import app.contract.rx.UserDataSource;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

/**
 * State of the customer-id step of the missing-switch-data wizard: the number typed so far (the
 * binding's meterNumber), the welcome-monitor state it is asked for, and the wizard host.
 */
public class DalmeZoViewModel extends BaseObservable {
    public final Navigation navigation;
    public final DalmeZoState state;
    public String meterNumber;

    public DalmeZoViewModel(DnbView view, UserDataSource userDataSource) {
        this.navigation = new Navigation(view);
        this.state = userDataSource.getDalmeZoState();
    }

    /** The step's two ways out, as the binding's buttons call them. */
    public static class Navigation {
        public final DnbView view;

        public Navigation(DnbView view) {
            this.view = view;
        }

        /** Hands the customer number on; the wizard goes to the next missing item or saves. */
        public void save(String customerNumber) {
            view.onCustomerNumberEntered(customerNumber);
        }

        public void cancel() {
            view.closeDialog();
        }
    }
}
