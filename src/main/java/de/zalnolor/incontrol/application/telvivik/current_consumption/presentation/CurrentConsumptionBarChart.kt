/*
 * A ConstraintLayout that inflates a bar layout into itself and lets callers set the bar's height,
 * value text and label.
 */
package de.zalnolor.incontrol.application.telvivik.current_consumption.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.ChartBarBinding as BarChartBinding

import de.zalnolor.incontrol.R

class CurrentConsumptionBarChart(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding: BarChartBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.bar_chart, this, true)

    fun setLeftBarValue(height: Int, value: String?) {
        binding.iconView.also {
            // The height is in pixels. requestLayout is needed because changing the params alone
            // does not trigger a new measure pass.
            it.layoutParams.height = height
            it.requestLayout()
        }
        binding.valueView.text = value
        // The label text is the same on every call, whatever arguments are passed.
        binding.labelView.text = context.getText(R.string.key_label_chart_bar_actual_consumption)
    }
}
