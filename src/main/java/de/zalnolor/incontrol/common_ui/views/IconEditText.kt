/*
 * Builds a horizontal, rounded input row from child views: an optional leading icon, an edit text
 * that takes the remaining width, an optional action icon, a separator and an optional trailing
 * icon. Properties forward to those children. Each icon property sets the image and shows the view
 * only for a nonzero resource id. The constructor reads hint and input type from XML, creates the
 * children in display order, then applies all stored values through their setters. Programmatic
 * text changes go through the text setter, which bypasses the text watcher and notifies every
 * registered TextChangeListener instead.
 */
package de.zalnolor.incontrol.common_ui.views

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.attrs.Attributes
import app.extensions.resolveFont
import app.extensions.resolveThemeAttribute
import app.extensions.setTintColor
import app.logging.Logger
import app.meterreading2.IconEditTextClickListener
import app.meterreading2.IconEditTextFocusListener
import app.meterreading2.IconEditTextWatcher
import app.banner.applyCornerRadius
import app.text.TextChangeListener
import app.ui.setDebounceClickListener
import de.zalnolor.incontrol.R

class IconEditText : LinearLayout {

    /**
     * Resolved once, on first use, from the theme's fontFamily attribute. Any exception is logged
     * and yields null, so callers keep the current typeface.
     */
    private val themeFontFamily: Typeface? by lazy {
        try {
            context.resolveFont(android.R.attr.fontFamily)
        } catch (e: Exception) {
            Logger.logWarning(e, "Failed to load default font")
            null
        }
    }
    private val leadingIconView: AppCompatImageView
    val editText: AppCompatEditText

    var onClickEditText: View.OnClickListener? = null
        set(value) {
            field = value
            editText.setDebounceClickListener(value)
        }

    private val actionIconView: AppCompatImageView
    private val separatorView: View
    private val trailingIconView: AppCompatImageView

    private val textWatcher = IconEditTextWatcher(this)
    /**
     * Listeners keyed by an Int; the text setter calls every one with the new value, in the map's
     * iteration order.
     */
    internal val textListeners = mutableMapOf<Int, TextChangeListener>()

    var onChangeEditTextFocus: View.OnFocusChangeListener? = null

    var onEditorActionListener: TextView.OnEditorActionListener? = null
        set(value) {
            field = value
            editText.setOnEditorActionListener(value)
        }

    @DrawableRes
    var leadingIcon = 0
        set(@DrawableRes value) {
            field = value
            leadingIconView.setImageResource(value)
            // A zero id hides the view with GONE, so it takes no space in the row.
            leadingIconView.visibility = if (value != 0) VISIBLE else GONE
        }

    var onClickLeading: View.OnClickListener? = null
        set(value) {
            field = value
            leadingIconView.setDebounceClickListener(value)
        }

    @DrawableRes
    var actionIcon = 0
        set(@DrawableRes value) {
            field = value
            actionIconView.setImageResource(value)
            actionIconView.visibility = if (value != 0) VISIBLE else GONE
        }

    var onClickAction: View.OnClickListener? = null
        set(value) {
            field = value
            actionIconView.setDebounceClickListener(value)
        }

    @DrawableRes
    var trailingIcon = 0
        set(@DrawableRes value) {
            field = value
            trailingIconView.setImageResource(value)
            trailingIconView.visibility = if (value != 0) VISIBLE else GONE
            // The separator follows the trailing icon only, so it is shown and hidden together
            // with it, not with the action icon.
            separatorView.visibility = if (value != 0) VISIBLE else GONE
        }

    var onClickTrailing: View.OnClickListener? = null
        set(value) {
            field = value
            trailingIconView.setDebounceClickListener(value)
        }

    var text: String = ""
        set(value) {
            field = value
            // The watcher is detached around the write so a programmatic change does not reach it,
            // and the listeners are then told directly. This setter is also the only place shown
            // that attaches the watcher.
            editText.removeTextChangedListener(textWatcher)
            editText.setTextKeepState(value)
            editText.addTextChangedListener(textWatcher)
            textListeners.values.forEach { listener -> listener.onTextChanged(value) }
        }

    var hint: String = ""
        set(value) {
            field = value
            editText.hint = value
        }

