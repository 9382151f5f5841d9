/*
 * Binds invoicing and reminder views through one ViewUpdater that stores a type code and two
 * untyped references, view and target. Every constructor except the one taking the code directly
 * fixes the code itself. updateView reads the references back by casting, so an instance only
 * changes a view when the references match what its branch expects. The invoice-switch constructor
 * does all its work during construction instead of in updateView. The two companion factories find
 * views in a layout and throw NullPointerException when a required view is missing.
 */
package app.invoicing.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.base.ScreenCallbacks
import app.binding.ViewUpdater
import app.contract.rx.UserDataSource
import app.contracts2.Contract
import errors.ActivationBuilder
import app.invoice.flow.InvoiceSwitchView
import app.invoice.flow.InvoiceView
import app.model.RegistrationScreen
import app.notification.NotificationDispatcher
import app.reminder.ReminderActions
import app.cysario.TrackingService
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.invoicing.presentation.InvoicingTile
import de.zalnolor.incontrol.application.syvivo.CommonContract.WizardStep
import de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceSwitchFragment
import de.zalnolor.incontrol.common.MeterTextView
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout
import de.zalnolor.incontrol.common_ui.views.add_meterreading_button.AddMeterReadingButtonTrackingContext
import de.zalnolor.incontrol.data.events.ApiEvent
import de.zalnolor.incontrol.data.local.SharedPreference
import de.zalnolor.repository_contract.user_data.ContractType
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

/**
 * type picks the updateView branch. 0 is a tile update, and every other value updates view as
 * ReminderActions when view and target are ReminderActions and NotificationDispatcher.
 */
