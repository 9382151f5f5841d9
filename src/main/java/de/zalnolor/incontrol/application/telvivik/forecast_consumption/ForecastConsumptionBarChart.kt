/*
 * Inflates the bar chart layout into this ConstraintLayout and fills two bars from outside. The
 * primary setter sizes the left bar, gives it a fixed image and sets its value and label text. The
 * secondary setter sizes the arrow bar, sets its value, unit and badge, and makes each of those
 * views visible.
 */
package de.zalnolor.incontrol.application.telvivik.forecast_consumption

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.ChartBarBinding as BarChartBinding

import de.zalnolor.incontrol.R

class ForecastConsumptionBarChart(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout.
     */
    val binding: BarChartBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bar_chart, this, true)

    fun setLeftChartValues(height: Int, value: String, label: String) {
        // Height is in pixels. Changing layoutParams in place does not trigger a new layout pass,
        // so requestLayout is needed after it.
        binding.iconView.layoutParams.height = height
        binding.iconView.requestLayout()
        binding.valueView.text = value
        binding.iconView.setImageResource(R.drawable.chart_bar_expected_consumption)
        binding.labelView.text = label
    }

    fun setupSecondaryChartVlaues(height: Int, value: String, label: String, indicatorResource: Int) {
        binding.arrowView.layoutParams.height = height
        binding.arrowView.requestLayout()
        binding.arrowView.visibility = View.VISIBLE
        binding.secondaryValueView.text = value
        binding.secondaryValueView.visibility = View.VISIBLE
        binding.unitView.text = label
        binding.badgeView.setImageResource(indicatorResource)
        binding.badgeView.visibility = View.VISIBLE
    }
}
