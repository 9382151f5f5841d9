/*
 * A read-only counter display with one text cell per digit, followed by a cell showing X, inside a
 * padded, rounded frame. Setting intDigits rebuilds the digit cells and then reapplies
 * counterValue. The counterValue setter clamps the value and writes one zero-padded character into
 * each digit cell. The cells must exist before counterValue is written, which fixes the order of
 * the last two steps of init.
 */
package de.zalnolor.incontrol.common_ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.attrs.Attributes
import app.banner.applyBlackFont
import androidx.core.content.ContextCompat
import de.zalnolor.incontrol.R
import app.ui.RoundedOutlineProvider
import kotlin.math.pow

class CounterRecordTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {

    private val digitContainer: LinearLayout
    private val maxCounterValue: Int get() = 10.0.pow(intDigits).toInt() - 1
    var intDigits = 7
        set(value) {
            field = maxOf(4, value)

            val digitSpacing = resources.getDimension(R.dimen.counter_record_view_border_width)
            // One cell per digit plus the trailing fraction cell; digit cells are added or removed at the start
            digitContainer.run {
                // The X cell built in init stays last because cells are only removed from and
                // inserted at index 0; e.g. 7 digits give 8 children, with digits at 0 to 6 and X
                // at 7.
                while (childCount > intDigits +1) {
                    removeViewAt(0)
                }
                while (childCount < intDigits + 1) {
                    addView(createDigitCell(), 0, LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1f
                    ).apply {
                        marginEnd = digitSpacing.toInt()
                    })
                }
            }

            counterValue = counterValue
        }

    var counterValue = counterValueDefault
        set(value) {
            // Out-of-range values are clamped here, not truncated as in the edit field, e.g. 12345
            // with 4 digits shows 9999 and -5 shows 0000.
            field = value.coerceIn(0, maxCounterValue)

            val rawText = field.toString().padStart(intDigits, '0')
            // The padded string has exactly intDigits characters, so index i lands on digit cell i
            // and never on the trailing X cell.
            rawText.toCharArray().forEachIndexed { index, c ->
                (digitContainer.getChildAt(index) as AppCompatTextView).text = c.toString()
            }
        }

    init {
        var newIntDigits = 7
        var newCounterValue = counterValue

        context.obtainStyledAttributes(attrs, R.styleable.CounterRecordTextView, 0, 0).apply {
            // Index 1 feeds intDigits, defaulting to 7, and index 0 feeds counterValue.
            newIntDigits = getInteger(1, 7)
            newCounterValue = getInteger(0, newCounterValue)

            recycle()
        }

        // The doubled border width pads the frame; the container height and clip radius below are
        // reduced by it so the cells fit inside the padding.
        val borderWidth = (resources.getDimension(R.dimen.counter_record_view_border_width) * 2).toInt()

        setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
        setBackgroundResource(R.drawable.counter_record_view_background)

        digitContainer = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL

            val radius =
                resources.getDimension(R.dimen.tile_radius) - borderWidth
            outlineProvider = RoundedOutlineProvider(radius)
            clipToOutline = true

            addView(AppCompatTextView(context).apply {
                text = "X"
                gravity = Gravity.CENTER
                applyBlackFont(this)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.counter_record_view_text_size))
                setTextColor(ContextCompat.getColor(this.context, R.color.light))
                setBackgroundColor(ContextCompat.getColor(this.context, R.color.error))
                firstBaselineToTopHeight = 21
                lastBaselineToBottomHeight = 26
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }

        addView(digitContainer, LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.counter_record_view_height) - borderWidth * 2
        ))

        // The initialisers only set backing fields, so these are the first setter runs: intDigits
        // creates the digit cells that counterValue then fills.
        intDigits = newIntDigits
        counterValue = newCounterValue
    }

    private fun createDigitCell() = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        applyBlackFont(this)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.counter_record_view_text_size))
        setTextColor(ContextCompat.getColor(this.context, R.color.light))
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.dark))
        firstBaselineToTopHeight = 21
        lastBaselineToBottomHeight = 26
    }

    companion object {
        private const val counterValueDefault = 0
    }

}
