/*
 * Records a Firebase tap event, choosing the customer or friend variant from isCustomer, then
 * passes the click on to an optional delegate listener.
 */
package app.emptyscreen;

import android.view.View;

import de.zalnolor.incontrol.application.basicemptyscreens.CostConsumptionBaseFragment;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

public final class CustomerServiceClickListener implements View.OnClickListener {
    public final CostConsumptionBaseFragment fragment;
    public final boolean isCustomer;
    public final View.OnClickListener delegate;

    public CustomerServiceClickListener(CostConsumptionBaseFragment fragment, boolean isCustomer,
                                        View.OnClickListener delegate) {
        this.fragment = fragment;
        this.isCustomer = isCustomer;
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // Tracking happens before the delegate runs, so the event is logged even if the delegate
        // throws.
        fragment.getTracker()
                .trackFirebaseEvent(isCustomer
                        ? KwhappFirebaseEvent.ForecastErrorCustomerService_customer_tap
                        : KwhappFirebaseEvent.ForecastErrorCustomerService_friend_tap);

        // With a null delegate the click only records the event.
        if (delegate != null) {
            delegate.onClick(v);
        }
    }
}
