package adjustinstallment

import android.app.Activity
import android.view.View
import app.ui.ClickListenerBase
import de.zalnolor.incontrol.common.CommonActivity

/**
 * The info icon of the installment adjustment screen: opens the cost circle details for the
 * installment being shown. The values are the ones the cost circle shows when the listener is
 * built: the predicted cost as actual value and the payments in the billing cycle as expected
 * value; the difference (expected - actual) is a refund when it is zero or more.
 */
class ChangeInstallmentClickListener(
    val activity: Activity,
    val host: CommonActivity,
    val actualValue: Int,
    val expectedValue: Int,
    val billingCycleStart: String,
    val billingCycleEnd: String
) : ClickListenerBase() {

    override fun handleClick(view: View) {
        host.appDialogActions.openRating(
            activity,
            actualValue,
            expectedValue,
            expectedValue - actualValue,
            billingCycleStart,
            billingCycleEnd
        )
    }
}
