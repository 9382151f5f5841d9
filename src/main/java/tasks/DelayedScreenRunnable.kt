package tasks

import androidx.core.view.GravityCompat
import de.zalnolor.incontrol.application.MainActivity

/**
 * Shows a user with several contracts where to switch between them: posted a moment after the
 * home screen appears, it opens the side menu with the contract switcher on top.
 */
class DelayedScreenRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.drawerLayout?.openDrawer(GravityCompat.START)
    }
}
