/*
 * Shows the tracking consent settings dialog. The secondary button saves changes and the primary
 * button accepts all tracking, both through the presenter. Once the view exists, the presenter is
 * notified. The TrackingConsentSettingsView overrides write the settings and the change listener
 * they receive into the binding. presenter must be set before the view is created, because
 * onViewCreated and the click handlers read it.
 */
package de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import autoclear.autoCleared

import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.BaseTrackingConsentFragment
import app.databinding.ActionListBinding as FragmentTrackingConsentSettingsBinding

import app.navigation3.FlowNavigator
import app.ui.setDebounceClickListener
import app.cysario.KwhappTrackingSettings

import consentsettings.TrackingConsentSettingsPresenter
import consentsettings.TrackingConsentSettingsView
import app.tracking.TrackingSettingListener as TrackingSettingsChangedListener

class TrackingConsentSettingsDialogFragment :
    BaseTrackingConsentFragment(),
    TrackingConsentSettingsView {

    lateinit var presenter: TrackingConsentSettingsPresenter

    var binding: FragmentTrackingConsentSettingsBinding by autoCleared()

    lateinit var dialogActions: FlowNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrackingConsentSettingsBinding.inflate(inflater, container, false).apply {

            secondaryButton.setDebounceClickListener {
                presenter.saveChangesClicked()
            }
            primaryButton.setDebounceClickListener {
                presenter.acceptAllTrackingClicked()
            }
            executePendingBindings()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs after onCreateView has assigned binding, so presenter calls into showSettings
        // or the listener setter find a layout to write to.
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun showSettings(settings: KwhappTrackingSettings) {
        // Hands the settings to the layout through the binding's setTokenListener variable.
        binding.setTokenListener(settings)
    }

    override fun setOnTrackingSettingChangedListener(
        onTrackingSettingChangedListener: TrackingSettingsChangedListener
    ) {
        binding.setSelectionListener(onTrackingSettingChangedListener)
    }

    companion object {

        const val TAG =
            "TrackingConsentSettingsDialogFragment"
    }
}
