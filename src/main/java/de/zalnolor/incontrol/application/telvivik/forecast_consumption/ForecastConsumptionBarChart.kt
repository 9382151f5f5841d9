package de.zalnolor.incontrol.application.telvivik.forecast_consumption

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.ChartBarBinding as BarChartBinding

import de.zalnolor.incontrol.R

/**
 * Inflates with attachToParent true, so the bar views become children of this layout.
 */
class ForecastConsumptionBarChart(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding = BarChartBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLeftChartValues(height: Int, value: String, label: String) {
        // Editing layoutParams in place doesn't re-measure the view; requestLayout makes the new
        // height take effect.
        binding.leftChartBar.layoutParams.height = height
        binding.leftChartBar.requestLayout()
        binding.valueLabelLeftChartBar.text = value
        binding.leftChartBar.setImageResource(R.drawable.chart_bar_expected_consumption)
        binding.keyLabelLeftChartBar.text = label
    }

    fun setupSecondaryChartVlaues(height: Int, value: String, label: String, indicatorResource: Int) {
        binding.rightChartBar.layoutParams.height = height
        binding.rightChartBar.requestLayout()
        // Only this method makes the right bar, its value label and indicator visible; nothing
        // here hides them again.
        binding.rightChartBar.visibility = View.VISIBLE
        binding.valueLabelRightChartBar.text = value
        binding.valueLabelRightChartBar.visibility = View.VISIBLE
        binding.keyLabelRightChartBar.text = label
        binding.rightChartBarIndicatorSymbol.setImageResource(indicatorResource)
        binding.rightChartBarIndicatorSymbol.visibility = View.VISIBLE
    }
}
