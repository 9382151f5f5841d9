/*
 * Renders a current-consumption screen: header period text, a two-bar chart of actual versus
 * expected consumption, and an info box message. onViewCreated reads a page margin and a
 * parcelable CurrentConsumptionData from the arguments, formats it into
 * CurrentConsumptionViewData, and drives the ConsumptionView methods. When the latest reading is
 * dated today it picks the message itself; for older readings it hands the message choice to
 * AnalyticsRequest. Every view method goes through binding, so they can only run between
 * onCreateView and onDestroyView.
 */
package de.zalnolor.incontrol.application.telvivik.current_consumption.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.CurrentConsumptionBinding
import app.util.DateTimeUtils
import app.meterreading.ReadingUtils
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.telvivik.current_consumption.data.CurrentConsumptionData
import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult
import de.zalnolor.repository_contract.user_data.ContractType
import app.dorrivio.ConsumptionView
import app.dorrivio.CurrentConsumptionViewData
import presenter.AnalyticsRequest

class CurrentConsumptionFragment : Fragment(), ConsumptionView {

    /**
     * Set in onCreateView and cleared in onDestroyView; each view method dereferences it with !!,
     * so calling one outside that window throws a NullPointerException.
     */
    var binding: CurrentConsumptionBinding? = null

    override fun showHint(billingCycleStartDate: String) {
        binding!!.costText.text = String.format(
            getString(R.string.period_ending_today),
            billingCycleStartDate
        )
    }

    override fun showError(contractType: String) {
        // An empty contract type, which onViewCreated produces for contract types other than
        // electricity and gas, shows the fallback title instead of the formatted one.
        binding!!.usageText.text = if (contractType != "") String.format(
            getString(R.string.typed_consumption),
            contractType
        ) else {
            getString(R.string.current_consumption_title_fallback)
        }
    }

    override fun showConsumptionRange(actualConsumption: Double, expectedConsumption: Double) {
        val maxBarHeight = resources.getDimensionPixelSize(R.dimen.max_height_chart_bar)

        // The larger of the two values gets the full bar height and the smaller one is scaled in
        // proportion, truncated by toInt. For example, with a 200 px maximum, actual 50 and
        // expected 100 give a 100 px left bar and a 200 px right bar. Replacing a zero divisor
        // with 1.0 avoids dividing by zero.
        val leftBarHeight =
            if (actualConsumption >= expectedConsumption) maxBarHeight else
                (maxBarHeight * (actualConsumption / if (expectedConsumption == 0.0) 1.0 else expectedConsumption)).toInt()
        val leftBarValue = ReadingUtils.formatDecimal(actualConsumption, 0)
        binding!!.barChart.setLeftBarValue(leftBarHeight, leftBarValue)

        val barChart = binding!!.barChart
        val rightBarHeight =
            if (expectedConsumption >= actualConsumption) maxBarHeight else
                (maxBarHeight * (expectedConsumption / if (actualConsumption == 0.0) 1.0 else actualConsumption)).toInt()
        val rightBarValue = ReadingUtils.formatDecimal(expectedConsumption, 0)
        // The right bar is drawn by resizing arrowView directly; requestLayout is needed so the
        // changed layoutParams height is actually applied.
        barChart.binding.arrowView.layoutParams.height = rightBarHeight
        barChart.binding.arrowView.requestLayout()
        // The arrow, the secondary value and the expected-consumption unit label are shown here,
        // so they appear only when there is an expected value to compare against.
        barChart.binding.arrowView.visibility = View.VISIBLE
        barChart.binding.secondaryValueView.text = rightBarValue
        barChart.binding.secondaryValueView.visibility = View.VISIBLE
        barChart.binding.unitView.text =
            barChart.context.getText(R.string.key_label_chart_ar_expected_consumption)
    }

    override fun showDateRange(contractType: String, dateOfLatestMeterReading: String) {
        showInfoText(
            String.format(
                getString(R.string.info_box_message_as_expected_until),
                contractType,
                dateOfLatestMeterReading
            ),
            false
        )
    }

