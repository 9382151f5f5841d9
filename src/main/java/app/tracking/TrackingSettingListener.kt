/*
 * Callback for a tracking switch toggle, carrying the switch, its new checked state and the
 * setting it controls.
 */
package app.tracking

import android.widget.CompoundButton
import de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingType

interface TrackingSettingListener {
    fun onTrackingSettingChanged(view: CompoundButton, isChecked: Boolean, type: TrackingSettingType)
}
