package de.zalnolor.incontrol.application.telvivik.calculated_costs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.CalculatedCostsBinding
import app.installment.InstallmentCallbacks
import app.meterreading.ReadingUtils
import app.util.DateTimeUtils
import de.zalnolor.incontrol.R
import de.zalnolor.repository.dto.consumption_and_cost.InstallmentCheckPredictionState

/**
 * The energy check's last page: the installments paid in the billing cycle next to the cost
 * calculated for it, and what that means for the customer (refund or additional payment) with the
 * matching action, changing the installment or closing the check.
 *
 * Reads "key.data.calculatedCost" (CalculatedCostData) and "key.page.verticalMargin" from its
 * arguments, like the other pages.
 */
class CalculatedCostFragment : Fragment() {

    /** Non-null only between onCreateView and onDestroyView. */
    var binding: CalculatedCostsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated: CalculatedCostsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_carousel_page_calculated_cost, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getInt("key.page.verticalMargin")?.let { margin ->
            binding!!.contentLayout.setPadding(0, margin, 0, margin)
        }
        arguments?.getParcelable<CalculatedCostData>("key.data.calculatedCost")?.let { showCosts(it) }
    }

    fun showCosts(data: CalculatedCostData) {
        val chart = binding!!.costBarChart
        // The chart's amount views add the euro sign themselves, so they get the bare amounts.
        chart.setChartLabels(
            ReadingUtils.formatDecimal(data.monthlyPaymentsSum, 0),
            getString(
                R.string.calculated_cost_payments_period,
                DateTimeUtils.toNumericFormat(data.billingPeriodStart),
                DateTimeUtils.toNumericFormat(data.billingPeriodEnd)
            ),
            ReadingUtils.formatDecimal(data.calculatedCost, 0),
            getString(R.string.calculated_cost_description, ReadingUtils.formatDecimal(data.calculatedCostInKwh, 0))
        )

        // The larger amount gets the full bar height and the other is scaled against it; a zero
        // divisor counts as 1.
        val maxHeight = resources.getDimensionPixelSize(R.dimen.max_height_chart_bar)
        val paid = data.monthlyPaymentsSum
        val cost = data.calculatedCost
        setBarHeight(chart.binding.leftIcon, if (paid >= cost) maxHeight else (maxHeight * (paid / if (cost == 0.0) 1.0 else cost)).toInt())
        setBarHeight(chart.binding.statusIcon, if (cost >= paid) maxHeight else (maxHeight * (cost / if (paid == 0.0) 1.0 else paid)).toInt())

        val infoBox = binding!!.includedToolbar
        val difference = data.moneyToGetBackOrPay
        infoBox.infoBoxText.text = when {
            difference == null -> getString(R.string.calculated_cost_info_no_difference)
            difference >= 0.0 -> getString(R.string.calculated_cost_info_refund, ReadingUtils.formatDecimal(difference, 0))
            else -> getString(R.string.calculated_cost_info_additional_payment, ReadingUtils.formatDecimal(-difference, 0))
        }

        // Customers whose installment can be changed are offered the change when the installment
        // is too low or too high; everyone else closes the check.
        val callbacks = activity as? InstallmentCallbacks
        val offerChange = data.isCustomer && data.recommendationPossible &&
                data.installmentCheckState != InstallmentCheckPredictionState.HIGH_ENOUGH
        if (offerChange) {
            val recommended = data.recommendedInstallmentPerMonthInEuro
            if (recommended != null) {
                infoBox.infoBoxText.append(" ")
                infoBox.infoBoxText.append(getString(R.string.calculated_cost_info_recommendation, ReadingUtils.formatDecimal(recommended, 0)))
            }
            infoBox.actionButton.setText(R.string.calculated_cost_change_installment)
            infoBox.actionButton.setOnClickListener { callbacks?.onDetailsRequested() }
        } else {
            infoBox.actionButton.setText(R.string.calculated_cost_close)
            infoBox.actionButton.setOnClickListener { callbacks?.onRefreshRequested() }
        }
    }

    private fun setBarHeight(bar: View, height: Int) {
        bar.layoutParams.height = height
        bar.requestLayout()
    }
}
