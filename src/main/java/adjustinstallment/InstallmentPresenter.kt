package adjustinstallment

import android.app.Activity
import android.content.Context
import android.view.View
import app.meterreading.ReadingUtils
import app.repository.BillingRepository
import app.repository.ConsumptionRepository
import app.slider.SliderAdapter
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity
import de.zalnolor.incontrol.application.adjustinstallment.FailureHandlerFunction
import de.zalnolor.incontrol.application.adjustinstallment.InstallmentCheckData
import de.zalnolor.incontrol.tracking.KwhappAdjustEvent
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Puts one installment check result on the installment adjustment screen: the slider runs from
 * the lowest to the highest allowed installment and starts on the current one, the current and
 * recommended installments are shown and select their value when tapped, and every slider change
 * goes to the screen's slider listener, which updates the cost circle.
 *
 * The cost circle compares the payments of the billing cycle with the predicted cost: an
 * installment x gives payments of x * (open installments) + (installments already booked in the
 * cycle), and the predicted cost is the check's total cost.
 *
 * Save stores the installment on the slider and closes the screen with RESULT_OK, which its
 * callers take as "saved"; cancel closes it as it is.
 */
class InstallmentPresenter(
    val screen: AdjustInstallmentActivity,
    val consumptionRepository: ConsumptionRepository,
    val billingRepository: BillingRepository,
    val errorHandler: InstallmentSaveErrorHandler
) {

    /** The screen, as the view and the context a failed save is reported to. */
    val view: InstallmentScreen get() = screen
    val context: Context get() = screen

    /** The check on screen; null before showCheckData and after showEmptyState. */
    var checkData: InstallmentCheckData? = null

    fun showCheckData(data: InstallmentCheckData) {
        checkData = data
        val binding = screen.binding
        val slider = binding.numberSlider
        screen.numberSlider = slider

        // One slider item per whole euro from the lowest to the highest allowed installment.
        slider.adapter = SliderAdapter(data.minInstallment, data.maxInstallment)
        slider.binding.recyclerView.adapter = slider.adapter

        val listener = screen.InstallmentSliderListener(
            data.openInstallmentsCount ?: 0,
            data.sumOfBookedInstallmentsInTurnus ?: 0.0,
            data.totalCostInEuro ?: 0,
            data.currentInstallment,
            data.recommendedInstallment,
            data.billingCycleStart,
            data.billingCycleEnd
        )
        slider.setOnSelectionChangedListener(listener)

        binding.valueText.text = formatEuro(data.currentInstallment)
        binding.chartContainer.setOnClickListener { selectShortcut(listener, data.currentInstallment) }

        val recommended = data.recommendedInstallment
        if (recommended != null) {
            binding.detailsContainer.visibility = View.VISIBLE
            binding.detailsText.text = formatEuro(recommended)
            binding.detailsContainer.setOnClickListener { selectShortcut(listener, recommended) }
        } else {
            binding.detailsContainer.visibility = View.GONE
            binding.detailsContainer.setOnClickListener(null)
        }
        binding.secondaryButton.setOnClickListener { saveInstallment(screen.selectedInstallment) }
        binding.actionButton.setOnClickListener {
            screen.tracker.tracker.track(KwhappFirebaseEvent.InstallmentChange_cancel_tap)
            screen.finish()
        }

        // Starts on the current installment; the listener fills the cost circle for it.
        slider.selectValue(data.currentInstallment)
        screen.selectedInstallment = data.currentInstallment
        listener.onPageSelected(slider.valueToPosition(data.currentInstallment))
    }

    /**
     * A shortcut puts the slider on its amount and updates the screen as a slider change does: the
     * slider's own jump reports no change, so the selected amount and the cost circle follow here.
     */
    private fun selectShortcut(listener: AdjustInstallmentActivity.InstallmentSliderListener, value: Int) {
        screen.numberSlider.selectValue(value)
        listener.onPageSelected(screen.numberSlider.valueToPosition(value))
    }

    /**
     * Detaches the screen's listeners so that nothing reacts to the slider while the screen is
     * stopped; the next showCheckData sets everything up again.
     */
    fun showEmptyState() {
        checkData = null
        val binding = screen.binding
        binding.numberSlider.setOnSelectionChangedListener(null)
        binding.chartContainer.setOnClickListener(null)
        binding.detailsContainer.setOnClickListener(null)
        binding.secondaryButton.setOnClickListener(null)
        binding.actionButton.setOnClickListener(null)
    }

    /**
     * Saves the new installment for the active contract: the document number of the contract's
     * current billing period names the installment plan that the amount applies to.
     */
    fun saveInstallment(amount: Int) {
        screen.tracker.tracker.track(KwhappFirebaseEvent.InstallmentChange_save_tap)
        val contractNumber = screen.repository.getActiveContract()?.contractNumber
        val failureHandler = FailureHandlerFunction(this)
        billingRepository.getCurrentBillingPeriod(contractNumber)
            .flatMapCompletable { period ->
                consumptionRepository.saveConsumption(contractNumber, period.map { it.documentNumber }.orElse(null), amount)
            }
            .subscribeOn(screen.helper.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onInstallmentSaved(amount) }, { failureHandler(it) })
    }

    /** Tracks the saved installment against the recommended one and closes the screen as saved. */
    fun onInstallmentSaved(amount: Int) {
        screen.tracker.tracker.track(KwhappFirebaseEvent.InstallmentChange_save_success)
        screen.tracker.tracker.trackAdjustEvent(KwhappAdjustEvent.InstallmentChange_save_success)
        checkData?.recommendedInstallment?.let { recommended ->
            screen.tracker.tracker.track(
                when {
                    amount == recommended -> KwhappFirebaseEvent.InstallmentChange_set_equalsRecommendation
                    amount > recommended -> KwhappFirebaseEvent.InstallmentChange_set_moreThanRecommended
                    else -> KwhappFirebaseEvent.InstallmentChange_set_lessThanRecommendation
                }
            )
        }
        screen.setResult(Activity.RESULT_OK)
        screen.finish()
    }

    fun onSaveInstallmentFailed(error: Throwable) {
        view.onSaveError()
        errorHandler.handle(error, context)
    }

    private fun formatEuro(value: Int): String =
        screen.getString(R.string.adjust_installment_value_format, ReadingUtils.formatInteger(value))
}
