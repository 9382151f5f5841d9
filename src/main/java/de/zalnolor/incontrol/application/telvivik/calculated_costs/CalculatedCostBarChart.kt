/*
 * Inflates the bar chart layout into this ConstraintLayout and fills its four text views from one
 * call.
 */
package de.zalnolor.incontrol.application.telvivik.calculated_costs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.BarChartBinding as CalculatedCostBarChartBinding

class CalculatedCostBarChart(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    val binding: CalculatedCostBarChartBinding =
        CalculatedCostBarChartBinding.inflate(LayoutInflater.from(getContext()), this, true)

    fun setChartLabels(
        currentAmountString: String?,
        totalString: String?,
        amountUnderHeader: String?,
        totalAmountDescription: String?
    ) {
        binding.currentAmount.text = currentAmountString
        // Arguments do not map to views by name: totalString goes to headerText and
        // amountUnderHeader goes to totalAmount.
        binding.headerText.text = totalString
        binding.totalAmount.text = amountUnderHeader
        binding.descriptionText.text = totalAmountDescription
    }
}
