/*
 * Opens the URL from the activity's url generator through its app actions on every click,
 * whichever view was clicked.
 */
package app.login.actions

import android.view.View
import app.ui.ClickListenerBase
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity

class LockScreenUrlClickListener(private val activity:GenericLockScreenActivity) : ClickListenerBase() {

    override fun onClick(view: View) {

        val url = activity.urlGenerator.url

        activity.appActions.openUrl(activity, url)
    }
}
