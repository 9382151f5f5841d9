package app.dialog;

import androidx.databinding.BaseObservable;

import app.contract.rx.UserDataSource;
import dalmezo.DnbView;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

/**
 * State of the meter number step: the number typed so far, the welcome-monitor state it is asked
 * for, and the wizard host that receives the result.
 */
public class DialogViewModel extends BaseObservable {
    public final DnbView navigator;
    public final DalmeZoState contract;
    public String meterNumber;

    public DialogViewModel(DnbView navigator, UserDataSource userDataSource) {
        this.navigator = navigator;
        this.contract = userDataSource.getDalmeZoState();
    }
}
