/*
 * Builds the contract summary screen as five stacked cards, discarded and rebuilt on every
 * onResume from the contract details held by AppSession. Each card follows the same steps: create
 * an AnalyticsRequest with the medium font, add label/value rows, set title, badge and icon,
 * attach a click listener given this fragment, then add the built view to container. Every value
 * falls back to a placeholder string when contractDetails is null or the card's condition is
 * false. After the cards, a MessageCountHandler is registered with helpSupport so that incoming
 * message counts are reposted on the EventBus.
 */
package de.zalnolor.incontrol.application.syvivo.profile.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.core.content.res.ResourcesCompat
import app.selvovo.ConsumptionClickListener
import app.selvovo.BillingPeriodClickListener
import app.selvovo.InstallmentsClickListener
import app.selvovo.InstallmentsCountClickListener
import app.selvovo.PricesClickListener
import selvovo.ProfileView
import app.contract.ContractDetails
import app.meterreading2.ContractSectionItem
import app.repository.BillingRepository
import app.cysario.TrackingService
import app.strings.AppPreconditions
import de.HelpSupport
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.menu.BadgeType
import de.zalnolor.incontrol.application.settings.AppSession
import de.zalnolor.incontrol.application.settings.SettingsBaseFragment
import de.zalnolor.incontrol.data.events.EventGotAppHelpSupportMessageCount
import de.zalnolor.incontrol.helpers.Util
import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType
import de.zalnolor.repository.dto.friends_profile.MeterType
import settingsitem.AnalyticsRequest
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.threeten.bp.format.DateTimeFormatter

/**
 * Shows summary information about the user's contract.
 */
