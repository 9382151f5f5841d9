package support

import app.account.TrackingSettingsSaver
import presenter.BasePresenter
import app.resources.ShareLauncherBase
import app.resources.StringProvider
import app.cysario.TrackingService
import app.cysario.KwhappTrackingSettings
import consentpreview.SupportView
import de.zalnolor.incontrol.R

/**
 * Only dialogLauncher may be null; BasePresenter receives the constant 7.
 */
class SupportPresenter(
        val view: SupportView,
        val stringResolver: StringProvider,
        val tracker: TrackingService,
        val uriLauncher: ShareLauncherBase,
        val dialogLauncher: TrackingSettingsSaver?
) : BasePresenter(7) {

    /** The preview's "settings" link: the view opens the tracking settings screen. */
    fun goToSettingsClicked() {
        view.openTrackingSettings()
    }

    /**
     * Accept all: every tracking service is allowed and saved (without a saver nothing is
     * stored); the preview then closes.
     */
    fun acceptAllTrackingClicked() {
        dialogLauncher?.saveSettings(KwhappTrackingSettings(true, true, true, true))
        view.dismiss()
    }

    /** Opens the data protection document; without an app that can show it, says so. */
    fun openDataProtection() {
        val chooserTitle = stringResolver.getString(R.string.uri_laucher_chooser_pdf)
        if (!uriLauncher.openDocument(uriLauncher.getPrimaryUri(), chooserTitle)) {
            view.showMessage(stringResolver.getString(R.string.uri_laucher_no_suitable_app))
        }
    }
}
