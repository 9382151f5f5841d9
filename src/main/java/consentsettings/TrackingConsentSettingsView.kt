package consentsettings

import app.tracking.TrackingSettingListener
import app.cysario.KwhappTrackingSettings

/**
 * The consent settings dialog as its presenter drives it: the settings to show, the listener
 * that hears each switch, and closing once the user has answered.
 */
interface TrackingConsentSettingsView {
    fun showSettings(settings: KwhappTrackingSettings)

    fun setOnTrackingSettingChangedListener(onTrackingSettingChangedListener: TrackingSettingListener)

    fun dismiss()
}
