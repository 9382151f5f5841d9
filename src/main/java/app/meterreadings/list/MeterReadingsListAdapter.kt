/*
 * Shows a flat list of meter reading rows and year headers in a RecyclerView, using each item's
 * class to pick one of two view holder kinds. Each bind starts with position-based card background
 * and padding from the shared view holder helpers. It then stores the item as the binding model
 * and works out colours, captions and consumption text from the item's state. Last, it wires click
 * listeners that read that stored model back when tapped. items is read directly for the count,
 * the types and each bind, so a change shows only after the adapter is notified.
 */
package app.meterreadings.list

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.banner.setTextOrHide
import app.banner.setVisibleOrGone
import app.databinding.LinkableMessageBinding
import app.databinding.TextPairBaseBinding
import app.databinding.TextPanelBinding
import app.meterreading.ReadingUtils
import app.meterreadings.list.MeterReadingsListViewHolder.HeaderViewHolder
import app.meterreadings.list.MeterReadingsListViewHolder.RowViewHolder
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.helpers.Util
import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType
import de.zalnolor.repository_contract.user_data.ContractType
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt

class MeterReadingsListAdapter(
    val onHeaderClick: (item: HeaderItem) -> Unit,
    val onRowClick: (item: MeterReadingItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<MeterReadingsListItem> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * The view type is the hash of the item's runtime class, so all MeterReadingItem entries share
     * one type and all HeaderItem entries another.
     */
    override fun getItemViewType(position: Int): Int = items[position]::class.hashCode()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the MeterReadingItem class hash gives a row holder; every other view type gets a
        // header holder.
        return if (viewType == MeterReadingItem::class.hashCode()) {
            RowViewHolder(TextPanelBinding.inflate(inflater, parent, false))
        } else {
            HeaderViewHolder(LinkableMessageBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MeterReadingsListViewHolder
        // First and last are counted over the whole list, headers included, so a row right after a
        // header is not first.
        val isFirst = position == 0
        val isLast = position == itemCount - 1
        val item = items[position]

        if (item is MeterReadingItem) {
            holder as RowViewHolder

            with(holder.binding) {

                holder.applyBackground(container, isFirst, isLast)
                holder.applyPadding(root, isFirst, isLast)

                // Only the last entry gets extra space under its container, and setPadding is
                // skipped when a recycled view already has that value. This setPadding also sets
                // the container's left, top and right padding to zero.
                val bottomPadding = if (isLast) {
                    holder.context.resources.getDimensionPixelSize(R.dimen.five_times_half_margin)
                } else {
                    0
                }
                if (bottomPadding != container.paddingBottom) {
                    container.setPadding(0, 0, 0, bottomPadding)
                }

                setModel(item)

                // Pair of date cell background colour and date text colour. Branches are checked
                // in order, so a problematic forecast keeps the normal colours even if the reading
                // is also invalid or offline.
                val readingDateTextColor: Pair<Int, Int> = when {
                    item.isForecastProblematic == true -> Pair(R.color.meter_reading_date_cell_bg, R.color.meter_reading_date_cell_text)
                    item.isInvalid() -> Pair(R.color.error, R.color.light)
                    !item.isOnline() -> Pair(R.color.light_grey, R.color.dark)
                    else -> Pair(R.color.meter_reading_date_cell_bg, R.color.meter_reading_date_cell_text)
                }

                // Day and month as two digits each, each followed by a dot, with no year.
                title.text = item.date.format(DateTimeFormatter.ofPattern("dd.MM.", Locale.GERMAN))
                // SRC_IN tints the date cell's background drawable with the first colour and keeps
                // its shape.
                title.background.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(holder.context, readingDateTextColor.first),
                    PorterDuff.Mode.SRC_IN
                )
                title.setTextColor(ContextCompat.getColor(holder.context, readingDateTextColor.second))

                // counters
                with(contentLayout) {
                    val counters = item.counterRecords()

                    val inflater = LayoutInflater.from(holder.context)

                    // Same order of checks as the date colours, used for every counter value and
                    // label below.
                    val counterSubject: Int = when {
                        item.isForecastProblematic == true -> R.color.meter_reading_counter_text
                        item.isInvalid() -> R.color.error
                        !item.isOnline() -> R.color.light_grey
                        else -> R.color.meter_reading_counter_text
                    }
                    val counterSubjectColor = ContextCompat.getColor(holder.context, counterSubject)

                    // A recycled holder still holds the last item's counter views, so they are
                    // removed before one text pair per record is inflated and attached straight to
                    // contentLayout.
                    removeAllViews()
                    counters.forEach { record ->

                        val counterBinding = TextPairBaseBinding.inflate(
                            inflater,
                            contentLayout,
                            true
                        )

                        // With one counter the label line is hidden; with two or more, each value
                        // is labelled with its HT, NT or unknown type and the record's obisCode.
                        val hasMultipleCounters = counters.size > 1
                        val isGasReading = item.contractType == ContractType.GAS
                        // Gas contracts put the zero-padded value into the
                        // meter_reading_value_cubic_meters string; other contract types show the
                        // bare value.
                        val readingValue = Util.formatZeroPadded(record.value)
                        counterBinding.titleText.text = if (isGasReading) {
                            holder.context.getString(R.string.meter_reading_value_cubic_meters, readingValue)
                        } else {
                            readingValue
                        }
                        counterBinding.titleText.setTextColor(counterSubjectColor)


                        if (hasMultipleCounters) {
                            with(counterBinding.subtitleText) {
                                text = holder.context.getString(
                                    R.string.meter_reading_counter_record,
                                    when (record.counterComponentType) {
                                        CounterComponentType.TYPE_HT -> "HT"
                                        CounterComponentType.TYPE_NT -> "NT"
                                        CounterComponentType.TYPE_UNKNOWN -> "Unbekannt"
                                    },
                                    record.obisCode
                                )
                                setTextColor(counterSubjectColor)
                                visibility = View.VISIBLE
                            }
                        } else {
                            counterBinding.subtitleText.visibility = View.GONE
                        }
                    }
                }

                // caption
                iconView.clearAnimation()
                // Order of checks: problematic forecast, then error, then offline, then not
                // plausible, where a null isPlausible also counts as not plausible. A caption is
                // left out only for an online, plausible reading with no problematic forecast and
                // no error.
                val caption: String? = when {
                    item.isForecastProblematic == true -> holder.context.getString(R.string.meter_reading_forecast_problematic)
                    item.isError() -> holder.context.getString(R.string.meter_reading_syncing_error)
                    !item.isOnline() -> holder.context.getString(R.string.meter_reading_syncing_state)
                    item.isPlausible != true -> holder.context.getString(R.string.implausible)
                    else -> null
                }

                if (caption != null) {
                    // Medium grey for a problematic forecast, the error colour for invalid
                    // readings, dark otherwise; the reload icon below is tinted with the same
                    // colour.
                    val captionTextColor: Int = if (item.isForecastProblematic == true) {
                        ContextCompat.getColor(holder.context, R.color.medium_grey)
                    } else {
                        if (item.isInvalid()) {
                            ContextCompat.getColor(holder.context, R.color.error)
                        } else {
                            ContextCompat.getColor(holder.context, R.color.dark)
                        }
                    }

                    with(valueText) {
                        text = caption
                        visibility = View.VISIBLE
                        setTextColor(captionTextColor)
                    }

                    with(iconView) {
                        // Errors show the caption without an icon. A problematic forecast shows
                        // the untinted attention pictogram, while offline or implausible readings
                        // show the tinted reload icon spinning with the rotation animation.
                        if (!item.isError()) {
                            visibility = View.VISIBLE
                            if (item.isForecastProblematic == true) {
                                imageTintList = null
                                setImageResource(R.drawable.pictogram_attention)
                            } else {
                                imageTintList = ColorStateList.valueOf(captionTextColor)
                                setImageResource(R.drawable.icon_reload_small)
                                startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotation))
                            }
                        } else {
                            visibility = View.GONE
                        }
                    }

                } else {
                    valueText.visibility = View.GONE
                    iconView.visibility = View.GONE
                }

                // content
                var title = ""
                var subtitle = ""

                // Text is built only for online readings whose isPlausible is exactly true; all
                // others keep empty title and subtitle.
                if (item.isOnline() && item.isPlausible == true) {
                    subtitle = item.typeDescription?.takeIf { it.isNotEmpty() && it != "von Ihnen" } ?: ""

                    // Each consumption value is rounded to a whole number, then the two strings
                    // are joined by a space and trimmed. Example: average null and absolute 5.4
                    // gives " " plus the total string for 5, and trim removes the leading space.
                    title = run {
                        var text = item.averageConsumptionInKwh?.let {
                            val roundedValue = it.roundToInt()
                            holder.context.getString(R.string.reading_average_consumption_difference, roundedValue)
                        } ?: ""

                        text = item.absoluteIncreaseInKwh?.let {
                            val roundedValue = it.roundToInt()
                            "$text ${holder.context.getString(R.string.reading_total_consumption_difference, roundedValue)}"
                        } ?: text
                        text.trim()
                    }

                    // Costs are formatted with two decimals and joined the same way. If neither
                    // cost is known but consumption text exists, the no-cost message stands in, so
                    // consumption never lacks a cost line.
                    val costInfo = run {
                        var text = item.averageCost?.let {
                            val roundValue = 2
                            holder.context.getString(
                                R.string.reading_average_cost_difference,
                                ReadingUtils.formatDecimal(it.toDouble(), roundValue)
                            )
                        } ?: ""

                        text = item.absoluteCostIncrease?.let {
                            val roundValue = 2
                            val cost = ReadingUtils.formatDecimal(it.toDouble(), roundValue)
                            "$text ${holder.context.getString(R.string.reading_total_cost_difference, cost)}"
                        } ?: text

                        if (text.isBlank() && title.isNotEmpty()) {
                            text = holder.context.getString(R.string.no_cost_information_message)
                        }

                        text.trim()
                    }

                    // The two-line title appears only when both consumption and cost text exist;
                    // cost text alone is dropped. An empty title falls back to the default message
                    // unless the forecast is problematic.
                    val consumptionInfo = title
                    title = if (title.isNotEmpty() && costInfo.isNotEmpty()) {
                        "$consumptionInfo\n$costInfo"
                    } else {
                        ""
                    }


                    if (title.isEmpty() && item.isForecastProblematic != true) {
                        title = holder.context.getString(R.string.default_reading_no_additional_information)
                    }
                }

                setTextOrHide(captionText, title)
                setTextOrHide(this.subtitle, subtitle)

                closeButton.setVisibleOrGone(item.isEditable || item.isDeletable)

                // Applies the new model to the binding now instead of on the next frame.
                executePendingBindings()

                // The listener reads the holder's binding model at click time and hands it to
                // onRowClick.
                closeButton.setOnClickListener(RowClickListener(holder, onRowClick))
            }
        } else if (item is HeaderItem) {
            holder as HeaderViewHolder
            with(holder.binding) {

                holder.applyBackground(container, isFirst, isLast)
                holder.applyPadding(root, isFirst, isLast)

                // A first header gets the default margin above it and later headers the larger
                // spacing; unlike the row code, side and bottom padding are kept.
                val topPadding = container.resources.getDimensionPixelSize(
                    if (isFirst) R.dimen.default_margin else R.dimen.five_times_half_margin
                )
                if (topPadding != container.paddingTop) {
                    container.setPadding(container.paddingLeft, topPadding, container.paddingRight, container.paddingBottom)
                }
                setModel(item)

                // Only the year of the header's title is shown; a null title sets null text.
                titleView.text = item.title?.format(DateTimeFormatter.ofPattern("yyyy", Locale.GERMAN))
                messageView.setVisibleOrGone(item.hasExtraInformation)
                iconView.setVisibleOrGone(item.hasExtraInformation)

                executePendingBindings()

                // One listener serves both the message and the icon, which are visible only when
                // the header has extra information.
                HeaderClickListener(holder, onHeaderClick).let {
                    iconView.setOnClickListener(it)
                    messageView.setOnClickListener(it)
                }
            }
        }
    }
}
