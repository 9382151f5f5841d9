/*
 * Click handler that stores false under the show-welcome-screen preference, then sets result code
 * 10103 on the activity and finishes it.
 */
package app.emptyscreen

import android.view.View
import de.zalnolor.incontrol.application.basicemptyscreens.WelcomeScreenActivity
import de.zalnolor.incontrol.data.local.SharedPreference

class WelcomeScreenClickListener(

    private val activity: WelcomeScreenActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The !! throws if the activity's sharedPreference is still null when the click arrives.
        activity.sharedPreference!!.savePreference(
            SharedPreference.PREFERENCE_SHOW_WELCOME_SCREEN,
            false
        )
        activity.setResult(10103)
        activity.finish()
    }
}
