package app.login.actions

import android.view.View
import app.ui.ClickListenerBase
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity

class LockScreenRetryListener(private val activity: GenericLockScreenActivity) : ClickListenerBase() {

    /**
     * The clicked view is ignored, and every click retries through the activity.
     */
    override fun onClick(view: View) {
        activity.helpshiftSupport.retry()
    }
}
