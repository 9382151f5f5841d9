/*
 * Reads forecast data from its arguments and draws a forecast chart plus an info box with a link.
 * It implements the ComparisonView callbacks and calls them on itself. onViewCreated takes one of
 * two paths. With a comparison result, it draws both bars and a comparison message. Without one,
 * it draws only the past value as a full-height bar with a prediction-only message. The binding
 * exists only between onCreateView and onDestroyView.
 */
package de.zalnolor.incontrol.application.telvivik.forecast_consumption

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.databinding.ForecastChartBinding
import app.lanteza.ComparisonView
import app.lanteza.ForecastLinkListener
import app.meterreading.ReadingUtils
import app.navigation3.FlowNavigator
import app.strings.AppPreconditions

import de.zalnolor.incontrol.R
import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult
import de.zalnolor.repository_contract.user_data.ContractType

class ForecastConsumptionFragment : Fragment(), ComparisonView {

    /**
     * Set to null in onDestroyView. Every binding!! access requires the view to exist at that
     * moment.
     */
    var binding: ForecastChartBinding? = null
    lateinit var viewModelFactory: FlowNavigator

    /**
     * Sets the header title to text and attaches a link whose listener receives contractNumber.
     * The callers in this class pass the contract label here, such as "Gas".
     */
    private fun showInfoBox(text: String, contractNumber: String) {
        binding!!.toolbarLayout.linkText.setLinkText(
            getString(R.string.forecast_cta_label), ForecastLinkListener(this, contractNumber), R.color.inactive_cta
        )
        binding!!.toolbarLayout.titleText.text = text
    }

    override fun showComparison(result: ComparisionResult, contractLabel: String) {
        // This when is an expression without else, so it must cover every ComparisionResult value.
        // A new value needs a branch here and in showForecast.
        val messageResource = when (result) {
            ComparisionResult.MORE_THAN -> R.string.forecast_info_box_message_more_than_expected
            ComparisionResult.LITTLE_MORE_THAN -> R.string.forecast_info_box_message_little_more_than_expected
            ComparisionResult.LESS_THAN -> R.string.forecast_info_box_message_less_than_expected
            ComparisionResult.LITTLE_LESS_THAN -> R.string.forecast_info_box_message_little_less_than_expected
            ComparisionResult.EXACTLY_AS -> R.string.forecast_info_box_message_as_expected
        }
        // String.format fills the message's placeholder with the contract label.
        showInfoBox(
            String.format(getString(messageResource), contractLabel),
            contractLabel
        )
    }

    override fun showDialog(value: String, contractLabel: String) {
        showInfoBox(
            String.format(
                getString(R.string.forecast_info_box_message_just_prediction_value),
                value
            ), contractLabel
        )
    }

    override fun showMessage(value: String) {
        // The bar uses the full maximum height because there is no second value to scale against.
        binding!!.chart.setLeftChartValues(resources.getDimensionPixelSize(R.dimen.max_height_chart_bar),
            value,
            getString(R.string.forecast_value_description_lable_just_prediction_value))
    }

    override fun showForecast(
        pastForecastValue: Double,
        newForecastValue: Double,
        result: ComparisionResult
    ) {

        //Get max chart height from dimension resource
        val maxHeight = resources.getDimensionPixelSize(R.dimen.max_height_chart_bar)
        // The larger value gets full height and the smaller value is scaled by the ratio between
        // them. For example, with maxHeight 300, past 800 and new 1000, the past bar is (300 *
        // 0.8).toInt() = 240. A zero divisor is replaced by 1.0.
        binding!!.chart.setLeftChartValues(
            if (pastForecastValue >= newForecastValue) maxHeight else {
                (maxHeight * (pastForecastValue / (if (newForecastValue == 0.0) 1.0 else newForecastValue))).toInt()
            },
            ReadingUtils.formatDecimal(pastForecastValue, 0),
            getString(R.string.forecast_value_description_lable_past_forecast)
        )
        // This mirrors the left bar. With new 600, past 800 and maxHeight 300, the height is 225.
        // Equal values give both bars full height.
        val secondaryHeight =  if (newForecastValue >= pastForecastValue) maxHeight else (
                maxHeight * (newForecastValue / (if (pastForecastValue == 0.0) 1.0 else pastForecastValue))).toInt()
        val secondaryValue = ReadingUtils.formatDecimal(newForecastValue, 0)
        val secondaryUnit = getString(R.string.forecast_value_description_lable_new_forecast)
        // The badge image is chosen per result, in step with the message chosen in showComparison.
        val badgeResource =  when (result) {
            ComparisionResult.MORE_THAN -> R.drawable.ic_arrow_icon_prognose_erhoeht
            ComparisionResult.LITTLE_MORE_THAN ->R.drawable.ic_arrow_icon_prognose_leicht_erhoeht
            ComparisionResult.LESS_THAN -> R.drawable.ic_arrow_icon_prognose_gesenkt
            ComparisionResult.LITTLE_LESS_THAN -> R.drawable.ic_arrow_icon_prognose_leicht_gesenkt
            ComparisionResult.EXACTLY_AS -> R.drawable.ic_arrow_icon_prognose_unveraendert
        }
        binding!!.chart.setupSecondaryChartVlaues(secondaryHeight,
            secondaryValue,
            secondaryUnit,
            badgeResource)

    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so whatever it sets on this fragment is in place before the
        // rest of attach runs.
        AppPreconditions.injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ForecastChartBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Bundle.getInt returns 0 for a missing key. So whenever arguments exist, the padding is set,
     * and it is 0 if no margin was passed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //Set vertical padding
        arguments?.getInt("key.page.verticalMargin")?.let { margin ->
            binding!!.layout.setPadding(0, margin, 0, margin)
        }
        // Nothing is drawn if the data argument is absent.
        arguments?.getParcelable<ForecastConsumptionData>("key.data.forecastConsumption")?.let {
            // HEAT_ELECTRICITY and ELECTRICITY share one label. Other contract types get an empty
            // label, which then fills the message placeholder and the link argument.
            val contractLabel = when (it.contractType) {
                ContractType.HEAT_ELECTRICITY -> "Strom"
                ContractType.ELECTRICITY  -> "Strom"
                ContractType.GAS -> "Gas"
                else -> ""
            }
            val comparisionResult = it.comparisionResult
            // This branch requires newForecastValue to be set, since the !! below throws if it is
            // null.
            if (comparisionResult != null) {
                showForecast(it.pastForecastValue,
                    it.newForecastValue!!,
                    comparisionResult)
                //Calling showComparison function to get message string and call showInfoBox fuction
                showComparison(comparisionResult, contractLabel)
            } else {
                // The past value, formatted with 0 decimals, feeds both the bar's value text and
                // the prediction message.
                showMessage(ReadingUtils.formatDecimal(it.pastForecastValue, 0))
                showDialog(ReadingUtils.formatDecimal(it.pastForecastValue, 0),
                    contractLabel)
            }
        }
    }
}
