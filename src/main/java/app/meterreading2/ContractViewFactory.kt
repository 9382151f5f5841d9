/*
 * Builds contract-section views in code. One method makes a bold text view whose whole text is a
 * single link that triggers a click listener. The other builds a vertical label-and-value block
 * from a ContractSectionItem. Both methods wrap the context in a ContextThemeWrapper so the chosen
 * text style applies when each view is created, then set padding and colours from resources. The
 * object has no fields, so its methods may be called in any order.
 */
package app.meterreading2

import android.content.Context
import android.graphics.Typeface
import android.util.Pair
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.common.LinkableTextView
import de.zalnolor.incontrol.helpers.ThemeAttributes

object ContractViewFactory {

    /**
     * Passes a link tap to the optional listener, with the owning text view as the clicked view; a
     * null listener makes the tap do nothing.
     */
    private class LinkClickListener(
        private val view: LinkableTextView,
        padding: Int,
        context: Context,
        textColor: Int,
        text: String,
        private val listener: View.OnClickListener?
    ) : LinkableTextView.OnLinkClickListener {

        override fun onClick() {
            listener?.onClick(view)
        }
    }

    fun createLinkableTextView(
        context: Context,
        text: String,
        @ColorRes textColor: Int,
        padding: Int,
        listener: View.OnClickListener?
    ): LinkableTextView {
        val style = ThemeAttributes.resolveThemeAttribute(
            context,
            R.attr.copyTextBoldStyle,
            R.style.CopyTextStyle_Bold
        )
        val view = LinkableTextView(ContextThemeWrapper(context, style), null).apply {
            setPadding(0, padding, 0, context.resources.getDimension(R.dimen.half_margin).toInt())
            setLinkColor(ContextCompat.getColor(context, textColor))
            this.text = text
            // The link covers the whole text, so a tap anywhere on it reaches the listener; the
            // top padding is the caller's value, and the bottom padding is half_margin.
            addLink(text, LinkClickListener(this, padding, context, textColor, text, listener))
        }
        return view
    }

    fun createContractSectionView(
        context: Context,
        contractSectionItem: ContractSectionItem,
        paddingTop: Float,
        typeface: Typeface?
    ) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // paddingTop is truncated, so 12.7f becomes 12 pixels.
        setPadding(0, paddingTop.toInt(), 0, 0)

        // Name
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // The label gets a quarter_margin top margin only when a value row follows it.
            if (contractSectionItem.value != null) {
                topMargin = context.resources.getDimension(R.dimen.quarter_margin).toInt()
            }
        }
        val displayName = contractSectionItem.displayName
        val displayView = AppCompatTextView(ContextThemeWrapper(context, R.style.Description_Medium), null).apply {
            this.typeface = typeface
            text = displayName
            setTextColor(ContextCompat.getColor(context, R.color.textColorLabel))
        }
        this.addView(displayView, params)

        // Value
        val value = contractSectionItem.value
        val valueView = AppCompatTextView(ContextThemeWrapper(
            context,
            ThemeAttributes.resolveThemeAttribute(context, R.attr.copyTextStyle, R.style.CopyTextStyle)
        ), null).apply {
            // A null value hides the row with GONE, so only the label takes space, even though the
            // view is still added.
            if (value == null) {
                visibility = View.GONE
            } else {
                text = value
                this.typeface = typeface
                setTextColor(ContextCompat.getColor(context, R.color.textColorContent))
            }
        }
        addView(
            valueView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // A null contentDescription sets no description on the container.
        this.contentDescription = contractSectionItem.contentDescription
    }
}
