/*
 * Supplies the adapter's two view holder kinds and helpers that make neighbouring items look like
 * parts of one card. The background drawable, outline and padding all come from whether the item
 * is first, last, both or neither in the list, and the adapter calls both helpers on every bind.
 */
package app.meterreadings.list

import android.content.Context
import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LinkableMessageBinding
import app.databinding.TextPanelBinding
import de.zalnolor.incontrol.R

sealed class MeterReadingsListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class HeaderViewHolder(
        val binding: LinkableMessageBinding
    ) : MeterReadingsListViewHolder(binding.root)

    class RowViewHolder(
        val binding: TextPanelBinding
    ) : MeterReadingsListViewHolder(binding.root)

    val context: Context
        get() = itemView.context

    /**
     * Made once per holder on first use and reused on later binds.
     */
    private val outlineWithTopOffset by lazy { RectOutlineProvider() }
    private val outlineBottomRadiusWithTopOffset by lazy { RoundRectOutlineProvider() }

    fun applyBackground(view: View, isFirst: Boolean, isLast: Boolean) = with(view) {
        val backgroundId = when {
            isFirst && isLast -> R.drawable.background_card_single
            isFirst -> R.drawable.background_card_top_part
            isLast -> R.drawable.background_card_bottom_part
            else -> R.drawable.background_card_middle_part
        }
        setBackgroundResource(backgroundId)
        // First and single items take their outline from the background drawable. A last item uses
        // the rounded outline moved up, and a middle item a plain rectangle moved up.
        outlineProvider = when {
            isFirst -> ViewOutlineProvider.BACKGROUND
            isLast -> outlineBottomRadiusWithTopOffset
            else -> outlineWithTopOffset
        }
    }

    fun applyPadding(rootView: View, isFirst: Boolean, isLast: Boolean) = with(rootView) {
        val topPadding = if (isFirst) {
            resources.getDimensionPixelSize(R.dimen.default_margin)
        } else {
            0
        }

        val bottomPadding = if (isLast) {
            resources.getDimensionPixelSize(R.dimen.half_double_margin)
        } else {
            0
        }

        // Only the first item gets top padding and only the last bottom padding, with side padding
        // kept; setPadding runs only when a value changes.
        if (topPadding != paddingTop || bottomPadding != paddingBottom) {
            setPadding(paddingLeft, topPadding, paddingRight, bottomPadding)
        }
    }
}
