/*
 * Shows the survey teaser as a full-screen dialog with no title and connects its three clickable
 * views to the presenter. The view is inflated in onCreateView and filled in onViewCreated. That
 * needs presenter set first, to a survey presenter whose navigator is a TeaserDialogFragment.
 */
package de.zalnolor.incontrol.application.campaigns.common

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import autoclear.autoCleared
import de.zalnolor.incontrol.R
import app.survey.SurveyPresenter as CustomerSurveyTeaserPresenter
import app.databinding.ImageTextBinding as TeaserExpandedBinding
import de.zalnolor.incontrol.helpers.Util
import click.CallbackClickListener
import click.DismissClickListener
import click.RetryClickListener
import app.survey.SurveyNavigator
import app.survey.SurveyContract as SurveyPresenterContract
import app.ui.setDebounceClickListener

class TeaserDialogFragment : DialogFragment(), SurveyNavigator {
    /**
     * Read only in onViewCreated. If it is null there, the views keep their layout content and get
     * no click handlers.
     */
    var presenter: SurveyPresenterContract? = null

    /**
     * Assigned in onCreateView, which onViewCreated relies on running first.
     */
    var binding by autoCleared<TeaserExpandedBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the style here so it is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = TeaserExpandedBinding.inflate(inflater, container, false)
        // Runs pending binding work now, so the texts set in onViewCreated are applied last.
        binding.executePendingBindings()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (presenter as CustomerSurveyTeaserPresenter?)?.let { presenter ->
            with(presenter.navigator as TeaserDialogFragment) {
                // In these scopes, binding, startActivity and dismiss act on the navigator
                // fragment. A presenter or navigator of another type makes the casts throw.
                with(binding) {
                    image.setImageResource(R.drawable.asset_x_selling)
                    caption.setText(R.string.customer_survey_teaser_expanded_title)
                    subtitle.setText(R.string.customer_survey_teaser_expanded_body)
                    actionButton.setText(R.string.customer_survey_teaser_primary_button_label)
                    title.setText(R.string.teaser_cta_label_dismiss)
                    // Notifies the presenter, opens surveyUrl in a viewing activity, then closes.
                    actionButton.setDebounceClickListener(CallbackClickListener {
                        presenter.callback()
                        val surveyIntent = Util.createViewIntent(Uri.parse(presenter.surveyUrl))
                        startActivity(surveyIntent)
                        dismiss()
                    })
                    // Notifies the presenter and closes without opening the survey.
                    title.setDebounceClickListener(RetryClickListener {
                        presenter.callback()
                        dismiss()
                    })
                    // Closes without notifying the presenter.
                    icon.setDebounceClickListener(DismissClickListener {
                        dismiss()
                    })
                }
            }
        }
    }

    companion object {
        const val TAG = "TeaserDialogFragment"
    }
}