    override fun showPeriod(currentConsumption: String, contractType: String) {
        // Used when there is no estimate: the link is hidden and the text reports only the current
        // consumption and contract type.
        binding!!.legend.linkText.visibility = View.GONE
        binding!!.legend.titleText.text = String.format(
            getString(R.string.info_box_message_no_estimation),
            currentConsumption,
            contractType
        )
    }

    override fun showResult(result: ComparisionResult, contractType: String) {
        // Only LITTLE_MORE_THAN gets the "little more" text; every other value, including
        // MORE_THAN, gets the plain more-than string.
        val strId = when (result) {
            ComparisionResult.LITTLE_MORE_THAN -> R.string.info_box_message_little_more_than_expected
            else -> R.string.info_box_message_more_than_expected
        }
        showInfoText(String.format(getString(strId), contractType), false)
    }

    override fun showMessage(contractType: String) {
        showInfoText(
            String.format(getString(R.string.info_box_message_as_expected), contractType),
            false
        )
    }

    /**
     * Draws only the left bar at full height with the given label; the right bar and arrow are
     * left as they are.
     */
    override fun showWarning(actualConsumptionLabel: String) {
        val maxBarHeight = resources.getDimensionPixelSize(R.dimen.max_height_chart_bar)
        binding!!.barChart.setLeftBarValue(maxBarHeight, actualConsumptionLabel)
    }

    override fun showResultWithNote(
        result: ComparisionResult?,
        contractType: String,
        dateOfLatestMeterReading: String
    ) {
        // The result may be null, and null falls into the else branch, giving the plain
        // more-than-expected text.
        showInfoText(
            String.format(
                when (result) {
                    ComparisionResult.LITTLE_MORE_THAN -> getString(R.string.info_box_message_little_more_than_expected_until)
                    else -> getString(R.string.info_box_message_more_than_expected_until)
                },
                contractType,
                dateOfLatestMeterReading
            ),
            false
        )
    }

    override fun showResultDetails(
        result: ComparisionResult?,
        contractType: String,
        dateOfLatestMeterReading: String
    ) {
        // Mirrors showResultWithNote for the less-than side: only LITTLE_LESS_THAN selects the
        // "little less" text, and null or any other value selects the plain one.
        showInfoText(
            String.format(
                when (result) {
                    ComparisionResult.LITTLE_LESS_THAN -> getString(R.string.info_box_message_little_less_than_expected_until)
                    else -> getString(R.string.info_box_message_less_than_expected_until)
                },
                contractType,
                dateOfLatestMeterReading
            ),
            false
        )
    }

    override fun showSummary(
        currentConsumption: String,
        contractType: String,
        dateOfLatestMeterReading: String
    ) {
        binding!!.legend.linkText.visibility = View.GONE
        binding!!.legend.titleText.text = String.format(
            getString(R.string.info_box_message_no_estimation_until),
            currentConsumption,
            contractType,
            dateOfLatestMeterReading
        )
    }

    override fun showLabels(
        billingCycleStartDate: String,
        interpolationPeriodEndDate: String
    ) {
        binding!!.costText.text = String.format(
            getString(R.string.period), billingCycleStartDate, interpolationPeriodEndDate
        )
    }

    override fun showOutcome(result: ComparisionResult, contractType: String) {
        // Only LITTLE_LESS_THAN gets the "little less" wording; any other value gets the plain
        // less-than string.
        val strId = when (result) {
            ComparisionResult.LITTLE_LESS_THAN -> R.string.info_box_message_little_less_than_expected
            else -> R.string.info_box_message_less_than_expected
        }
        showInfoText(String.format(getString(strId), contractType), false)
    }

