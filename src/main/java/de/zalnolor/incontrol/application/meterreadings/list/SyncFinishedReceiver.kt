/*
 * Broadcast receiver that makes the given fragment's presenter reload meter readings on each
 * intent it receives; the fragment registers it in onResume.
 */
package de.zalnolor.incontrol.application.meterreadings.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SyncFinishedReceiver(private val meterReadingsFragment: MeterReadingsFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        meterReadingsFragment.meterReadingsListPresenter.loadMeterReadings()
    }
}