class InvoicingViewBinder private constructor(
    @JvmField val type: Int,
    @JvmField var view: Any?,
    @JvmField var target: Any?
) : ViewUpdater {
    /**
     * Type 7 keeps two views; bindRootView passes the same view for both, and updateView treats
     * the code like any other non-zero code.
     */
    constructor(rootView: View, targetView: View) : this(
        7,
        rootView,
        targetView
    )
    /**
     * Type 1 takes the non-zero branch of updateView, which does nothing unless both references
     * also pass its safe casts.
     */
    constructor(screen: RegistrationScreen, preference: SharedPreference) : this(
        1,
        screen,
        preference
    )

    constructor(actions: ReminderActions, dispatcher: NotificationDispatcher) : this(4, actions, dispatcher)

    /**
     * Runs everything at construction: onSkip always runs first, and switchView is not stored, so
     * it is only used here and must be a SyviVoInvoiceSwitchFragment or the cast throws.
     */
    constructor(invoiceView: InvoiceView, switchView: InvoiceSwitchView, userDataSource: UserDataSource, savedInstanceState: Bundle?) : this(5, invoiceView, userDataSource) {
        invoiceView.onSkip()
        // getBoolean defaults to false, so a saved bundle that lacks invoice_cancelable also
        // finishes the wizard; a null bundle never does.
        if(savedInstanceState!=null && !savedInstanceState.getBoolean("invoice_cancelable", false)) {
            invoiceView.finishWizard()
        }


        val tariffSummary = userDataSource.tariffSummary
        val view = switchView as SyviVoInvoiceSwitchFragment
        // This check wins over manual_start: a summary that exists but is not opted in gets the
        // incomplete-data texts whatever the bundle holds, and the toolbar title is left
        // unchanged; a null summary skips this branch.
        if (tariffSummary != null && !tariffSummary.isOptedIn()) {
            view.titleView.setText(R.string.yello_friends_invoice_welcome_incomplete_data_title)
            view.subtitleView.setText(R.string.yello_friends_invoice_welcome_incomplete_data_message)
            view.secondaryButton.visibility = View.GONE
            view.primaryButton.setText(R.string.yello_friends_invoice_selcome_incomplete_data_action)
        } else if (savedInstanceState != null && savedInstanceState.getBoolean("manual_start", false)) {
            view.titleView.setText(R.string.yello_friends_invoice_welcome_title)
            view.subtitleView.setText(R.string.yello_friends_invoice_welcome_message)
            view.secondaryButton.visibility = View.GONE
            view.toolbarController.setTitleText(view.getString(WizardStep.INVOICE_WELCOME.titleRes))
        } else {
            view.titleView.setText(R.string.yello_friends_invoice_switch_title)
            view.subtitleView.setText(R.string.yello_friends_invoice_switch_message)
            view.secondaryButton.visibility = View.VISIBLE
            view.toolbarController.setTitleText(view.getString(WizardStep.INVOICE_SWITCH.titleRes))
        }

    }

    constructor(tileView: InvoicingTileView, contract: Contract) : this(
        0,
        tileView,
        contract
    )

    constructor(callbacks: ScreenCallbacks, event: ActivationBuilder) : this(
        2,
        callbacks,
        event
    )

    constructor(callbacks: ScreenCallbacks, event: ApiEvent<*, *>) : this(3, callbacks, event)

    constructor(trackingService: TrackingService, trackingContext: AddMeterReadingButtonTrackingContext) : this(6, trackingService, trackingContext)
    /**
     * Both references are null, so code 0 stops at the null contract check and any other code
     * fails the safe casts; updateView then changes nothing.
     */
    constructor(i: Int) : this(i, null, null)

    /**
     * Type 8 is what bindMeterView produces, with the found MeterTextView as target.
     */
    constructor(rootView: View, meterView: MeterTextView) : this(8, rootView, meterView)

    companion object {
        @JvmStatic
        fun bindRootView(rootView: View?): InvoicingViewBinder {
            if (rootView == null) {
                throw NullPointerException("rootView")
            }
            return InvoicingViewBinder(rootView, rootView)
        }

        @JvmStatic
        fun bindMeterView(rootView: View): InvoicingViewBinder {
            var parentAsViewGroup: ViewGroup? = rootView as? ViewGroup
            var view: MeterTextView? = null

            if (parentAsViewGroup != null) {
                for (i in 0 until parentAsViewGroup.childCount) {
                    view = parentAsViewGroup.getChildAt(i).findViewById(R.id.meterdata)
                    if (view != null) break
                }
            }
            if (view == null) {
                // getResourceName gives the full resource name of meterdata, so the message names
                // the id that was searched for.
                throw NullPointerException(
                    "Missing required view with ID: "
                            + rootView.resources.getResourceName(R.id.meterdata)
                )
            }
            return InvoicingViewBinder(rootView, view)
        }
    }

    override fun updateView() {
        when (type) {
            0 -> {
                // A null contract leaves the tile untouched; a non-null one needs view to be an
                // InvoicingTile or the cast throws.
                val contract = target as Contract?
                if (contract != null) {
                    val tile = view as InvoicingTile
                    val contractType = contract.getContractType()
                    // A null contract type keeps the pictogram already shown and, below, selects
                    // the fallback name.
                    if (contractType != null) {
                        val pictogram: ImageView = tile.binding.icon
                        // HEAT_ELECTRICITY gets its own icon but shares the non-gas name below;
                        // every other type gets the electricity icon.
                        val iconRes = when (contractType) {
                            ContractType.GAS -> R.drawable.pictogram_invoice_gas_bamboo
                            ContractType.HEAT_ELECTRICITY -> R.drawable.pictogram_invoice_heat_electricity_bamboo
                            else -> R.drawable.pictogram_invoice_electricity_bamboo
                        }
                        pictogram.setImageResource(iconRes)
                    }
                    val turnusStart: LocalDate? = contract.getTurnusStart().toLocalDate()
                    val turnusEnd: LocalDate? = contract.getTurnusEnd().toLocalDate()
                    val infoBoxLayout: InfoBoxLayout = (view as InvoicingTile).binding.infoBox
                    val contractName: String = when {
                        contractType == null -> tile.resources.getString(R.string.invoice_fallback)
                        contractType == ContractType.GAS -> tile.resources.getString(R.string.invoice_gas)
                        else -> tile.resources.getString(R.string.invoice_non_gas)
                    }
                    // The suffix needs both dates; if either is missing it is empty. Each date is
                    // reduced to a YearMonth, so days are dropped and the German full month name
                    // and four-digit year are written, e.g. a March start and February end give "
                    // für März <year> bis Februar <year>".
                    val validRange: String = when {
                        turnusStart != null && turnusEnd != null -> {
                            String.format(
                                " für %s bis %s",
                                DateTimeFormatter
                                    .ofPattern("MMMM yyyy", Locale.GERMAN)
                                    .format(YearMonth.from(turnusStart)),
                                DateTimeFormatter
                                    .ofPattern("MMMM yyyy", Locale.GERMAN)
                                    .format(YearMonth.from(turnusEnd))
                            )
                        }
                        else -> ""
                    }
                    // The template gets one argument: the name with the suffix joined straight on,
                    // which works because the suffix starts with a space.
                    infoBoxLayout.setText(
                        String.format(
                            tile.resources.getString(R.string.invoicing_info_box_content_template), contractName + validRange
                        )
                    )
                }
            }
            else -> {
                // Every non-zero code lands here; safe casts turn a mismatched instance into a
                // no-op. Enabled notifications lead to showError and disabled ones to
                // hideProgress.
                val actions = view as? ReminderActions
                val dispatcher = target as? NotificationDispatcher
                if (actions != null && dispatcher != null) {
                    if (dispatcher.isEnabled) {
                        actions.showError()
                    } else {
                        actions.hideProgress()
                    }
                }
            }
        }
    }
}
