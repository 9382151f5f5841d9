/*
 * Broadcast receiver and wizard presenter that holds the wizard's dependencies as public fields,
 * which the helper classes in this package read. When awaitingSync is true and the sync-finished
 * action arrives, the receiver clears the flag. The view then either handles the ApiEvent carried
 * in the intent or, if no event is attached, shows its content.
 */
package app.wizard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.demomode.DemoModeViewDataProvider
import app.disposal.DisposableGroup
import app.repository.FriendsProfileRepository
import app.repository.MeterReadingRepository
import app.cysario.TrackingService
import de.HelpSupport
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.data.DataInteractor
import de.zalnolor.incontrol.data.events.ApiEvent
import de.zalnolor.incontrol.helpers.SchedulerProvider

class SyncFinishedReceiver(@JvmField val view: WizardView, @JvmField val dataStore: DataInteractor, @JvmField val meterReadingRepository: MeterReadingRepository, @JvmField val friendsProfileRepository: FriendsProfileRepository, @JvmField val friendsApi: DemoModeViewDataProvider, @JvmField val dialogHelper: HelpSupport, @JvmField val schedulers: SchedulerProvider, @JvmField val tracker: TrackingService) : BroadcastReceiver(), WizardPresenter {
    @JvmField val disposables = DisposableGroup()
    /**
     * Starts false, so sync broadcasts are ignored until this is set to true.
     */
    var awaitingSync: Boolean = false

    override fun onReceive(context: Context, intent: Intent) {
        // Only the first sync-finished broadcast while a sync is awaited is handled
        if (awaitingSync && intent.action == context.getString(R.string.event_sync_finished)) {
            // Cleared before handling, so a repeated broadcast for the same sync is dropped.
            awaitingSync = false

            (intent.getSerializableExtra(context.getString(R.string.event_sync_finished_data)) as ApiEvent<*, *>?)?.also {
                view.handleEvent(it)
            } ?: run {
                view.showContent()
            }
        }
    }
}
