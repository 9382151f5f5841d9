/*
 * Base activity that sets the screen orientation at creation and, while started, keeps a receiver
 * that ends the sync-finished broadcasts. onCreate calls CredentialStore.inject before the
 * framework's creation and only then applies the orientation. onStart registers the abort receiver
 * for both sync actions and onStop unregisters it, so it is active only between those calls.
 */
package de.zalnolor.incontrol.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import de.zalnolor.incontrol.R
import app.time2.CredentialStore
import app.navigation3.AppNavigator
import app.navigation3.FlowNavigator
import orientation.PaintFactory

 abstract class CommonActivity : AppCompatActivity() {

    lateinit var appActions: AppNavigator
    lateinit var appDialogActions: FlowNavigator
    lateinit var screenOrientationConfigurator: PaintFactory
    /**
     * One instance per activity; registration in onStart and unregistration in onStop must stay
     * paired, or unregisterReceiver throws.
     */
    private val abortReceiver = AbortReceiver()

    // Registered with the lowest priority, so it stops the sync broadcasts after all other receivers got them.
    class AbortReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            this.abortBroadcast()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    open fun applyScreenOrientation() {
        // Reads the lateinit configurator, which must be assigned by now; subclasses may override
        // this choice.
        requestedOrientation = if (screenOrientationConfigurator.isRotationAllowed(baseContext)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        CredentialStore.inject(this)
        super.onCreate(savedInstanceState)
        applyScreenOrientation()
    }

    override fun onStart() {
        super.onStart()
        var abortFilter: IntentFilter = IntentFilter(getString(R.string.event_sync_finished))
        abortFilter.addAction(getString(R.string.event_welcome_state_sync_finished))
        // Below the default priority of 0, so receivers left at default get an ordered broadcast
        // before it is aborted.
        abortFilter.priority = -1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 this flag keeps the receiver closed to other apps' broadcasts.
            registerReceiver(abortReceiver, abortFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(abortReceiver, abortFilter)
        }
    }

    override fun onStop() {
        super.onStop()

        unregisterReceiver(abortReceiver)
    }
}
