package consentsettings

import android.widget.CompoundButton
import app.account.TrackingSettingsResolver
import app.account.TrackingSettingsResolver.TrackingConsentState
import app.account.TrackingSettingsSaver
import app.cysario.KwhappTrackingSettings
import app.tracking.TrackingSettingListener
import de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingType

/**
 * Presenter of the consent settings dialog: shows the stored (or default) tracking settings, keeps
 * the user's switches in [currentSettings] without saving them, and saves either those settings or
 * all services allowed when the user answers the dialog, which then closes.
 */
class TrackingConsentSettingsPresenter(
    val view: TrackingConsentSettingsView,
    val settingsRepository: TrackingSettingsResolver,
    val settingsSaver: TrackingSettingsSaver
) {

    lateinit var currentSettings: KwhappTrackingSettings

    fun onViewCreated() {
        currentSettings = when (val state = settingsRepository.resolve()) {
            is TrackingConsentState.ConsentUpToDate -> state.settings
            is TrackingConsentState.ConsentLayerRequired -> state.settings
        }
        view.showSettings(currentSettings)
        view.setOnTrackingSettingChangedListener(object : TrackingSettingListener {
            override fun onTrackingSettingChanged(view: CompoundButton, isChecked: Boolean, type: TrackingSettingType) {
                currentSettings = when (type) {
                    TrackingSettingType.CRASHLYTICS -> currentSettings.copy(firebaseCrashlyticsAllowed = isChecked)
                    TrackingSettingType.ADJUST -> currentSettings.copy(adjustAllowed = isChecked)
                    TrackingSettingType.FIREBASE_ANALYTICS -> currentSettings.copy(firebaseAnalyticsAllowed = isChecked)
                    TrackingSettingType.QUATATO -> currentSettings.copy(quatatoAllowed = isChecked)
                }
            }
        })
    }

    /** Saves the settings as the switches stand and closes the dialog. */
    fun saveChangesClicked() {
        settingsSaver.saveSettings(currentSettings)
        view.dismiss()
    }

    /** Allows every tracking service, saves that and closes the dialog. */
    fun acceptAllTrackingClicked() {
        currentSettings = KwhappTrackingSettings(
            firebaseCrashlyticsAllowed = true,
            firebaseAnalyticsAllowed = true,
            adjustAllowed = true,
            quatatoAllowed = true
        )
        view.showSettings(currentSettings)
        settingsSaver.saveSettings(currentSettings)
        view.dismiss()
    }
}
