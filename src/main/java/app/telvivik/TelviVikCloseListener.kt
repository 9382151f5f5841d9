package app.telvivik

import android.view.View
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.telvivik.TelviVikActivity
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent

/**
 * Click listener which is triggered when the user wants to close the activity
 */
internal class TelviVikCloseListener(val activity: TelviVikActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.tracker.tracker.trackFirebaseEvent(KwhappFirebaseEvent.InstallmentCheck_close_tap)
        // The transition is overridden right after finish(), so this fade and slide replace the
        // default close animation.
        activity.finish()
        activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_down)
    }
}