    /**
     * Passing true leaves the link's current visibility unchanged rather than making it visible.
     * Every caller in this class passes false.
     */
    fun showInfoText(text: String, linkVisible: Boolean) {
        with(binding!!) {
            if (!linkVisible) {
                legend.linkText.visibility = View.GONE
            }
            legend.titleText.text = text
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root and the fragment manager
        // adds it to the container.
        binding = CurrentConsumptionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment, which can outlive its view, from holding the
        // destroyed view hierarchy.
        binding = null
    }

    /**
     * Applies the vertical page margin and renders header, chart and info box
     * from the consumption data passed in the arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // getInt returns 0 when the key is missing, so the chart container then gets no
            // vertical padding.
            val verticalMargin = it.getInt("key.page.verticalMargin")
            binding!!.chartContainer.setPadding(0, verticalMargin, 0, verticalMargin)
        }
        if (arguments != null) {
            val consumptionData =
                requireArguments().getParcelable<CurrentConsumptionData>("key.data.currentConsumption")
            // Without parcelable data nothing beyond the margin is rendered, and the layout keeps
            // its default content.
            if (consumptionData != null) {
                // Binds this fragment as the view for AnalyticsRequest; it is used only in the
                // branch for a latest reading that is not dated today.
                val request = AnalyticsRequest(this, consumptionData)
                val viewData = CurrentConsumptionViewData(
                    DateTimeUtils.toNumericFormat(consumptionData.billingCycleStartDate),
                    DateTimeUtils.toNumericFormat(consumptionData.dateOfLatestMeterReading),
                    ReadingUtils.formatDecimal(consumptionData.interpolatedConsumption, 0),
                    ReadingUtils.formatNullableDecimal(consumptionData.estimatedConsumption, 0),
                    consumptionData.comparisonResult,
                    when (consumptionData.contractType) {
                        ContractType.HEAT_ELECTRICITY, ContractType.ELECTRICITY -> "Strom"
                        ContractType.GAS -> "Gas"
                        else -> ""
                    }
                )
                // The title is set first, whichever branch follows.
                showError(viewData.contractType)
                // A reading dated today means the period runs up to today, so the header shows
                // only the start date.
                if (consumptionData.dateOfLatestMeterReading.isEqual(DateTimeUtils.today())) {
                    showHint(viewData.billingCycleStartDate)
                    val comparisonResult = viewData.comparisonResult
                    val estimatedConsumption = consumptionData.estimatedConsumption
                    // A comparison needs both the result and the estimate. If either is missing,
                    // only the actual-consumption bar is drawn at full height with the
                    // no-estimation text.
                    if (comparisonResult != null && estimatedConsumption != null) {
                        showConsumptionRange(consumptionData.interpolatedConsumption, estimatedConsumption)
                        when (comparisonResult) {
                            ComparisionResult.LITTLE_LESS_THAN, ComparisionResult.LESS_THAN ->
                                showOutcome(comparisonResult, viewData.contractType)
                            ComparisionResult.LITTLE_MORE_THAN, ComparisionResult.MORE_THAN ->
                                showResult(comparisonResult, viewData.contractType)
                            else -> showMessage(viewData.contractType)
                        }
                    } else {
                        showWarning(viewData.currentConsumption)
                        showPeriod(viewData.currentConsumption, viewData.contractType)
                    }
                } else {
                    // For an older reading the header shows the span from the cycle start to the
                    // reading date, and AnalyticsRequest picks the info box text.
                    showLabels(viewData.billingCycleStartDate, viewData.dateOfLatestMeterReading)
                    val comparisonResult = consumptionData.comparisonResult
                    val estimatedConsumption = consumptionData.estimatedConsumption
                    if (comparisonResult != null && estimatedConsumption != null) {
                        showConsumptionRange(consumptionData.interpolatedConsumption, estimatedConsumption)
                        request.showComparisonResult(comparisonResult, viewData)
                    } else {
                        showWarning(viewData.currentConsumption)
                        // AnalyticsRequest receives a null result whenever the result or the
                        // estimate is missing, even if the result itself is present.
                        request.showComparisonResult(null, viewData)
                    }
                }
            }
        }
    }
}