    var inputType: Int = InputType.TYPE_CLASS_TEXT
        set(value) {
            field = value
            editText.inputType = field
            // TextView switches to a monospace typeface when given a password input type, so the
            // theme font is applied again for either password variation. If that font could not be
            // resolved, the typeface set by the input type stays.
            if ((value and InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                (value and InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            ) {
                themeFontFamily?.let {
                    editText.typeface = it
                }
            }
        }

    /**
     * This and the two properties below have no backing field and read and write the child views
     * directly.
     */
    var actionIconContentDescription: CharSequence?
        get() = actionIconView.contentDescription
        set(value) {
            actionIconView.contentDescription = value
        }

    var imeOptions: Int
        get() = editText.imeOptions
        set(value) {
            editText.imeOptions = value
        }

    var textEnabled: Boolean
        get() = editText.isEnabled
        set(value) {
            editText.isEnabled = value
        }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0, 0) {
        // Defaults come from the property initializers and are held in locals, because the setters
        // touch child views that do not exist until further down.
        var hint = this.hint
        var inputType = this.inputType

        context.obtainStyledAttributes(
            attrs,
            R.styleable.IncontrolEditText,
            0,
            0
        ).apply {
            getString(R.styleable.IncontrolEditText_config_hint)?.let {
                hint = it
            }
            // Falls back to the current default when the attribute is absent; the typed array is
            // recycled right after reading.
            inputType = getInteger(R.styleable.IncontrolEditText_config_inputType, inputType)
            recycle()
        }

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        background = ResourcesCompat.getDrawable(resources, R.drawable.selector_button_round, context.theme)
        applyCornerRadius(resources.getDimension(R.dimen.button_radius_small))

        val iconSize = resources.getDimensionPixelSize(R.dimen.icon_edit_text_icon_size)
        val iconPadding = resources.getDimensionPixelSize(R.dimen.icon_edit_text_icon_padding)
        val iconColor = ContextCompat.getColor(context, R.color.card_headline)
        val separatorThickness = resources.getDimensionPixelSize(R.dimen.separator_thickness)

        leadingIconView = createIconView(iconColor, iconSize, iconPadding).also { addView(it) }
        editText = AppCompatEditText(context, null).apply {
            // Zero width with weight 1 lets the edit text fill whatever space the fixed-size icons
            // leave over.
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            }
            setPadding(0, 0, 0, 0)
            setBackground(null)
            // The custom font is not loaded in the layout preview.
            if (!isInEditMode) {
                typeface = ResourcesCompat.getFont(context, R.font.kwhapp_medium)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.icon_edit_text_size))
            setTextColor(
                ResourcesCompat.getColorStateList(context.resources, R.color.card_headline_selector, context.theme)
            )
            setHintTextColor(ContextCompat.getColor(context, R.color.card_text_inactive))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Forward the autofill hints declared on this view to the inner edit text
                val hints = this@IconEditText.autofillHints
                if (hints != null) {
                    setAutofillHints(*hints)
                } else {
                    setAutofillHints(null)
                }
            }
            // Focus changes on the inner edit text go to an IconEditTextFocusListener built with
            // this outer view.
            onFocusChangeListener = IconEditTextFocusListener(this@IconEditText)
        }.also { addView(it) }

        actionIconView = createIconView(iconColor, iconSize, iconPadding).also {
            it.setTintColor(iconColor)
            addView(it)
        }
        separatorView = View(context).also {
            // Height matches the icon area inside its padding: with a 48 px icon and 12 px padding
            // the line is 24 px tall.
            it.layoutParams = LayoutParams(separatorThickness, iconSize - 2 * iconPadding)
            it.setBackgroundColor(iconColor)
            addView(it)
        }
        trailingIconView = createIconView(iconColor, iconSize, iconPadding).also { addView(it) }

        setDebounceClickListener(IconEditTextClickListener(this))

        // Reassigning the current empty text runs the setter once, which attaches the text watcher
        // and notifies listeners. Setting each icon to 0 hides all three icons and the separator
        // until callers choose icons.
        this.text = text
        this.leadingIcon = 0
        this.actionIcon = 0
        this.trailingIcon = 0
        this.hint = hint
        // Applied last, so a password type replaces the font set on the edit text above with the
        // theme font.
        this.inputType = inputType
    }

    /**
     * Builds a square, padded, tinted icon view that uses the theme's borderless selectable
     * background.
     */
    fun createIconView(color: Int, size: Int, padding: Int): AppCompatImageView {
        return AppCompatImageView(context, null).apply {
            layoutParams = LayoutParams(size, size)
            setPadding(padding, padding, padding, padding)
            val typedValue = context.theme.resolveThemeAttribute(android.R.attr.selectableItemBackgroundBorderless)
            // TYPE_NULL means the theme gives no value, so the view keeps no background. A color
            // is used directly and a string type is a resource reference used by its id. Any other
            // type throws, which aborts construction of the whole row.
            if (typedValue.type != TypedValue.TYPE_NULL) {
                if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
                    setBackgroundColor(typedValue.data)
                } else if (typedValue.type == TypedValue.TYPE_STRING) {
                    setBackgroundResource(typedValue.resourceId)
                } else {
                    throw IllegalArgumentException("Unexpected attribute type ${typedValue.type}")
                }
            }
            setTintColor(color)
        }
    }

    /**
     * Takes a color resource id, not a color value, and resolves it against the context.
     */
    fun setActionIconColorTint(@ColorRes color: Int) {
        actionIconView.setTintColor(ContextCompat.getColor(context, color))
    }
}
