/*
 * Shows a screen where the user picks a new installment on a slider and sees whether that choice
 * leads to a refund or an additional payment. onCreate reads an InstallmentCheckData from the
 * launching Intent and takes its contract type for the options menu. onStart hands that data to
 * the presenter, or closes the screen when there is none, and onStop puts the presenter back into
 * its empty state. InstallmentSliderListener recomputes the expected result on each slider change,
 * updates the chart, header and status icon, and stores the choice in selectedInstallment. Errors
 * arriving through InstallmentScreen are shown in the message view and tracked.
 */
package de.zalnolor.incontrol.application.adjustinstallment

import android.os.Bundle
import android.view.Menu
import androidx.viewpager2.widget.ViewPager2
import errors.ActivationBuilder
import app.contract.mapping.InstallmentMath
import app.databinding.HomeOverviewBinding as ActivityAdjustInstallmentBinding
import app.menu2.ActionItemMenuHelper
import app.repository.ContractRepository
import app.repository.MeterReadingRepository
import app.repository.UserSettingsRepository
import app.util.DateTimeUtils
import adjustinstallment.ChangeInstallmentClickListener
import adjustinstallment.InstallmentPresenter
import adjustinstallment.InstallmentScreen
import adjustinstallment.InstallmentTrackingPresenter
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.headerbar.action_items.ActionItemType
import de.zalnolor.incontrol.common.CommonActivity
import de.zalnolor.incontrol.common_ui.widget.slider.NumberSlider
import de.zalnolor.incontrol.data.DataInteractor
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.helpers.trackApiError
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import de.zalnolor.repository_contract.user_data.ContractType
import org.threeten.bp.LocalDate
import ui.toolbar.ToolbarController

class AdjustInstallmentActivity : CommonActivity(), InstallmentScreen {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var helper: SchedulerProvider
    lateinit var billingHelper: MeterReadingRepository
    lateinit var viewHelper: ProgressIndicatorDialog
    lateinit var analytics: UserSettingsRepository
    lateinit var tracker: InstallmentTrackingPresenter
    lateinit var repository: DataInteractor
    lateinit var dataHelper: ContractRepository
    lateinit var binding: ActivityAdjustInstallmentBinding
    /**
     * Must be set before onStart calls the presenter, because reading a lateinit property before
     * it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: InstallmentPresenter
    lateinit var numberSlider: NumberSlider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdjustInstallmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarController(this).setupTitleToolbar(binding.toolbarBinding.toolbar, getString(R.string.adjust_installment_title))
        checkData = intent?.getParcelableExtra("extra.data.installmentCheck")
        checkData?.let {
            contractType = it.contractType
            // Rebuilds the menu so onCreateOptionsMenu runs again now that contractType is known;
            // before this it inflates no action items.
            invalidateOptionsMenu() // aktualisiert UI
        }
    }

    /**
     * Holds the last installment chosen on the slider as a value, not as a slider position;
     * InstallmentSliderListener writes it.
     */
    var selectedInstallment: Int = 0

    lateinit var installmentAndRefundCalculator: ActionItemMenuHelper
    lateinit var actionItemController: ActionItemMenuHelper
    /**
     * Stays null when the Intent has no extra under that key, and onStart then finishes the
     * activity.
     */
    var checkData: InstallmentCheckData? = null

    var contractType: ContractType? = null


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // With no contract type no action menu is inflated. The when is exhaustive, and each of
        // the four types maps to ActionItemType.NONE.
        contractType?.let { type ->
            val action = when (type) {
                ContractType.UNKNOWN -> ActionItemType.NONE
                ContractType.ELECTRICITY -> ActionItemType.NONE
                ContractType.GAS -> ActionItemType.NONE
                ContractType.HEAT_ELECTRICITY -> ActionItemType.NONE
            }
            actionItemController.inflateActionMenu(action, menu, menuInflater)
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // The elvis branch runs only when checkData is null, so the screen closes instead of
        // showing an empty form. The presenter call and the shown event fire on every start,
        // including a return from the background.
        checkData?.let { data ->
            presenter.showCheckData(data)
            tracker.tracker.track(KwhappFirebaseEvent.InstallmentChange_shown)
        } ?: finish()
    }

