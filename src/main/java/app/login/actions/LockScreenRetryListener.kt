package app.login.actions

import android.view.View
import app.ui.ClickListenerBase
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity

class LockScreenRetryListener(private val activity: GenericLockScreenActivity) : ClickListenerBase() {

    /**
     * The clicked view is ignored; every click reopens the entry flow, which loads the account
     * data again.
     */
    override fun onClick(view: View) {
        activity.appActions.openStart(activity)
    }
}
