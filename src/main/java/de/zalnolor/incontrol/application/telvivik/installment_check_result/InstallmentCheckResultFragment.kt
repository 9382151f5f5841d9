/*
 * Shows an installment check result as a single tile. The fragment is its own ContractView: each
 * callback writes one part of the binding, such as title text, subtitle text, primary icon, bottom
 * background colour or info icon visibility. onViewCreated reads the suggested check from the
 * arguments and calls a fixed sequence of these callbacks through the presenter's view. Each
 * suggestion therefore ends in one combination of colour, icon, texts and info icon. Every
 * callback uses binding!!, so it may only run between onCreateView and onDestroyView.
 */
package de.zalnolor.incontrol.application.telvivik.installment_check_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import app.databinding.BaseTileBinding
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.telvivik.action.TelviVikData
import de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck
import installment.ContractView
import presentation.ContractPresenter

class InstallmentCheckResultFragment : Fragment(), ContractView {
    /**
     * Non-null only from onCreateView until onDestroyView; it is cleared there so the destroyed
     * view hierarchy is not kept.
     */
    var binding: BaseTileBinding? = null
    /**
     * Built with this fragment as its view; onViewCreated reaches the callbacks through
     * presenter.view.
     */
    var presenter = ContractPresenter(this)

    override fun showLoading() {
        showSubtitle(R.string.installment_check_result_ok)
    }

    override fun hideLoading() {
        binding!!.run {
            bottomLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_gutschrift))
        }
    }

    /**
     * Sets titleView from a string resource; showLoading, showError and refresh all go through it.
     */
    fun showSubtitle(titleId: Int) {
        binding!!.run {
            titleView.text = getString(titleId)
        }
    }

    override fun showError() {
        showSubtitle(R.string.installment_check_result_too_high)
    }

    override fun showEmpty() {
        binding!!.run {
            primaryIcon.setImageResource(R.drawable.icon_thumb_down_large_white)
        }
    }

    override fun showContent() {
        binding!!.run {
            bottomLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_nachzahlung))
        }
    }

    override fun showRetry() {
        binding!!.run {
            subtitleView.text = getString(R.string.installment_check_result_shortfall)
        }
    }

    override fun refresh() {
        showSubtitle(R.string.installment_check_result_too_low)
    }

    override fun setEnabled(enable: Boolean) {
        binding!!.run {
            // INVISIBLE hides the info icon but keeps its layout space.
            infoIcon.visibility = if (enable) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun showProgress() {
        binding!!.run {
            subtitleView.text = getString(R.string.installment_check_result_refund)
        }
    }

    override fun hideProgress() {
        binding!!.run {
            primaryIcon.setImageResource(R.drawable.icon_thumb_up_large_white)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = BaseTileBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With arguments present, Bundle.getInt returns 0 for a missing key, giving zero padding;
        // the padding step is skipped only when arguments are null.
        arguments?.getInt("key.page.verticalMargin")?.let { margin ->
            binding!!.topLayout.setPadding(0, margin, 0, margin)
        }

        val data = arguments?.getParcelable<TelviVikData>("energy.check.data")
        val suggestion = data?.suggestedInstallmentCheck ?: SuggestedInstallmentCheck.Unknown
        when (suggestion) {
            // Both shortfall cases give the background_nachzahlung colour, a thumbs-down icon, the
            // shortfall subtitle, the too-low title and a hidden info icon.
            SuggestedInstallmentCheck.ShortfallWithoutInstallmentSuggestion, SuggestedInstallmentCheck.ShortfallWithInstallmentSuggestion -> {
                presenter.view.showContent()
                presenter.view.showEmpty()
                presenter.view.showRetry()
                presenter.view.refresh()
                presenter.view.setEnabled(false)
            }

            SuggestedInstallmentCheck.RefundWithInstallmentSuggestion -> {
                // hideLoading sets the background_gutschrift colour, hideProgress the thumbs-up
                // icon and showProgress the refund subtitle. showError then sets the too-high
                // title, and the info icon stays visible.
                presenter.view.hideLoading()
                presenter.view.hideProgress()
                presenter.view.showProgress()
                presenter.view.showError()
                presenter.view.setEnabled(true)
            }

            SuggestedInstallmentCheck.RefundWithoutInstallmentSuggestion -> {
                // Same as the refund case above, except that showLoading sets the ok title and the
                // info icon is hidden.
                presenter.view.hideLoading()
                presenter.view.hideProgress()
                presenter.view.showProgress()
                presenter.view.showLoading()
                presenter.view.setEnabled(false)
            }
            SuggestedInstallmentCheck.Unknown -> error("Suggestion shouldn't be Unknown")
        }
    }
}
