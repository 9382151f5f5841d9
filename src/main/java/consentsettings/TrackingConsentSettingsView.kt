package consentsettings

import app.tracking.TrackingSettingListener
import contract.info.TrackingSettings

/**
 * The consent settings dialog as its presenter drives it: the settings to show, and the listener
 * that hears each switch.
 */
interface TrackingConsentSettingsView {
    fun showSettings(settings: TrackingSettings)

    fun setOnTrackingSettingChangedListener(onTrackingSettingChangedListener: TrackingSettingListener)
}