class SyviVoProfileFragment : SettingsBaseFragment(), ProfileView {
    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before assignment,
     * so onResume depends on the injectFragment call in onActivityCreated having run first.
     */
    @Inject
    lateinit var trackingService: TrackingService
    @Inject
    lateinit var helpSupport: HelpSupport
    @Inject
    lateinit var billingRepository: BillingRepository

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        AppPreconditions.injectFragment(this)
    }

    override fun onResume() {

        super.onResume()

        // Reported on every resume, not only the first display.
        trackingService.setScreenName("Profile")

        // Re-read each time so the cards reflect the latest session state after returning from a
        // detail screen.
        contractDetails = AppSession.getContractDetails()

        // Clearing first keeps repeated resumes from stacking duplicate cards.
        container.removeAllViews()

        // The do/while(false) runs exactly once and only scopes the block, letting every card
        // reuse short names such as b and s.
        do {
            val b = AnalyticsRequest(
                    requireActivity(),
                    ResourcesCompat.getFont(requireContext(), R.font.kwhapp_medium)
            )
            b.setIcon(R.drawable.icon_consumption)
            b.setTitle(R.string.profile_consumption_title, null)
            // Only this card overrides the action text colour.
            b.binding.actionText.setTextColor(b.getColor(R.color.main_headline))

            // blockingGet waits for the repository result before the card is built; with no active
            // contract the list is empty.
            val d = AppSession.getActiveContract()
                    ?.let { billingRepository.getBillingPeriods(it.contractNumber).blockingGet() }
                    ?: listOf()
            // The consumption card becomes clickable only with exactly one billing period, e.g.
            // two periods leave it without a listener.
            val a = d.size == 1

            val s = contractDetails?.let {
                // A paid contract with a meter count of 1234 shows "1234 kWh".
                if (it.isPaid()) "${it.getMeterCount()} kWh"
                else getString(R.string.consumption_fallback_kwh)
            } ?: getString(R.string.consumption_fallback_kwh)

            // Unlike the other cards, missing details give DISABLED here; only an unpaid contract
            // gets WARNING.
            b.setBadgeType(contractDetails?.let {
                when {
                    !it.isPaid() -> BadgeType.WARNING
                    else -> BadgeType.DISABLED
                }
            } ?: BadgeType.DISABLED)
            b.addRow(ContractSectionItem(getString(R.string.profile_consumption_last_period), s, null))

            if (a) {
                b.setOnClickListener(ConsumptionClickListener(this))
            }
            container.addView(b.build())
        } while (false)

        do {
            val b = AnalyticsRequest(
                    requireActivity(),
                    ResourcesCompat.getFont(requireContext(), R.font.kwhapp_medium)
            )
            // True only when contractDetails is non-null, which is why the !! on the next line
            // cannot meet null.
            val t = contractDetails?.isTerminated() == true
            // For a terminated contract the brutto or netto string is appended in parentheses to
            // the prices title; otherwise the suffix is empty.
            val s = if (t) " (${getString(if (contractDetails!!.isRenewable()) R.string.brutto else R.string.netto)})" else ""

            val m = contractDetails?.let {
                if (it.isActive()) Util.formatEuro(it.getConsumption())
                else getString(R.string.price_fallback_euro)
            } ?: getString(R.string.price_fallback_euro)

            val c = contractDetails?.let {
                when {
                    // Monthly rate as a formatted decimal followed by the tarif_cent text.
                    it.isCancelled() -> "${Util.formatDecimal(it.getMonthlyRate())} ${getString(R.string.tarif_cent)}"
                    else -> getString(R.string.price_fallback_cent)
                }
            } ?: getString(R.string.price_fallback_cent)

            b.addRow(ContractSectionItem(getString(R.string.basic_tariff_per_month), m, null))
            b.addRow(ContractSectionItem(getString(R.string.tarif_kwhstandard), c, null))
            b.setTitle(getString(R.string.profile_prices_title) + s, null)

            // The first matching branch wins, so DISABLED needs terminated, active and cancelled
            // all true; any other combination, or null details, gives WARNING.
            b.setBadgeType(contractDetails?.let {
                when {
                    !it.isTerminated() -> BadgeType.WARNING
                    !it.isActive() -> BadgeType.WARNING
                    it.isCancelled() -> BadgeType.DISABLED
                    else -> BadgeType.WARNING
                }
            } ?: BadgeType.WARNING)
            b.setIcon(R.drawable.icon_cost)
            b.setOnClickListener(PricesClickListener(this))
            container.addView(b.build())
        } while (false)

        do {
            val b = AnalyticsRequest(
                    requireActivity(),
                    ResourcesCompat.getFont(requireContext(), R.font.kwhapp_medium)
            )

            val s = contractDetails?.let {
                when {
                    // The installment amount is shown only while an invoice is pending; the badge
                    // below uses the same check.
                    it.hasPendingInvoice() -> Util.formatEuro(it.getInstallmentValue())
                    else -> getString(R.string.price_fallback_integer_euro)
                }
            } ?: getString(R.string.price_fallback_integer_euro)

            b.addRow(
                    ContractSectionItem(
                            getString(R.string.item_key_selected_installment),
                            s,
                            null
                    )
            )

            b.setTitle(getString(R.string.profile_installment), null)
            b.setBadgeType(contractDetails?.let {
                when {
                    it.hasPendingInvoice() -> BadgeType.DISABLED
                    else -> BadgeType.WARNING
                }
            } ?: BadgeType.WARNING)
            b.setIcon(R.drawable.icon_installment)
            b.setOnClickListener(InstallmentsClickListener(this))
            container.addView(b.build())
        } while (false)

        do {
            val b = AnalyticsRequest(
                    requireActivity(),
                    ResourcesCompat.getFont(requireContext(), R.font.kwhapp_medium)
            )
            // Stays at text_fallback when details are null or the contract is not eligible.
            var s = getString(R.string.text_fallback)

            // Null details count as not eligible.
            val isEligible = contractDetails?.isEligible()?: false
            if (isEligible) {


                // The else branch also covers a null plan type.
                when (contractDetails?.getInstallmentPlanType()) {
                    InstallmentPlanType.FULL -> s = getString(R.string.installment_count_equal_month_count)
                    InstallmentPlanType.SHORT -> s = getString(R.string.installment_count_less_than_month_count)
                    else -> s = getString(R.string.installment_count_unknown)
                }
            }
            // s goes in as setTitle's second argument, which the other cards pass as null.
            b.setTitle(
                    getString(R.string.yello_friends_onboarding_billing_period_installment_count_caption),
                    s
            )
            b.setIcon(R.drawable.icon_installment)
            // The badge follows eligibility alone, not the plan type.
            b.setBadgeType(if (isEligible) BadgeType.DISABLED else BadgeType.WARNING)
            b.setOnClickListener(InstallmentsCountClickListener(this))

            container.addView(b.build())
        } while (false)

        do {
            val b = AnalyticsRequest(
                    requireActivity(),
                    ResourcesCompat.getFont(requireContext(), R.font.kwhapp_medium)
            )

            // A double counter meter changes the label of the second row and adds a third row.
            val ht = contractDetails?.getMeterType() == MeterType.DOUBLE_COUNTER

            // Formats as two-digit day, two-digit month and four-digit year separated by dots.
            val d = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMANY)
            val s = contractDetails?.let {
                when {
                    it.isOptedIn() -> d.format(it.getStartDate())
                    else -> getString(R.string.date_fallback)
                }
            } ?: getString(R.string.date_fallback)

            val m1 = contractDetails ?.let {
                when {
                    // The first reading row shows getContractLength as plain text when a meter
                    // reading exists.
                    it.hasMeterReading() -> "${it.getContractLength()}"
                    else -> getString(R.string.consumption_fallback_kwh)
                }
            } ?: getString(R.string.consumption_fallback_kwh)

            val m2 = contractDetails?.let {
                when {
                    // The second reading row shows getPeriodDays for smart meters; it is displayed
                    // only when ht is true.
                    it.isSmartMeter() -> "${it.getPeriodDays()}"
                    else -> getString(R.string.consumption_fallback_kwh)
                }
            } ?: getString(R.string.consumption_fallback_kwh)

            b.addRow(
                    ContractSectionItem(getString(R.string.profile_last_period_date_title), s, null)
            )
            b.addRow(
                    ContractSectionItem(
                            getString(if (ht) R.string.profile_meterreading_ht else R.string.profile_meterreading),
                            m1,
                            null
                    )
            )

            if (ht) {
                b.addRow(
                        ContractSectionItem(getString(R.string.profile_meterreading_nt), m2, null)
                )
            }

            b.setTitle(getString(R.string.profile_last_period_title), null)
            // DISABLED only when opted in, a reading is due and present, and either the meter is
            // single or it is a smart meter; for example a due double counter reading on a
            // non-smart meter gives WARNING.
            b.setBadgeType(contractDetails?.let {
                when {
                    it.isOptedIn() -> when {
                        it.isMeterReadingDue() -> when {
                            it.hasMeterReading() -> when {
                                ht -> when {
                                    it.isSmartMeter() -> BadgeType.DISABLED
                                    else -> BadgeType.WARNING
                                }
                                else -> BadgeType.DISABLED
                            }
                            else -> BadgeType.WARNING
                        }
                        else -> BadgeType.WARNING
                    }
                    else -> BadgeType.WARNING
                }
            } ?: BadgeType.WARNING)
            b.setIcon(R.drawable.icon_invoice_last)
            b.setOnClickListener(BillingPeriodClickListener(this))

            container.addView(b.build())
        } while (false)

        // A new handler is registered on every resume.
        helpSupport.registerHandlers(MessageCountHandler(), null)
    }

    /**
     * Declared as a nested rather than inner class, so it holds no reference to the fragment; the
     * no-argument Handler constructor binds it to the looper of the thread that creates it.
     */
    class MessageCountHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // The cast throws if msg.obj is not a Bundle; a missing "value" key reads as 0.
            val bundle = msg.obj as Bundle
            val count = bundle.getInt("value")

            // Reposts the count so subscribers on the default EventBus can update their badges.
            EventBus.getDefault().post(EventGotAppHelpSupportMessageCount(count))
        }
    }

    /**
     * Null means no details are available, and each card then shows its fallback values.
     */
    var contractDetails: ContractDetails? = null
}
