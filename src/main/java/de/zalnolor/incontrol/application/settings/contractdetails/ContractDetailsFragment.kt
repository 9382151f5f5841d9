/*
 * Renders the contract details screen as a TariffView that the injected ContractLoader fills.
 * Every resume and every EventContractSet calls presenter.load(). The presenter is expected to
 * call clearData first: it empties the container and creates fresh header and content
 * AnalyticsRequest sections. Rows, labels, headers, notes and cards then accumulate in those
 * sections, and hideLoading builds both and appends them to the container. Both section fields
 * start null and every call goes through ?., so any view call made before clearData is skipped
 * silently.
 */
package de.zalnolor.incontrol.application.settings.contractdetails

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.databinding.InstallmentSuspensionBinding as SettingRowBindingBase
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.settings.SettingsBaseFragment
import de.zalnolor.incontrol.data.events.EventContractSet
import de.zalnolor.incontrol.helpers.ThemeAttributes
import app.meterreading2.ContractSectionItem
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import settingsitem.AnalyticsRequest
import app.tariff.ContractLoader
import app.tariff.TariffView
import app.cysario.TrackingService

class ContractDetailsFragment : SettingsBaseFragment(), TariffView {

    override fun showListItem(item: ContractSectionItem) {
        headerSection?.addRow(item)
    }

    /**
     * Builds the note view by hand with the SmallSubtitle style, a quarter_margin top padding, the
     * section's typeface and the note color. It appends the view to the binding's actionRow, not
     * to the section's own row list. The casts throw ClassCastException if the section's binding,
     * context or typeface are of other types.
     */
    override fun details(note: String) {
        contentSection?.let {
            val layout = (it.binding as SettingRowBindingBase).actionRow
            val sectionContext = it.context as Context
            val typeface = it.typeface as Typeface
            val noteView: TextView =
                AppCompatTextView(ContextThemeWrapper(sectionContext, R.style.SmallSubtitle), null)
            noteView.setPadding(
                0,
                sectionContext.resources.getDimensionPixelSize(R.dimen.quarter_margin),
                0,
                0
            )
            noteView.typeface = typeface
            noteView.text = note
            noteView.setTextColor(ContextCompat.getColor(sectionContext, R.color.textColorNote))
            layout.addView(noteView)
        }
    }

    override fun detailRow(item: ContractSectionItem) {
        contentSection?.addRow(item)
    }

    /**
     * Styles the label with the style that ThemeAttributes resolves for R.attr.titleStyle, given
     * R.style.TitleStyle. The padding arguments go through the section's toPixels before use.
     */
    override fun addLabel(text: String, paddingTop: Int, paddingBottom: Int) {
        contentSection?.let {
            val sectionContext = it.context as Context
            val newView = AppCompatTextView(
                ContextThemeWrapper(
                    sectionContext,
                    ThemeAttributes.resolveThemeAttribute(
                        sectionContext,
                        R.attr.titleStyle,
                        R.style.TitleStyle
                    )
                ), null, 0
            )
            newView.text = text
            newView.setPadding(
                0, it.toPixels(paddingTop),
                0, it.toPixels(paddingBottom)
            )
            // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX; an
            // SP unit here would scale the value a second time.
            newView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                newView.context.resources.getDimension(R.dimen.text_size_subtitle)
            )
            it.addView(newView)
        }
    }

    override fun withConditions(text: String, marginLayout: Int, marginTop: Int, style: Int) {
        contentSection?.addHeader(text, marginLayout, marginTop, style)
    }

    /**
     * Dropping the old sections and views keeps a reload from stacking a second copy of the screen
     * on the first; each new section looks up the same medium font.
     */
    override fun clearData() {
        container.removeAllViews()
        headerSection = AnalyticsRequest(
            requireContext(),
            ResourcesCompat.getFont(requireContext(), R.font.kwhapp_medium)
        )
        contentSection = AnalyticsRequest(
            requireContext(),
            ResourcesCompat.getFont(requireContext(), R.font.kwhapp_medium)
        )
    }

    /**
     * The event's contents are ignored, so a null event also triggers a full reload.
     */
    @Subscribe
    fun onEvent(set: EventContractSet?) {
        presenter.load()
    }

    override fun onResume() {
        super.onResume()
        tracker.setScreenName("MyContract")
        presenter.load()
    }

    /**
     * The header is added before the content, which fixes their on-screen order; a section that is
     * still null is left out.
     */
    override fun hideLoading() {
        headerSection?.let { container.addView(it.build()) }
        contentSection?.let { container.addView(it.build()) }
    }

    /**
     * The title argument is written into the binding's description slot and the subtitle into its
     * title slot; the header's icon and value colors are set here as well.
     */
    override fun showAccountInformation(
        title: String,
        subtitle: String?,
        icon: Int,
        color: Int,
        style: Int
    ) {
        headerSection?.let {
            (it.binding as SettingRowBindingBase).rightIcon.setImageResource(icon)
            (it.binding as SettingRowBindingBase).setDescription(title)
            (it.binding as SettingRowBindingBase).setTitle(subtitle)
            it.setValueColors(color, style)
        }
    }

    /**
     * Uses the same slot mapping as showAccountInformation, but writes to the content section.
     */
    override fun showCard(
        title: String,
        subtitle: String?,
        icon: Int,
        color: Int,
        style: Int
    ) {
        contentSection?.let {
            (it.binding as SettingRowBindingBase).setDescription(title)
            (it.binding as SettingRowBindingBase).setTitle(subtitle)
            (it.binding as SettingRowBindingBase).rightIcon.setImageResource(icon)
            it.setValueColors(color, style)
        }
    }

    /**
     * Both sections are replaced on every clearData and hold the views only until hideLoading
     * builds them.
     */
    private var contentSection: AnalyticsRequest? = null
    private var headerSection: AnalyticsRequest? = null

    @Inject
    lateinit var presenter: ContractLoader

    @Inject
    lateinit var tracker: TrackingService
}
