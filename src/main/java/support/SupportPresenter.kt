package support

import app.account.TrackingSettingsSaver
import presenter.BasePresenter
import app.resources.ShareLauncherBase
import app.resources.StringProvider
import app.cysario.TrackingService

/**
 * Only dialogLauncher may be null; BasePresenter receives the constant 7.
 */
class SupportPresenter(
        val view: SupportView,
        val stringResolver: StringProvider,
        val tracker: TrackingService,
        val uriLauncher: ShareLauncherBase,
        val dialogLauncher: TrackingSettingsSaver?
) : BasePresenter(7)
