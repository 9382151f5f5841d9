/*
 * Builds the side menu and its contract-switcher header from several reactive data sources, and
 * handles menu, header and contract-switch actions. refresh() zips the selected contract, contract
 * list, latest reading, state, user info, legacy-user flag and session token into a MenuData, then
 * rebuilds header entries and menu items with badges on the computation scheduler. selectItem and
 * selectActiveContract first clear every pending subscription in the shared CompositeDisposable
 * and ask the main view to refresh contracts, then act after a 300 ms delay.
 * contractDataDisposable tracks the latest refresh subscription so a new refresh can drop the
 * previous one, and any received broadcast triggers a refresh.
 */
package app.menu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View

import app.account.ContractActivator
import app.base.ScreenCallbacks
import app.contract.ContractDetails
import app.contracts2.Contract
import app.contracts2.UnsupportedContract
import app.contracts2.UserContracts
import app.menu2.ActionItemMenuHelper
import menu2.MenuItemSource
import app.repository.UserSettingsRepository
import app.resources.ShareLauncherBase
import app.resources.StringProvider
import app.storage.dao.StorageAdapter
import app.util.DateTimeUtils.nullIfEmpty
import contract.info.ContractInfo
import de.zalnolor.incontrol.application.menu.BadgeType
import de.zalnolor.incontrol.application.menu.MenuPresenter as MenuActionListener
import de.zalnolor.incontrol.application.menu.MenuContract.MenuView
import de.zalnolor.incontrol.application.menu.MenuContractEntry
import de.zalnolor.incontrol.application.menu.MenuHeaderView
import de.zalnolor.incontrol.data.DataInteractor
import de.zalnolor.incontrol.helpers.ContractMenuEntryComparator
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.helpers.Util
import de.zalnolor.incontrol.helpers.addDisposable
import de.zalnolor.incontrol.tracking.KwhappAdjustEvent
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import de.zalnolor.repository_contract.user_data.DalmeZoState
import de.zalnolor.repository_contract.user_data.DalmeZoStatusCode

import io.reactivex.internal.functions.Functions
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Optional

import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Acts both as a BroadcastReceiver and as the header's action listener, so one instance receives
 * broadcasts, header callbacks and menu selections and keeps all their subscriptions in the same
 * container.
 */
