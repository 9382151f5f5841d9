/*
 * Base for the tracking consent dialogs: each subclass dialog is made non-cancelable in onAttach,
 * before the superclass call runs.
 */
package de.zalnolor.incontrol.application.settings.trackingsettings.dialogs

import android.content.Context

import de.zalnolor.incontrol.common_ui.views.BaseDialogFragment

abstract class BaseTrackingConsentFragment : BaseDialogFragment() {

    override fun onAttach(context: Context) {
        // Consent dialogs have to be answered explicitly
        isCancelable = false
        super.onAttach(context)
    }
}
