/*
 * On a tap, logs the data-protection analytics event, then asks the presenter's launcher to open
 * the primary URI, with a chooser title taken from string resources.
 */
package app.tracking

import android.view.View
import android.widget.Toast
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingsFragment
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent

class DataProtectionClickListener(private val presenter: TrackingSettingsPresenter) : View.OnClickListener {

    override fun onClick(view: View) {
        presenter.tracker.trackFirebaseEvent(KwhappFirebaseEvent.InAppSettings_dataprotection_tap)
        val chooserTitle = presenter.stringResolver.getString(R.string.uri_laucher_chooser_pdf)
        val uriLauncher = presenter.uriLauncher
        // When openDocument returns false, a long toast shows uri_laucher_no_suitable_app using
        // the fragment's context, which requires presenter.view to be a TrackingSettingsFragment.
        if (!uriLauncher.openDocument(uriLauncher.getPrimaryUri(), chooserTitle)) {
            Toast.makeText(
                (presenter.view as TrackingSettingsFragment).requireContext(),
                R.string.uri_laucher_no_suitable_app,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
