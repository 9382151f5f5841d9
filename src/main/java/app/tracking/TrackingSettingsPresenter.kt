/*
 * Holds the services that the tracking-settings listeners use, plus the settings currently shown,
 * which those listeners read, compare against and replace.
 */
package app.tracking

import app.account.TrackingSettingsResolver
import app.account.TrackingSettingsSaver
import app.presenter.BasePresenter
import app.resources.ShareLauncherBase
import app.resources.StringProvider
import app.cysario.KwhappTrackingSettings
import app.cysario.TrackingService

class TrackingSettingsPresenter(
    val view: TrackingSettingsView,
    val stringResolver: StringProvider,
    val tracker: TrackingService,
    val uriLauncher: ShareLauncherBase,
    val settingsRepository: TrackingSettingsResolver,
    val settingsSaver: TrackingSettingsSaver
) : BasePresenter(), TrackingSettingsContract {

    /**
     * Must be assigned before any switch change is handled; reading it earlier throws.
     */
    lateinit var currentSettings: KwhappTrackingSettings
}
