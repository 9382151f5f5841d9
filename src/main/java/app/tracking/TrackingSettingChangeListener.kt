/*
 * Turns a toggled tracking switch into saved settings. It copies the presenter's current settings
 * with the matching flag set to the new state, saves the copy and makes it the presenter's current
 * settings. It then logs an analytics event naming the service and the direction, and rebinds the
 * fragment's view model. The presenter's currentSettings must already be initialized, and its view
 * must be a TrackingSettingsFragment, or the call throws.
 */
package app.tracking

import android.widget.CompoundButton
import de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingType
import de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingsFragment
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent

class TrackingSettingChangeListener(private val presenter: TrackingSettingsPresenter) :
    TrackingSettingListener {

    override fun onTrackingSettingChanged(view: CompoundButton, isChecked: Boolean, type: TrackingSettingType) {
        val newSettings = when (type) {
            TrackingSettingType.CRASHLYTICS -> presenter.currentSettings.copy(firebaseCrashlyticsAllowed = isChecked)
            TrackingSettingType.ADJUST -> presenter.currentSettings.copy(adjustAllowed = isChecked)
            TrackingSettingType.FIREBASE_ANALYTICS -> presenter.currentSettings.copy(
                firebaseAnalyticsAllowed = isChecked
            )
            TrackingSettingType.QUATATO -> presenter.currentSettings.copy(quatatoAllowed = isChecked)
        }
        // Skips everything when the flag already had this state, such as a repeated callback with
        // the same isChecked, so no duplicate save or event occurs.
        if (presenter.currentSettings == newSettings) return
        // Saving happens before currentSettings changes, so if saving throws, the presenter keeps
        // the old settings.
        presenter.settingsSaver.saveSettings(newSettings)
        presenter.currentSettings = newSettings
        // Each of the four types has one event for switching on and one for switching off.
        val event = when {
            type == TrackingSettingType.CRASHLYTICS && isChecked -> KwhappFirebaseEvent.InAppSettings_crashlytics_activated_tap
            type == TrackingSettingType.CRASHLYTICS && !isChecked -> KwhappFirebaseEvent.InAppSettings_crashlytics_disabled_tap
            type == TrackingSettingType.ADJUST && isChecked -> KwhappFirebaseEvent.InAppSettings_adjust_activated_tap
            type == TrackingSettingType.ADJUST && !isChecked -> KwhappFirebaseEvent.InAppSettings_adjust_disabled_tap
            type == TrackingSettingType.QUATATO && isChecked -> KwhappFirebaseEvent.InAppSettings_quatato_activated_tap
            type == TrackingSettingType.QUATATO && !isChecked -> KwhappFirebaseEvent.InAppSettings_quatato_disabled_tap
            type == TrackingSettingType.FIREBASE_ANALYTICS && isChecked -> KwhappFirebaseEvent.InAppSettings_firebase_activated_tap
            type == TrackingSettingType.FIREBASE_ANALYTICS && !isChecked -> KwhappFirebaseEvent.InAppSettings_firebase_disabled_tap
            else -> null
        }
        event?.run { presenter.tracker.trackFirebaseEvent(this) }
        (presenter.view as TrackingSettingsFragment).binding.setViewModel(newSettings)
    }
}
