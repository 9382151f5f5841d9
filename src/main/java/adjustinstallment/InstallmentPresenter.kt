package adjustinstallment

import android.view.View
import app.meterreading.ReadingUtils
import app.slider.SliderAdapter
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity
import de.zalnolor.incontrol.application.adjustinstallment.InstallmentCheckData

/**
 * Puts one installment check result on the installment adjustment screen: the slider runs from
 * the lowest to the highest allowed installment and starts on the current one, the current and
 * recommended installments are shown and select their value when tapped, and every slider change
 * goes to the screen's slider listener, which updates the cost circle.
 *
 * The cost circle compares the payments of the billing cycle with the predicted cost: an
 * installment x gives payments of x * (open installments) + (installments already booked in the
 * cycle), and the predicted cost is the check's total cost.
 */
class InstallmentPresenter(val screen: AdjustInstallmentActivity) {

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
        binding.chartContainer.setOnClickListener { slider.selectValue(data.currentInstallment) }

        val recommended = data.recommendedInstallment
        if (recommended != null) {
            binding.detailsContainer.visibility = View.VISIBLE
            binding.detailsText.text = formatEuro(recommended)
            binding.detailsContainer.setOnClickListener { slider.selectValue(recommended) }
        } else {
            binding.detailsContainer.visibility = View.GONE
            binding.detailsContainer.setOnClickListener(null)
        }

        // Starts on the current installment; the listener fills the cost circle for it.
        slider.selectValue(data.currentInstallment)
        screen.selectedInstallment = data.currentInstallment
        listener.onPageSelected(slider.valueToPosition(data.currentInstallment))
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
    }

    private fun formatEuro(value: Int): String =
        screen.getString(R.string.adjust_installment_value_format, ReadingUtils.formatInteger(value))
}
