package feedback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.ClickListenerBase;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.help.FeedbackContactActivity;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

/**
 * Opens the dialer with a sales number chosen from the current contract.
 */
public class FeedbackCallClickListener extends ClickListenerBase {
    public final FeedbackContactActivity activity;

    public FeedbackCallClickListener(FeedbackContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClicked(View v) {
        // Tracking has its own try, so if tracking throws, the dialer is still opened.
        // With no current contract, the friends number is used.
        try {
            activity.tracker.trackEvent(KwhappFirebaseEvent.Help_contact_phone_tap, "");
        } catch (Throwable e) {
            // Tracking failures do not block the dialer.
        }
        try {
            // Customers with a Yello contract get a different phone number than friends.
            activity.startActivity(new Intent("android.intent.action.DIAL",
                    Uri.parse(activity.contractProvider.getActiveContract() != null
                            && activity.contractProvider.getActiveContract().isYelloContract()
                            ? activity.getString(R.string.sales_contact_customers_phone)
                            : activity.getString(R.string.sales_contact_friends_phone))));
        } catch (Throwable e) {
            // Any failure while opening the dialer is ignored.
        }
    }
}
