package app.migrate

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
}
