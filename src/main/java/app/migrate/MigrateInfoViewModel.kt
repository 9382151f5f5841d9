package app.migrate

import android.content.Intent
import app.cysario.TrackingService
import de.zalnolor.incontrol.application.BaseScreenViewModel
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent

/**
 * The mEK migration info screen. Its buttons (MigrateInfoDialogBinding) track the tap and post the
 * destination the fragment acts on.
 */
class MigrateInfoViewModel(
    schedulerProvider: SchedulerProvider,
    @JvmField val tracker: TrackingService
) : BaseScreenViewModel<MigrateInfoArgs?, Destination>(schedulerProvider) {

    override fun initialize(args: MigrateInfoArgs?) {
        tracker.track(KwhappFirebaseEvent.Mek_migrate_info_screen_view)
    }

    /**
     * The customer account dialog (20012): "Verstanden" (10205) goes on to the registration, its
     * link (10206) to the information page.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != 20012) return false
        when (resultCode) {
            10205 -> postScreenUiEvent(MigrateConfirmDestination)
            10206 -> postScreenUiEvent(BackDestination)
        }
        return true
    }
}