class MenuPresenter internal constructor(
    val mainView: ScreenCallbacks,
    val menuView: MenuView,
    private val headerView: MenuHeader,
    private val preferencesRepository: UserSettingsRepository,
    private val dataInteractor: DataInteractor,
    private val profileManager: MenuItemSource,
    private var feedbackBadgeVisible: Boolean,
    private val invoiceReceiptIndicator: StorageAdapter,
    val contractMenuEntryComparator: ContractMenuEntryComparator,
    private val installmentSuspensionInformation: StorageAdapter,
    private val stringResolver: StringProvider,
    private val uriLauncher: ShareLauncherBase,
    private val schedulerProvider: SchedulerProvider,
    private val menuTracker: MenuContractEntry,
    private val upgradeMenuEnabled: Boolean,
    private val itemViewDataFactory: ActionItemMenuHelper,
    private val setActiveContractUseCase: ContractActivator
) : BroadcastReceiver(), MenuActionListener {

    /**
     * Delay in milliseconds before selectItem and selectActiveContract load data.
     */
    private val timeoutMillis: Long = 300
    /**
     * Holds the most recent refresh subscription so the next refresh can remove it from the
     * container before adding its own.
     */
    private var contractDataDisposable: Disposable? =
        null
    /**
     * Shared by refresh, selectItem, selectActiveContract and onContractSwitchChanged; clear() in
     * the two selection methods cancels in-flight refreshes too.
     */
    private val disposables = CompositeDisposable()

    init {
        // Registers during construction, so header actions reach this presenter before the first
        // refresh builds any header items.
        headerView.setActionListener(this)
    }

    /**
     * Does nothing unless a contract is given and the item is the cost screen; for example,
     * selecting USAGE_NEW returns at once, while COST_SCREEN with a finished suspension passes the
     * suspension end date to the main view.
     */
    fun openCostScreenIfSuspended(menuItem: de.zalnolor.incontrol.application.menu.MenuItem, contract: Contract?) {
        if (contract == null || menuItem != MenuView.MenuItem.COST_SCREEN) {
            return
        }
        if (installmentSuspensionInformation.isSuspensionOver(contract)) {
            mainView.setSelectedDate(contract.installmentSuspensionEndDate.get())
        }
    }

    /**
     * True only for a non-null contract that is not flagged as not yet in delivery; refresh uses
     * it as the enabled flag for cost, usage, meter reading and invoice items.
     */
    private fun isDeliveredContract(contract: Contract?): Boolean {
        return contract != null && !contract.isNotYetInDelivery
    }

    override fun onHeaderClicked() {
        // The chooser title comes from a string resource, and the no-app error is shown only when
        // the launcher reports that it could not open the primary URI.
        val title = stringResolver.getString(de.zalnolor.incontrol.R.string.uri_laucher_chooser_pdf)
        if (!uriLauncher.openDocument(uriLauncher.getPrimaryUri(), title)) {
            menuView.showNoAppError()
        }
    }

    fun selectActiveContract(contractNumber: String?) {
        // Clearing first stops any pending refresh or selection work so it cannot rebuild the menu
        // for the previous contract.
        disposables.clear()
        mainView.refreshContracts()
        // A null contractNumber throws NullPointerException at !! before activation; only a
        // ContractChanged result does any further work, while NoChangeRequired and Failed fall
        // through silently.
        when (setActiveContractUseCase.activateContract(contractNumber!!)) {
            is ContractActivator.SwitchResult.ContractChanged -> {
                // Reload the menu data after a short delay once the active contract has changed
                disposables.addDisposable(
                    Completable.timer(
                        timeoutMillis,
                        TimeUnit.MILLISECONDS
                    )
                        .andThen(
                            Completable.defer(
                                Callable {
                                    // Wrapped in Completable.defer so the menu items and selected
                                    // contract are requested only after the 300 ms timer fires,
                                    // not when the chain is assembled; the pair from
                                    // StartScreenContractPairer is handed to MenuItemConsumer on
                                    // the computation scheduler.
                                    Completable.fromSingle(
                                        Single.zip(
                                            profileManager.menuItems,
                                            dataInteractor.getSelectedContract(),
                                            StartScreenContractPairer
                                        )
                                            .observeOn(schedulerProvider.computationScheduler)
                                            .doOnSuccess(MenuItemConsumer(this))
                                    )
                                }
                            )
                        )
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .observeOn(schedulerProvider.computationScheduler)
                        .subscribe {
                            // Runs only after the delayed reload completes, so the terms screen
                            // and the switch notification follow the new contract's menu data.
                            mainView.showTerms()
                            menuView.onContractSwitched()
                        }
                )
            }
            is ContractActivator.SwitchResult.NoChangeRequired -> {
            }
            is ContractActivator.SwitchResult.Failed -> {
            }
        }
    }

    override fun onResume() {
        // Each resume builds a view intent for the fallback URI and starts it.
        uriLauncher.startIntent(Util.createViewIntent(uriLauncher.getFallbackUri()))
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The intent's contents are ignored; any broadcast this receiver gets leads to a full menu
        // rebuild.
        refresh()
    }

    override fun setHeaderExpanded(shouldExpand: Boolean) {
        menuView.expandHeader(shouldExpand)
    }

    override fun setHasHelpMessages(hasMessages: Boolean) {
        // Only stored here; the flag reaches the FEEDBACK item's badge on the next refresh.
        feedbackBadgeVisible = hasMessages
    }

    override fun selectItem(item: MenuView.MenuItem, upAction: Boolean) {
        // Same order as selectActiveContract: cancel pending work, refresh contracts, then load
        // the selected contract after the delay.
        disposables.clear()
        mainView.refreshContracts()
        disposables.add(
            dataInteractor.getSelectedContract()
                .delay(timeoutMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.computationScheduler)
                .subscribe({ contract ->
                    val nullIfEmpty = nullIfEmpty(contract)
                    // An up action skips navigation and tracking but still marks the item as
                    // selected below.
                    if (!upAction) {
                        // Order matters: the suspension end date is set before the main view is
                        // told about the selected item.
                        mainView.showLicenses()
                        openCostScreenIfSuspended(item, nullIfEmpty)
                        mainView.onMenuItemSelected(item)
                        // Items are matched by id; invoice tracking fires only when
                        // menuTracker.customer has at least one key, and items not listed here are
                        // not tracked.
                        if (item.id == MenuView.MenuItem.INVOICES.id && menuTracker.customer.keys.isNotEmpty()) {
                            menuTracker.contract.trackScreenView("/Rechnung/Overview/FromMenu")
                            menuTracker.contract.trackFirebaseEvent(KwhappFirebaseEvent.InvoiceAndInstallment_shown_afterNotification_viaMenu)
                        } else if (item.id == MenuView.MenuItem.METERREADINGS.id) {
                            menuTracker.contract.trackFirebaseEvent(KwhappFirebaseEvent.MeterReadings_list_shown)
                        } else if (item.id == MenuView.MenuItem.COST_SCREEN.id) {
                            menuTracker.contract.trackFirebaseEvent(KwhappFirebaseEvent.Cost_shown_manually)
                        } else if (item.id == MenuView.MenuItem.USAGE_NEW.id) {
                            menuTracker.contract.trackFirebaseEvent(KwhappFirebaseEvent.Consumption_shown_manually)
                        } else if (item.id == MenuView.MenuItem.GAS_UPGRADE_CUSTOMERS.id) {
                            menuTracker.contract.trackFirebaseEvent(KwhappFirebaseEvent.Menu_gas_electricityCustomer)
                            menuTracker.contract.trackAdjustEvent(KwhappAdjustEvent.menuSalesGasOpenedElectricityCustomer)
                        } else if (item.id == MenuView.MenuItem.GAS_UPGRADE_FRIENDS.id) {
                            menuTracker.contract.trackFirebaseEvent(KwhappFirebaseEvent.Menu_gas_friend)
                            menuTracker.contract.trackAdjustEvent(KwhappAdjustEvent.menuSalesGasOpenedFriend)
                        } else if (item.id == MenuView.MenuItem.ELECTRICITY_UPGRADE_CUSTOMERS.id) {
                            menuTracker.contract.trackFirebaseEvent(KwhappFirebaseEvent.Menu_electricity_gasCustomer)
                            menuTracker.contract.trackAdjustEvent(KwhappAdjustEvent.menuSalesElectricityOpenedGasCustomer)
                        } else if (item.id == MenuView.MenuItem.ELECTRICITY_UPGRADE_FRIENDS.id) {
                            menuTracker.contract.trackFirebaseEvent(KwhappFirebaseEvent.Menu_electricity_friend)
                            menuTracker.contract.trackAdjustEvent(KwhappAdjustEvent.menuSalesElectricityOpenedFriend)
                        }
                    }
                    // FEEDBACK is never marked as the selected item, so the previous selection
                    // stays highlighted.
                    if (item != MenuView.MenuItem.FEEDBACK) {
                        menuView.setSelectedItemId(item.id)
                    }
                }, Functions.ON_ERROR_MISSING)
        )
    }

    override fun onContractSwitchChanged() {
        disposables.add(
            dataInteractor.getSessionToken().map { userId ->
                if (userId.isPresent()) {
                    // The intermediate badge is WARNING exactly when the receipt store has an
                    // entry for the token value, so the mapped result equals hasEntry; an absent
                    // token yields false.
                    val badge = if (invoiceReceiptIndicator.hasEntry(userId.get() as String)) BadgeType.WARNING else BadgeType.DISABLED
                    badge != BadgeType.DISABLED
                } else {
                    false
                }
            }.subscribe({ hasUnreadInvoice ->
                if (hasUnreadInvoice) {
                    // A false result calls nothing, so only the WARNING case reaches the main
                    // view.
                    mainView.showBadge(BadgeType.WARNING)
                }
            }, Functions.ON_ERROR_MISSING)
        )
    }

    override fun refresh() {
        val previous = contractDataDisposable
        if (previous != null) {
            // CompositeDisposable.remove also disposes the previous subscription, so only the
            // newest refresh can deliver results to the view.
            disposables.remove(previous)
        }
        val newSubscription = dataInteractor.getSelectedContract()
            .subscribeOn(schedulerProvider.ioScheduler)
            .flatMap { selectedContract ->
                val activeContract = nullIfEmpty(selectedContract)
                // User info is fetched only for a present, non-Yello contract; otherwise an empty
                // Optional is zipped in without a network or storage call.
                val billingStatusSingle = if (activeContract == null || activeContract.isYelloContract) Single.just(
                    Optional.empty<ContractDetails>()
                ) else dataInteractor.getUserInfo().subscribeOn(schedulerProvider.ioScheduler)
                // Combines the mapped contract list with reading statuses and filters them through
                // MenuEntryFilter; the latest reading is requested here and again in the outer
                // zip, so it is subscribed twice.
                val notAnymoreInContract = Single.zip(
                    dataInteractor.getContracts().map(OptionalToListMapper),
                    dataInteractor.getLatestReading().map(DalmeZoStatusesMapper),
                    MenuEntryCombiner
                ).map(MenuEntryFilter(this)).subscribeOn(schedulerProvider.ioScheduler)

                // Combine all sources into the data the menu is built from
                Single.zip(
                    notAnymoreInContract,
                    dataInteractor.getDalmeZoState().subscribeOn(schedulerProvider.ioScheduler),
                    dataInteractor.getLatestReading().subscribeOn(schedulerProvider.ioScheduler),
                    billingStatusSingle,
                    preferencesRepository.isLegacyUser.subscribeOn(schedulerProvider.ioScheduler),
                    dataInteractor.getSessionToken().subscribeOn(schedulerProvider.ioScheduler),
                    MenuStateCombiner(this, activeContract)
                )
            }
            .observeOn(schedulerProvider.computationScheduler)
            .subscribe({ data ->
                menuView.clearItems()
                // The cast requires the header to be a MenuHeaderView and throws
                // ClassCastException otherwise.
                val header = headerView as MenuHeaderView
                // All header state is cleared before rebuilding so repeated refreshes do not
                // duplicate contract entries.
                header.itemContainer.removeAllViews()
                header.chevron.setVisibility(View.GONE)
                header.contractIds.clear()
                header.contractNames.clear()

                // An empty or null contract list hides the header; a non-empty list with no active
                // contract number shows an empty header.
                if (!data.contracts.isNullOrEmpty()) {
                    menuView.showHeader()
                    val contracts = data.contracts
                    val unsupportedContracts = data.unsupportedContracts
                    val billingStatus = data.billingStatus
                    val activeContractNumber = data.activeContractNumber
                    if (contracts != null && !contracts.isEmpty() && activeContractNumber != null && !activeContractNumber.isEmpty()) {
                        // The list mixes Contract and DalmeZoState items; anything else is
                        // skipped.
                        for (item in contracts) {
                            if (item is Contract && activeContractNumber != null && !activeContractNumber.isEmpty()) {
                                val contract = item
                                val isActiveContract = contract.contractNumber == activeContractNumber
                                // billingStatus belongs to the active contract but decides the
                                // badge of every non-Yello contract; otherwise invoice receipts
                                // give WARNING and reading errors give ERROR, but only for
                                // non-active entries, e.g. a Yello contract with a receipt entry
                                // is WARNING when inactive and DISABLED when active.
                                val contractBadge = if (!contract.isYelloContract && billingStatus != null && !billingStatus.isPaused()) {
                                    BadgeType.WARNING
                                } else {
                                    val hasReadingError = dataInteractor.contains(contract.contractNumber)
                                    if (invoiceReceiptIndicator.hasEntry(contract.contractNumber) && !isActiveContract) {
                                        BadgeType.WARNING
                                    } else if (hasReadingError && !isActiveContract) {
                                        BadgeType.ERROR
                                    } else {
                                        BadgeType.DISABLED
                                    }
                                }
                                // The contract number is passed both as the first and the third
                                // argument.
                                val headerItemViewData = MenuHeaderItemViewData(
                                    contract.contractNumber,
                                    contract.displayName,
                                    contract.contractNumber,
                                    itemViewDataFactory.getDeliveryStreet(contract),
                                    null,
                                    isActiveContract,
                                    contract.isNotAnymoreInDelivery,
                                    itemViewDataFactory.toMenuContractType(contract.contractType),
                                    contract.isYelloContract,
                                    contractBadge
                                )
                                // The click listener is created per entry but receives only this
                                // presenter.
                                header.addContractItem(headerItemViewData, TagClickListener(this))
                            } else if (item is DalmeZoState) {
                                val dalmeZoState = item
                                val welcomeNumber = dalmeZoState.contractNumber
                                // States without a contract number get no header entry.
                                if (welcomeNumber != null) {
                                    val isActiveContract = welcomeNumber == activeContractNumber
                                    // Status is compared by reference; any status other than
                                    // STATUS_ERROR gives DISABLED.
                                    val badge =
                                        if (dalmeZoState.status === DalmeZoStatusCode.STATUS_ERROR) BadgeType.ERROR else BadgeType.DISABLED
                                    val headerItemViewData = MenuHeaderItemViewData(
                                        welcomeNumber,
                                        dalmeZoState.productName,
                                        null,
                                        null,
                                        null,
                                        isActiveContract,
                                        false,
                                        itemViewDataFactory.toMenuContractType(dalmeZoState.contractType),
                                        true,
                                        badge
                                    )
                                    // The listener carries the active number and the state so a
                                    // click can be handled against the current selection.
                                    header.addContractItem(
                                        headerItemViewData,
                                        DalmeZoClickListener(
                                            this,
                                            activeContractNumber,
                                            dalmeZoState
                                        )
                                    )
                                }
                            }
                        }
                        if (unsupportedContracts != null) {
                            for (unsupportedContract in unsupportedContracts) {
                                // Every unsupported entry shares the same constant id, is never
                                // active and always has a DISABLED badge; they are added only
                                // after all supported entries.
                                val unsupportedData = MenuHeaderItemViewData(
                                    "DummyContractNumberForNotSupportedContracts",
                                    unsupportedContract.tariffName,
                                    null,
                                    null,
                                    unsupportedContract.unsupportedCondition,
                                    false,
                                    false,
                                    MenuView.ContractType.UNSUPPORTED,
                                    true,
                                    BadgeType.DISABLED
                                )
                                header.addContractItem(unsupportedData, PairClickListener(this, unsupportedContract))
                            }
                        }
                        // Must follow both loops because the header's most urgent badge is derived
                        // from the items added above.
                        header.contractSwitchIcon.setBadgeType(header.mostUrgentBadge)
                    }
                } else {
                    menuView.hideHeader()
                }

                if (data.loading) {
                    menuView.setProgressVisible(false)
                }

                // Adds the welcome monitor item only for a non-OK status, with ERROR for
                // STATUS_ERROR and DISABLED otherwise.
                val welcomeState = data.dalmeZoState
                if (welcomeState != null && welcomeState.status !== DalmeZoStatusCode.STATUS_OK) {
                    val badge =
                        if (welcomeState.status === DalmeZoStatusCode.STATUS_ERROR) BadgeType.ERROR else BadgeType.DISABLED
                    menuView.addItemView(MenuView.MenuItem.WELCOME_MONITOR, true, badge)
                }

                val currentContract = data.activeContract
                // These three items are always added, but enabled only for a delivered contract;
                // meter readings get ERROR when the interactor reports the active contract number.
                menuView.addItemView(MenuView.MenuItem.COST_SCREEN, isDeliveredContract(currentContract), BadgeType.DISABLED)
                menuView.addItemView(MenuView.MenuItem.USAGE_NEW, isDeliveredContract(currentContract), BadgeType.DISABLED)
                menuView.addItemView(
                    MenuView.MenuItem.METERREADINGS, isDeliveredContract(currentContract),
                    if (currentContract != null && dataInteractor.contains(currentContract.contractNumber)) BadgeType.ERROR else BadgeType.DISABLED
                )
                if (currentContract != null && currentContract.isInDelivery) {
                    // blockingGet waits on the computation thread for the legacy contract lookup;
                    // a present value selects REMINDER_ON, otherwise REMINDER_OFF.
                    val present = preferencesRepository.getOptionalLegacyContract(data.activeContractNumber)
                        .blockingGet().isPresent
                    menuView.addItemView(
                        if (present) MenuView.MenuItem.REMINDER_ON else MenuView.MenuItem.REMINDER_OFF, true, BadgeType.DISABLED
                    )
                }
                // Yello contracts get an enabled CONTRACT item; others get PROFILE with WARNING
                // unless billing status is present and paused, e.g. a null billingStatus gives
                // WARNING; no active contract gives a disabled CONTRACT item.
                if (currentContract != null) {
                    if (currentContract.isYelloContract) {
                        menuView.addItemView(MenuView.MenuItem.CONTRACT, true, BadgeType.DISABLED)
                    } else {
                        val cn = data.billingStatus
                        val badge = if (cn != null && cn.isPaused()) BadgeType.DISABLED else BadgeType.WARNING
                        menuView.addItemView(MenuView.MenuItem.PROFILE, true, badge)
                    }
                } else {
                    menuView.addItemView(MenuView.MenuItem.CONTRACT, false, BadgeType.DISABLED)
                }
                // Invoices and relocation are offered only for Yello contracts; the invoice badge
                // is WARNING when the receipt store has an entry for the active number.
                if (currentContract != null && currentContract.isYelloContract) {
                    menuView.addItemView(
                        MenuView.MenuItem.INVOICES,
                        isDeliveredContract(currentContract),
                        if (invoiceReceiptIndicator.hasEntry(data.activeContractNumber)) BadgeType.WARNING else BadgeType.DISABLED
                    )
                    menuView.addItemView(MenuView.MenuItem.RELOCATION, true, BadgeType.DISABLED)
                }
                // Settings, feedback and about are added for every state, after the
                // contract-dependent items.
                menuView.addItemView(MenuView.MenuItem.SETTINGS, true, BadgeType.DISABLED)
                menuView.addItemView(
                    MenuView.MenuItem.FEEDBACK, true,
                    if (feedbackBadgeVisible) BadgeType.WARNING else BadgeType.DISABLED
                )
                menuView.addItemView(MenuView.MenuItem.ABOUT, true, BadgeType.DISABLED)
                // Upgrade items need the feature flag and customer info; for example, a customer
                // contract with power but no gas adds only GAS_UPGRADE_CUSTOMERS, while no
                // customer contract and no gas or Yello status adds GAS_UPGRADE_FRIENDS.
                if (upgradeMenuEnabled) {
                    val customerInfo = data.customerInfo
                    if (customerInfo != null) {
                        if (currentContract != null && !currentContract.isYelloContract && !customerInfo.hasCustomerContract()) {
                            menuView.addItemView(MenuView.MenuItem.ELECTRICITY_UPGRADE_FRIENDS, true, BadgeType.DISABLED)
                        }
                        if (customerInfo.hasCustomerContract() && !customerInfo.hasGasContract()) {
                            menuView.addItemView(MenuView.MenuItem.GAS_UPGRADE_CUSTOMERS, true, BadgeType.DISABLED)
                        }
                        if (customerInfo.hasCustomerContract() && !customerInfo.hasPowerContract()) {
                            menuView.addItemView(MenuView.MenuItem.ELECTRICITY_UPGRADE_CUSTOMERS, true, BadgeType.DISABLED)
                        }
                        if (!customerInfo.hasCustomerContract() && customerInfo.dalmeZoStatuses.none { it.isGasContract || it.isYelloCustomer }) {
                            menuView.addItemView(MenuView.MenuItem.GAS_UPGRADE_FRIENDS, true, BadgeType.DISABLED)
                        }
                    }
                }
            }, Functions.ON_ERROR_MISSING)
        // Stored after adding so the next refresh can remove exactly this subscription.
        disposables.add(newSubscription)
        contractDataDisposable = newSubscription
    }

    /**
     * Holds the combined values read by refresh's subscriber; contracts is typed List<Any> because
     * it carries both Contract and DalmeZoState entries, and each nullable field is checked before
     * use.
     */
    class MenuData(
        val contracts: List<Any>?,
        val unsupportedContracts: List<UnsupportedContract>?,
        val activeContract: Contract?,
        val dalmeZoState: DalmeZoState?,
        val customerInfo: UserContracts?,
        val billingStatus: ContractDetails?,
        val loading: Boolean,
        val activeContractNumber: String?
    )
}
