/*
 * A numeric counter entry field: an edit text sized by weight sits beside a fixed-width cell
 * showing X, both inside a padded, rounded frame. The intDigits and counterValue setters keep the
 * value within intDigits digits, rewrite the zero-padded text and notify every entry in
 * valueListeners. The CounterTextWatcher built with this view is detached while that text is
 * written.
 */
package de.zalnolor.incontrol.common_ui.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.attrs.Attributes
import app.banner.applyBlackFont
import androidx.core.content.ContextCompat
import counter.CounterValueListener
import de.zalnolor.incontrol.R
import app.meterreading2.CounterTextWatcher
import app.ui.RoundedOutlineProvider
import kotlin.math.pow

class CounterRecordEditText(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {

    private val textWatcher = CounterTextWatcher(this@CounterRecordEditText)
    @JvmField val valueListeners = mutableMapOf<Int, CounterValueListener>()
    val editText: AppCompatEditText

    /**
     * Values below 4 are raised to 4, and reassigning counterValue re-runs its setter, so the
     * current value is truncated and padded to the new digit count.
     */
    var intDigits = 7
        set(value) {
            field = maxOf(4, value)
            counterValue = counterValue
        }

    /**
     * The largest value that fits, e.g. 9999 for 4 digits and 9999999 for the default 7.
     */
    private val maxCounterValue: Int get() = 10.0.pow(intDigits).toInt() - 1

    var counterValue = 0
        set(value) {
            var newValue = value
            // Zero and negatives become 0; larger values lose their last digit one at a time, e.g.
            // with 4 digits 123456 becomes 12345 and then 1234.
            if (newValue <= 0) {
                newValue = 0
            } else {
                // Drop trailing digits until the value fits into the available digits
                while (newValue > maxCounterValue) {
                    newValue /= 10
                }
            }

            field = newValue

            val rawText = newValue.toString().padStart(intDigits, '0')
            editText.run {
                // The watcher is removed around setText so it does not receive this programmatic
                // change, and the cursor is then placed after the last digit.
                removeTextChangedListener(textWatcher)
                setText(rawText)
                setSelection(rawText.length)
                addTextChangedListener(textWatcher)
            }

            // Listeners are called on every assignment, even when the value did not change.
            valueListeners.values.forEach { it.onCounterValueChanged(counterValue) }
        }

    init {
        var newIntDigits = intDigits
        var newCounterValue = counterValue

        // Index 1 of the styleable array feeds intDigits and index 0 feeds counterValue, each
        // falling back to the value held before.
        context.obtainStyledAttributes(attrs, R.styleable.CounterRecordEditText, 0, 0).apply {
            newIntDigits = getInteger(1, newIntDigits)
            newCounterValue = getInteger(0, newCounterValue)

            recycle()
        }

        // Twice the border dimension pads every side, so the inner height below subtracts it twice
        // and the clip radius is reduced by it to follow the frame's rounded corners.
        val borderWidth = (resources.getDimension(R.dimen.counter_record_view_border_width) * 2).toInt()

        setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
        setBackgroundResource(R.drawable.counter_record_view_background)

        editText = AppCompatEditText(context).apply {
            setPadding(0, 0, 0, 0)
            background = null
            textAlignment = TEXT_ALIGNMENT_VIEW_END
            applyBlackFont(this)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.counter_record_view_text_size))
            setTextColor(ContextCompat.getColor(this.context, R.color.card_headline))
            letterSpacing = 0.3f
            inputType = InputType.TYPE_CLASS_NUMBER
        }


        val rootView = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL

            val radius =
                resources.getDimension(R.dimen.tile_radius) - borderWidth
            outlineProvider = RoundedOutlineProvider(radius)
            clipToOutline = true

            addView(editText, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f).apply {
                marginEnd = (resources.getDimension(R.dimen.counter_record_view_text_size) / 4).toInt()
            })

            addView(AppCompatTextView(context).apply {
                text = "X"
                gravity = Gravity.CENTER
                applyBlackFont(this)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.counter_record_view_text_size))
                setTextColor(ContextCompat.getColor(this.context, R.color.light))
                setBackgroundColor(ContextCompat.getColor(this.context, R.color.error))
            }, LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.counter_record_view_fraction_digit_width),
                LinearLayout.LayoutParams.MATCH_PARENT
            ))
        }

        addView(
            rootView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.counter_record_view_height) - borderWidth * 2
            )
        )

        // The property initialisers set the backing fields without running the setters, so these
        // are the first setter runs. They need editText to exist, and intDigits goes first so the
        // value is truncated against the final digit count.
        intDigits = newIntDigits
        counterValue = newCounterValue
    }
}
