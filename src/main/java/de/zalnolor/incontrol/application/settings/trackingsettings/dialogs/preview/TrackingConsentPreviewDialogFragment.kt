/*
 * Shows a tracking consent preview dialog. Its inflated layout forwards three debounced clicks to
 * the presenter: the settings link, the accept-all button and the data protection link. The
 * SupportView callbacks either navigate to tracking settings and close the dialog, or show a long
 * toast. Both presenter and dialogActions must be assigned before any click or callback, or the
 * lateinit access throws.
 */
package de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import autoclear.autoCleared

import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.BaseTrackingConsentFragment
import app.databinding.LinkableTextContentBinding as FragmentTrackingConsentPreviewBinding

import app.navigation3.FlowNavigator
import app.ui.setDebounceClickListener

import support.SupportPresenter
import consentpreview.SupportView

class TrackingConsentPreviewDialogFragment :
    BaseTrackingConsentFragment(),
    SupportView {

    lateinit var presenter: SupportPresenter
    lateinit var dialogActions: FlowNavigator

    private var binding: FragmentTrackingConsentPreviewBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrackingConsentPreviewBinding.inflate(inflater, container, false).apply {

            secondLinkText.setDebounceClickListener {
                presenter.goToSettingsClicked()
            }
            primaryButton.setDebounceClickListener {
                presenter.acceptAllTrackingClicked()
            }
            firstLinkText.setDebounceClickListener {
                presenter.openDataProtection()
            }
            // Lets the title scroll its own text when the text overflows the view's bounds.
            titleText.movementMethod = ScrollingMovementMethod()
            // Applies pending data binding changes now, before the root is returned.
            executePendingBindings()
        }
        return binding.root
    }

    override fun openTrackingSettings() {
        // Navigation runs before dismiss, while requireActivity can still return the attached
        // activity.
        dialogActions.openBackStack(requireActivity())
        dismiss()
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    companion object {

        const val TAG =
            "TrackingConsentPreviewDialogFragment"
    }
}