    override fun onStop() {
        super.onStop()
        // Clears the view while the screen is stopped; onStart shows the check data again when the
        // screen returns.
        presenter.showEmptyState()
    }

    /**
     * Gives ViewPager2 page changes and NumberSlider selections the same handling. The constructor
     * values fix the formula, the refund threshold and the positions that disable the containers.
     */
    inner class InstallmentSliderListener(
            val factor: Int,
            val offset: Double,
            val refundThreshold: Int,
            val sliderIndex: Int,
            val recommendedInstallment: Int?,
            val billingCycleStart: LocalDate,
            val billingCycleEnd: LocalDate
    ) : ViewPager2.OnPageChangeCallback(), NumberSlider.SelectionChangeListener {

        override fun onSelectionChanged(sliderValue: Int) {
            onPageSelected(sliderValue)
        }

        /**
         * The argument is a slider position and is converted to an installment value first. The
         * expected value is roundToInt(value * factor + offset); for example, value 80, factor 12
         * and offset -150.0 give 810. With refundThreshold 800 the refund header is shown, and a
         * threshold equal to the expected value also counts as a refund.
         */
        override fun onPageSelected(sliderValue: Int) {
            with(numberSlider) {
                selectedInstallment = positionToValue(sliderValue)
            }
            val selectedInstallmentValue = selectedInstallment.toDouble()
            // the calculator has to be injected before the expected value is computed
            val expectedValue = installmentAndRefundCalculator.let {
                InstallmentMath.roundToInt(
                        selectedInstallmentValue * factor + offset)
            }

            if (refundThreshold <= expectedValue) {
                binding.titleText.setText(R.string.cost_circle_header_refund)
            } else {
                binding.titleText.setText(R.string.cost_circle_header_additional_payment)
            }


            // The chart gets the new expected value and animates its actual value to the refund
            // threshold; invalidate forces a redraw.
            binding.chart.setExpectedValue(expectedValue)
            binding.chart.animateActualValue(refundThreshold, false)

            binding.chart.setShowRangeIndicator(true)
            binding.chart.invalidate()

            val from = DateTimeUtils.toAbbreviatedYearMonth(billingCycleStart)
            val to = DateTimeUtils.toAbbreviatedYearMonth(billingCycleEnd)
            // A new click listener is set on every selection so that it carries the current
            // expected value and the abbreviated start and end months of the cycle.
            binding.statusIcon.setOnClickListener(
                    ChangeInstallmentClickListener(
                            this@AdjustInstallmentActivity,
                            this@AdjustInstallmentActivity,
                            refundThreshold,
                            expectedValue,
                            from,
                            to
                    )
            )

            with(binding) {
                // Each container is enabled only when the slider is away from its own reference
                // position: chartContainer from sliderIndex, and detailsContainer from the
                // recommended installment. With no recommendation, detailsContainer keeps its
                // state.
                chartContainer.isEnabled =
                        sliderValue != numberSlider.valueToPosition(sliderIndex)
                recommendedInstallment?.let { installment ->
                    detailsContainer.isEnabled =
                            sliderValue != numberSlider.valueToPosition(installment)
                }
            }
        }
    }

    /**
     * Shows the error description in the message view and tracks it as an API error.
     */
    override fun displayError(error: ActivationBuilder) {
        binding.messageView.showError(error.description, true)
        tracker.tracker.trackApiError(error)
    }

    /**
     * Records that saving the new installment failed; the presenter's error handler shows why.
     */
    override fun onSaveError() {
        tracker.tracker.track(KwhappFirebaseEvent.InstallmentChange_save_error)
    }
}
