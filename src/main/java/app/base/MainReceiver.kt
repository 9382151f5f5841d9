package app.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import app.account.ContractActivator
import app.account.ContractSelector
import app.account.TrackingSettingsResolver
import auth.ActivationPendingState
import auth.AuthRepository
import app.contract.rx.UserDataSource
import app.contracts2.Contract
import app.disposal.DisposableGroup
import errors.ActivationBuilder
import app.contract.ContractDetails as FriendsProfile
import app.helpsupport.SupportRequestStateUseCase
import app.installment2.InstallmentCheckService
import app.invoicing.InvoicingPolicy
import app.logging.Logger
import paint.PaintFactory
import app.reminder.ReminderDeleter
import app.repository.AccountService
import app.repository.BillingRepository
import app.repository.ContractRepository
import app.repository.UserSettingsRepository
import app.storage.dao.StorageAdapter
import app.cysario.TrackingService
import app.time.TimeUtils
import app.util.DateTimeUtils
import de.zalnolor.incontrol.helpers.plusAssign

import de.HelpSupport
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException
import de.zalnolor.incontrol.application.ShowCustomerAccountDeleted
import de.zalnolor.incontrol.application.ShowDeleteCustomerAccountError
import de.zalnolor.incontrol.application.ShowFriendAccountDeleted
import de.zalnolor.incontrol.application.ShowDeleteFriendAccountError
import de.zalnolor.incontrol.application.ShowFriendAndCustomerAccountDeleted
import de.zalnolor.incontrol.application.RefreshDataOnDeleteFriendAndCustomerAccountError
import de.zalnolor.incontrol.application.RefreshContractsOnFriendContractDeleted
import de.zalnolor.incontrol.application.ShowDeleteFriendContractForMultipleContractUserError
import de.zalnolor.incontrol.application.SaveAccountDataAndUpdateTitle
import de.zalnolor.incontrol.application.invoicing.InvoicingState
import de.zalnolor.incontrol.application.menu.BadgeType
import de.zalnolor.incontrol.application.menu.MenuContract
import de.zalnolor.incontrol.application.menu.MenuContract.MenuView.MenuItem.COST_SCREEN
import de.zalnolor.incontrol.application.menu.MenuContract.MenuView.MenuItem.INVOICES
import de.zalnolor.incontrol.application.menu.MenuContract.MenuView.MenuItem.METERREADINGS
import de.zalnolor.incontrol.application.menu.MenuItem
import de.zalnolor.incontrol.data.events.ApiEvent
import de.zalnolor.incontrol.data.local.SharedPreference
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import de.zalnolor.incontrol.usecases.LogoutUserUseCase
import de.zalnolor.repository_contract.user_data.DalmeZoState
import de.zalnolor.repository_contract.user_data.DalmeZoStatusCode

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function4
import io.reactivex.internal.operators.completable.CompletableFromSingle
import menu2.MenuItemSource

import java.io.IOException
import java.util.Optional

/**
 * Acts both as a BroadcastReceiver and as the MainPresenter: it picks the start route, handles
 * deep links and sync broadcasts, and computes the menu badge, then tells the view what to show.
 * Many preference reads and writes use blockingGet or blockingAwait, so each waits for its
 * repository result on the calling thread before the next step runs.
 */
class MainReceiver(
    val view: ScreenCallbacks,
    private val authRepository: AuthRepository,
    val preferencesRepository: UserSettingsRepository,
    @JvmField val sharedPreference: SharedPreference,
    val dataRepository: UserDataSource,
    private val profileManager: MenuItemSource,
    val tracker: TrackingService,
    private val appHelpSupporter: HelpSupport,
    private val accountsRepository: AccountService,
    val billingRepository: BillingRepository,
    val contractRepository: ContractRepository,
    val schedulerProvider: SchedulerProvider,
    val errorDisplay: ApiErrorHandler,
    private val invoiceReceiptIndicator: StorageAdapter,
    private val lateTransmissionTelviVikDataLoader: InstallmentCheckService,
    private val installmentSuspensionInformation: StorageAdapter,
    private val invoicingInteractor: InvoicingPolicy,
    val reminderRemover: ReminderDeleter,
    private val welcomeScreenTriggerManager: ScreenDependencies,
    private val helpshiftInteractor: SupportRequestStateUseCase,
    private val getKwhappTrackingSettingsUseCase: TrackingSettingsResolver,
    private val prepareKwhappStartUseCase: ContractSelector,
    private val setActiveContractUseCase: ContractActivator,
    private val logoutUserUseCase: LogoutUserUseCase,
) : BroadcastReceiver(), MainPresenter {
  /**
   * Every subscription started in this class is added here with plusAssign, including the nested
   * one inside syncMeterReadingData, so they are grouped in one place.
   */
  val disposables = DisposableGroup()
  /**
   * Read only in observeBadgeState. A value above zero gives the NOTIFICATION badge when no error
   * or warning applies. It starts at INITIAL_COUNT (0), so the badge falls through to DISABLED
   * unless something raises it.
   */
  var notificationCount = INITIAL_COUNT

  /**
   * Checks the user state and routes to the matching screen.
   */
  fun checkUserStateAndRoute(intent: Intent?) {
    // Any exception from resolving the contract selection is logged and treated as
    // NeedsContractSelection, so a failing start check ends on the login route.
    val decision = try {
      prepareKwhappStartUseCase.resolveContractSelection()
    } catch (e: Exception) {
      Logger.logError(e, "Failed to check user state, falling back to login")
      ContractSelector.ContractSelectionResult.NeedsContractSelection
    }
    when (decision) {
      is ContractSelector.ContractSelectionResult.NeedsContractSelection -> goToLoginScreen()
      is ContractSelector.ContractSelectionResult.NoAccount -> goToLoginScreen()
      // A non-customer whose onboarding is still to do (the flag that login's 1105 and the registration save) is led
      // into the onboarding.
      is ContractSelector.ContractSelectionResult.NoContractFound -> if (sharedPreference.getPreference(SharedPreference.PREFERENCE_NONCUSTOMER_ONBOARDING_NEEDED)) view.showFriendsOnboarding() else goToLoginScreen()
      is ContractSelector.ContractSelectionResult.PersonalAccountAndDataCached -> {
        // If activeEntry is not a Contract, contract becomes null. Then showContractType is
        // skipped, the loading flag is false, and proceedToStartScreen gets null, which also skips
        // the suspension check.
        val contract = decision.activeEntry as? Contract
        // Remember-me is written and awaited before any of the three branches below runs.
        preferencesRepository.setRememberMe(true).blockingAwait()
        // Only the first matching branch runs. All three mark the first start as done, but only
        // the last one goes on to the start screen, and it does so after the flag is stored.
        if (FilterPredicate(welcomeScreenTriggerManager).test(contract)) {
          contract?.let { view.showContractType(it.contractType) }
          setFirstStartDone()
        } else if (welcomeScreenTriggerManager.shouldShowMonitorSelectionScreen(dataRepository.contracts)) {
          // isYelloCustomer must be exactly true; a null contract gives false, so the loading view
          // is hidden.
          view.setLoadingVisible(contract?.isYelloCustomer == true)
          setFirstStartDone()
        } else {
          setFirstStartDone()
          proceedToStartScreen(intent, contract, null)
        }
      }
      is ContractSelector.ContractSelectionResult.BusinessAccountBlocked -> {
        // Logout runs asynchronously. LogoutConsumer and ErrorConsumer get this receiver to act on
        // the result.
        disposables += logoutUserUseCase()
            .subscribe(LogoutConsumer(this), ErrorConsumer(this))
      }
    }
  }

  /**
   * Shows the end date for contracts whose installment suspension applies.
   */
  fun checkInstallmentSuspension(contract: Contract?) {
    // navigateToMenuItem passes dataRepository.activeContract, which may be null, so this early
    // return covers that case.
    if (contract == null) {
      return
    }
    when {
      // The when has a single branch: the end date is shown only when isSuspensionOver is true,
      // and nothing happens otherwise.
      installmentSuspensionInformation.isSuspensionOver(contract) -> {
        view.setSelectedDate(contract.installmentSuspensionEndDate.get())
      }
    }
  }

  fun goToLoginScreen() {
    // The dashboard is shown before the welcome screen. This pair is the login fallback used at
    // start and after account deletion.
    view.showDashboard()
    view.showWelcome()
  }

  override fun showTutorialIfNeeded() {
    // The settings view opens only when both flags are true. An empty optional from
    // getOptionalFeatureB counts as false.
    val isFirstUse = preferencesRepository.isShowTutorialMultiContractsDefined.blockingGet()
    if (isFirstUse && preferencesRepository.getOptionalFeatureB().blockingGet().orElse(false)) {
      view.showSettings()
    }
  }

  /**
   * The steps run in a fixed order: rating, permission request, dashboard, start menu item, title,
   * deep link, API health, suspension, tutorial, consent. The deep link is handled after the start
   * menu item, so any navigation it triggers replaces the start screen.
   */
  fun proceedToStartScreen(intent: Intent?, contract: Contract?, bundle: Bundle?) {
    view.showRating()

    // A permission request is made only while the account info is an ActivationPendingState.
    if (authRepository.accountInfo() is ActivationPendingState) {
      view.requestPermission()
    }
    view.showDashboard()

    // display the start screen from the profile manager
    val item = profileManager.currentMenuItem
    navigateToMenuItem(item, bundle)

    // firstElement().blockingGet() waits for the first token and returns null when the stream
    // completes without emitting one, which leads to the fetch branch below.
    val id = preferencesRepository.observeCustomerToken().firstElement().blockingGet()
    // Without a stored customer token, account data is fetched in the background and handed to
    // SaveAccountDataAndUpdateTitle.
    if (id != null) {
      // The second argument is true when DalmeZo is not active.
      view.updateTitle(id, !dataRepository.isDalmeZoActive())
    } else {
      appHelpSupporter.addBreadcrumb("API: Helpshift-Id abrufen")
      disposables += accountsRepository
          .getAccountData()
          .observeOn(schedulerProvider.computationScheduler)
          .subscribe(SaveAccountDataAndUpdateTitle(this))
    }

    handleDeepLink(intent)
    view.checkApiHealth()

    if (contract != null) {
      checkInstallmentSuspension(contract)
    }

    showTutorialIfNeeded()

    // Consent is resolved last. finishFlow is called only for ConsentLayerRequired; every other
    // state leaves the flow open.
    val consentStatus = getKwhappTrackingSettingsUseCase.resolve()
    if (consentStatus is TrackingSettingsResolver.TrackingConsentState.ConsentLayerRequired) {
      view.finishFlow()
    }
  }

  override fun refreshData() {
    // The contract list view is refreshed right away. The badge recomputation runs only after the
    // zip succeeds and WelcomeStateHandler has seen its pair. An error in either step is logged
    // and the later steps are skipped.
    view.refreshContracts()
    disposables += Single.zip(
        dataRepository.optionalContract,
        dataRepository.customerOfflineOptional,
        ContractOptionalPairMapper,
        )
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.computationScheduler)
        .doOnSuccess(WelcomeStateHandler(this))
        .ignoreElement()
        .andThen(observeBadgeState())
        .subscribe(Action {}, Consumer<Throwable> { Logger.logError(it) })
  }

  fun handleInvoicingState(contract: Contract) {
    // The opt-in flag is written and awaited before the invoicing state is calculated.
    markContractActive(contract.contractNumber)
    disposables += invoicingInteractor.calculateInvoicingState(contract)
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.computationScheduler)
        .subscribe(Consumer<InvoicingState> { invoicingState ->
          when (invoicingState) {
            // Only these three states lead to a view call; any other InvoicingState is ignored by
            // the else branch.
            InvoicingState.NO_INVOICING_IN_PROGRESS -> {
              view.showWelcomeBack()
            }
            InvoicingState.INVOICING_DATA_COMPLETED -> {
              view.scrollToTop()
            }
            InvoicingState.NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS -> {
              view.dismissDialog()
            }
            else -> {}
          }
        }, Consumer<Throwable> { throwable ->
          Logger.logError(throwable)
        })
  }

  fun handleInstallmentState(contract: Contract) {
    // The feature flag for this contract is cleared and awaited before the invoicing state is
    // calculated.
    preferencesRepository.setFeature(contract.contractNumber, false).blockingAwait()
    disposables += invoicingInteractor.calculateInvoicingState(contract)
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.computationScheduler)
        .subscribe(Consumer<InvoicingState> { invoicingState ->
          when (invoicingState) {
            InvoicingState.NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS -> {
              view.refreshToken()
            }
            InvoicingState.NO_INVOICING_IN_PROGRESS -> {
              view.showNetworkError()
            }
            InvoicingState.INVOICING_DATA_COMPLETED -> {
              view.logout()
            }
          }
        }, Consumer<Throwable> { throwable ->
          Logger.logError(throwable)
        })
  }

  /**
   * The checks run in order, and the first match wins. A contract whose hasFeatureB is false goes
   * to invoicing even if it is also verified. Example: hasFeatureB true, isVerified false, not
   * opted out, stored date 0 → openSettings.
   */
  fun routeContract(contract: Contract?) {
    when {
      contract == null -> {
        view.openSettings()
      }
      isContractSetupPending(contract) -> {
        handleInvoicingState(contract)
      }
      isPendingContract(contract) -> {
        handleInstallmentState(contract)
      }
      else -> {
        if (preferencesRepository.isOptedOut(contract.contractNumber).blockingGet()) {
          // handlePendingContractSelection reads isOptedOut again itself before acting.
          handlePendingContractSelection(contract.contractNumber, contract.isYelloContract)
        } else {
          // check if there's a remotely added meter reading date
          if (hasRemotelyAddedMeterReading()) {
            handleMeterReadingDate(contract)
          } else {
            view.openSettings()
          }
        }
      }
    }
  }

  // A missing preference counts as set; only 0 means "no date".
  fun hasRemotelyAddedMeterReading(): Boolean {
    val time = sharedPreference.getPreference(SharedPreference.REMOTELY_ADDED_CUSTOMER_METER_READING_DATE)
    // Example: a stored 0 gives false, and any other stored value gives true.
    return time == null || time != 0L
  }

  override fun refreshBadgeCount() {
    // Subscribing is what triggers the badge calculation, because the Completable returned by
    // observeBadgeState is lazy.
    disposables += observeBadgeState()
        .subscribe()
  }

  fun handleMeterReadingDate(contract: Contract) {
    val remoteMeterReadingDateKey = SharedPreference.REMOTELY_ADDED_CUSTOMER_METER_READING_DATE
    // A null preference gives an empty optional here, so no placeholder is shown.
    val meterReadingDate =
        TimeUtils.toOptionalDate(sharedPreference.getPreference(remoteMeterReadingDateKey))
    // reset meter reading date
    sharedPreference.savePreference(remoteMeterReadingDateKey, 0L)
    // compares the remote reading date with the contract's turnus end
    if (meterReadingDate.isPresent && meterReadingDate.get().isAfter(contract.turnusEnd.toLocalDate())) {
      view.showPlaceholder()
    }
  }

  override fun handleDeepLink(intent: Intent?) {
    // With a null intent everything below is skipped, but showTerms at the end still runs.
    if (intent != null) {
      val action = intent.action
      val contractNumber = intent.getStringExtra("contract_number")

      // a contract number in the intent becomes the active contract
      if (contractNumber != null) {
        // Only ContractChanged reloads data. NoChangeRequired and Failed leave the current state
        // as it is.
        when (setActiveContractUseCase.activateContract(contractNumber)) {
          is ContractActivator.SwitchResult.ContractChanged -> refreshData()
          is ContractActivator.SwitchResult.NoChangeRequired,
          is ContractActivator.SwitchResult.Failed -> Unit
        }
      }

      // Once set, this flag skips the whole action-based routing below, so an invoice push
      // triggers one navigation only.
      var intendIdentifiedHandled = false
      // A notification tap for invoices and installments opens the invoice overview.
      if (Intent.ACTION_VIEW == action) {
        val intentIdentifierTag = intent.getStringExtra("intend_identifier_tag")
        // The tag alone is not enough; a contract number must also be in the intent.
        if (contractNumber != null &&
            "open_invoice_and_installment" == intentIdentifierTag) {
          navigateToMenuItem(INVOICES, null)
          tracker.trackScreenView("/Rechnung/Overview/FromPush")
          tracker.trackFirebaseEvent(KwhappFirebaseEvent.InvoiceAndInstallment_shown_afterNotification_viaNotification)
          intendIdentifiedHandled = true
        }
      }

      if (!intendIdentifiedHandled) {
        val uri: Uri? = intent.data
        when (action) {
          "check_meterreading" -> {
            view.showEmptyState()
            navigateToMenuItem(METERREADINGS, null)
          }
          "de.zalnolor.incontrol.action.add_meterreading" -> {
            view.showAddMeterReading()
            view.showSplash()
          }
          // The elvis operator applies to the whole chain. It falls back to the cost screen only
          // if the URI, the source or a non-empty value is missing. An unknown non-empty source
          // shows its snackbar but does not navigate.
          Intent.ACTION_VIEW -> {
            // Route to cost screen if no source was passed, otherwise route by source.
            uri?.getQueryParameter("source")
                ?.takeIf { it.isNotEmpty() }
                ?.also { parameterValue ->
                  view.showSnackbar(parameterValue)
                  when (parameterValue) {
                    "proko_eMail.Rechnung_pruefen" -> {
                      val contract = dataRepository.activeContract
                      // The invoices screen opens only for an active contract flagged
                      // isYelloContract; otherwise this source leads to no navigation.
                      if (contract != null && contract.isYelloContract) {
                        navigateToMenuItem(INVOICES, null)
                      }
                    }
                    "meinYello_kachel.uebersichtsseite",
                    "proko_eMail.Zaehlerstand_eingeben",
                    "uac_engagement.user_30Tage" -> navigateToMenuItem(COST_SCREEN, null)
                  }
                } ?: navigateToMenuItem(COST_SCREEN, null)
          }
          else -> {
            // Custom actions are handled only when both the contract number and the action are
            // non-blank. Otherwise nothing navigates here.
            if (contractNumber != null &&
                contractNumber.isNotBlank() &&
                action != null &&
                action.isNotBlank()
            ) {
              when (action) {
                "action.navigate_to_cost_screen_on_offline_meter_reading_upload" -> {
                  preferencesRepository.setFeature(contractNumber, false).blockingAwait()
                  navigateToMenuItem(COST_SCREEN, null)
                }
                "action.navigate_to_meter_readings_list_on_offline_meter_reading_upload" -> {
                  preferencesRepository.setFeature(contractNumber, false).blockingAwait()
                  navigateToMenuItem(METERREADINGS, null)
                }
                "action.navigate_to_meter_readings_list_on_meter_reading_validation" -> {
                  preferencesRepository.setMarketingOptIn(contractNumber, true).blockingAwait()
                  navigateToMenuItem(METERREADINGS, null)
                }
                "meterreading_check_plausible_state_changed" -> {
                  val activeContract = dataRepository.activeContractNumber
                  // The guard checks hasFeatureB on the active contract, but the opt-in is written
                  // for the intent's contract number.
                  if (activeContract != null && !preferencesRepository.hasFeatureB(activeContract).blockingGet()) {
                    preferencesRepository.setMarketingOptIn(contractNumber, true).blockingAwait()
                    //  Re sync data
                    syncMeterReadingData()
                  }
                }
                "action.navigate_to_cost_screen_on_meter_reading_validation" -> {
                  preferencesRepository.setMarketingOptIn(contractNumber, true).blockingAwait()
                  navigateToMenuItem(COST_SCREEN, null)
                }
                "ACTION_OFFLINE_METERREADING_UPLOADED_NOTIFICATION_TAP" -> {
                  preferencesRepository.setFeature(contractNumber, false).blockingAwait()
                  val activeContract = dataRepository.activeContractNumber
                  // The resync runs only if the active contract is verified. The feature flag for
                  // the intent's contract is cleared in every case.
                  if (activeContract != null && preferencesRepository.isVerified(activeContract).blockingGet()) {
                    syncMeterReadingData()
                  }
                }
              }
            }
          }
        }
      }
    }
    // Runs on every call, whether or not the intent matched any route.
    view.showTerms()
  }

  /**
   * Newly added contracts are loaded again, and the active one is routed by its billing data.
   */
  fun onContractsAdded() {
    // ContractLoader gets this receiver and drives the work. The subscription has no callbacks.
    disposables += Completable.create(ContractLoader(this)).subscribe()
  }

  /**
   * The contracts are loaded again from the app API; the start's contract load then makes a remaining contract the
   * active one where the active one is gone and shows its screen, and the data of the home screen follows it.
   */
  fun refreshContracts() {
    disposables += contractRepository.refreshContracts()
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.computationScheduler)
        .subscribe(Action {
          // A null intent means proceedToStartScreen handles no deep link on this pass. Routing
          // finishes before refreshData starts a new zip.
          checkUserStateAndRoute(null)
          refreshData()
        }, Consumer<Throwable> { Logger.logError(it) })
  }

  fun deleteFriendAccount() {
    // The deletion runs on the IO scheduler and its result is delivered on the computation
    // scheduler. The success and error handlers both get this receiver.
    disposables += accountsRepository.deleteFriendAccount()
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.computationScheduler)
        .subscribe(ShowFriendAccountDeleted(this), ShowDeleteFriendAccountError(this))
  }

  fun deleteCustomerAccount() {
    disposables += accountsRepository.deleteCustomerAccount()
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.computationScheduler)
        .subscribe(ShowCustomerAccountDeleted(this), ShowDeleteCustomerAccountError(this))
  }

  /**
   * The friend account goes first; the customer account is deleted only once that succeeded.
   */
  fun deleteFriendAndCustomerAccount() {
    disposables += accountsRepository.deleteFriendAccount()
        .andThen(accountsRepository.deleteCustomerAccount())
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.computationScheduler)
        .subscribe(ShowFriendAndCustomerAccountDeleted(this), RefreshDataOnDeleteFriendAndCustomerAccountError(this))
  }

  /**
   * A user with more than one contract keeps the customer account: only the friend account goes,
   * and the contracts are refreshed instead of leaving for the login.
   */
  fun deleteFriendContractForMultipleContractUser() {
    // The success handler refreshes contracts rather than routing to login.
    disposables += accountsRepository.deleteFriendAccount()
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.computationScheduler)
        .subscribe(RefreshContractsOnFriendContractDeleted(this), ShowDeleteFriendContractForMultipleContractUserError(this))
  }

  fun onAccountDeletedCheck() {
    // The contract list is cleared and awaited before the login route is shown.
    contractRepository.clearContracts().blockingAwait()
    goToLoginScreen()
  }

  /**
   * Four sources are zipped, each subscribed on IO, and combined into a pair: whether a badge can
   * be computed, and which badge. The view is updated in doAfterSuccess. CompletableFromSingle
   * drops the pair, so callers only see completion or error.
   */
  override fun observeBadgeState(): Completable {
    return CompletableFromSingle(Single.zip(
        dataRepository.customerOfflineOptional.subscribeOn(schedulerProvider.ioScheduler),
        dataRepository.optionalContract.subscribeOn(schedulerProvider.ioScheduler),
        dataRepository.tariffInfo.subscribeOn(schedulerProvider.ioScheduler),
        contractRepository.optionalContracts
            .map(OptionalListMapper)
            .flatMap(OfflineReadingCheckMapper(this))
            .subscribeOn(schedulerProvider.ioScheduler),
        Function4<Optional<DalmeZoState>, Optional<Contract>, Optional<FriendsProfile>, Boolean, Pair<Boolean, BadgeType?>> {
          welcomeStatusOpt, activeContractOpt, friendsProfileOpt, hasContractWithSyncError ->
          // Without welcome status and active contract there is no badge to show
          if (!welcomeStatusOpt.isPresent && !activeContractOpt.isPresent) {
            return@Function4 Pair(false, null as BadgeType?)
          }

          // An empty status optional gives a null status, which never equals STATUS_ERROR, so only
          // the sync-error flag can cause an error then.
          val esi = DateTimeUtils.nullIfEmpty(welcomeStatusOpt)?.status
          val isOfflineError = esi == DalmeZoStatusCode.STATUS_ERROR || hasContractWithSyncError

          if (isOfflineError) {
            return@Function4 Pair(true, BadgeType.ERROR)
          }

          // Any key in the store counts as a pending contract and leads to WARNING.
          val contractPending = (invoiceReceiptIndicator.store as PaintFactory).keys.isNotEmpty()

          // Priority is WARNING, then NOTIFICATION, then DISABLED. Example: no keys, profile
          // present and active, notificationCount 3 → NOTIFICATION; the same with an inactive
          // profile → WARNING.
          val badge = when {
            contractPending ||
                (friendsProfileOpt.isPresent && !friendsProfileOpt.get().isActive()) -> BadgeType.WARNING
            notificationCount > 0 -> BadgeType.NOTIFICATION
            else -> BadgeType.DISABLED
          }

          Pair(true, badge)
        },
        )
        .subscribeOn(schedulerProvider.ioScheduler)
        .observeOn(schedulerProvider.computationScheduler)
        .doAfterSuccess { pair ->
          val isCompleted = pair.first

          // A false first value leads to the tutorial. Every true pair built above carries a
          // non-null badge, so showBadge runs for each of them.
          if (!isCompleted) {
            view.showTutorial()
          } else {
            pair.second?.let { badgeType ->
              view.showBadge(badgeType)
            }
          }
        })
  }

  private fun markContractActive(contractNumber: String) {
    // The "active" marker is the marketing opt-in flag set to true for this contract.
    preferencesRepository.setMarketingOptIn(contractNumber, true).blockingAwait()
  }

  private fun navigateToMenuItem(item: MenuItem, bundle: Bundle?) {
    view.openMenuItem(item, bundle)
    // Only the cost screen triggers the suspension check, using the current active contract, which
    // may be null.
    if (item == MenuContract.MenuView.MenuItem.COST_SCREEN) {
      val contract = dataRepository.activeContract
      checkInstallmentSuspension(contract)
    }
  }

  fun isContractSetupPending(contract: Contract): Boolean {
    // A contract counts as pending setup exactly when hasFeatureB is false.
    return !preferencesRepository.hasFeatureB(contract.contractNumber)
      .blockingGet()
  }

  fun isPendingContract(contract: Contract): Boolean {
    return preferencesRepository.isVerified(contract.contractNumber).blockingGet()
  }

  fun setFirstStartDone() {
    // The first-start flag is the value written through setFeatureEnabled(true).
    preferencesRepository.setFeatureEnabled(true).blockingAwait()
  }

  override fun syncMeterReadingData() {
    // The view navigates back before the check starts. The data load is subscribed only after
    // runCheck completes, and its subscription is added to disposables too.
    view.navigateBack()
    disposables += lateTransmissionTelviVikDataLoader.runCheck()
        .subscribe(Action {
          disposables += lateTransmissionTelviVikDataLoader.loadCheckData()
              .compose(CheckDataTransformer(this))
              .subscribe(ContractDataConsumer(this), ErrorMessageConsumer(this))
        }, Consumer<Throwable> {
          view.showUpdateDialog()
          // Only a failed runCheck reaches this mapping. An ApiErrorException with code "404" gets
          // a fixed message, and other API codes keep their own code and message. IOException and
          // any other error both map to "500", each with its own text, and every case passes 5 as
          // the last argument.
          errorDisplay.onApiError(when (it) {
            is ApiErrorException -> {
              if (it.apiError.apiCode.equals("404")) {
                ActivationBuilder("404", "Verbindung zum Server kann nicht hergestellt werden. Bitte probieren Sie es später nochmal.", 5)
              } else {
                ActivationBuilder(it.apiError.apiCode, it.apiError.statusMessage, 5)
              }
            }
            is IOException -> {
              ActivationBuilder("500", "Es besteht keine Verbindung zum Internet.", 5)
            }
            else -> {
              ActivationBuilder(
                  "500",
                  "Leider ist ein Fehler beim Datenaustausch aufgetreten. Bitte versuchen Sie es später noch einmal",
                  5,
              )
            }
          })
        })
  }

  fun showErrorMessage(message: String?) {
    // A null message falls back to the unknown-error string resource.
    if (message != null) {
      view.showMessage(message)
    } else {
      view.showErrorCode(R.string.unknown_error_message)
    }
  }

  fun handlePendingContractSelection(contractNumber: String, isYelloContract: Boolean) {
    // we dismiss the opt-out state
    if (preferencesRepository.isOptedOut(contractNumber).blockingGet()) {
      preferencesRepository.setSubscription(contractNumber, false).blockingAwait()
      if (isYelloContract) {
        view.resetForm()
      } else {
        view.openSettings()
      }
    }
  }

  override fun onReceive(context: Context, intent: Intent?) {
    // andThen subscribes the source below only after the badge calculation completes, so a failed
    // badge calculation skips the broadcast handling.
    disposables += observeBadgeState()
        .andThen(CompletableSource {
          // Only the sync-finished action is handled. A carried event goes to the error display,
          // and only the absence of an event routes the active contract.
          if (intent != null && intent.action == context.getString(R.string.event_sync_finished)) {
            // notify events
            val event = intent.getSerializableExtra(
                context.getString(R.string.event_sync_finished_data),
            ) as ApiEvent<*, *>?
            if (event != null) {
              errorDisplay.onApiEvent(event)
            } else {
              // route contract to appropriate flow.
              val contract = dataRepository.activeContract
              if (contract != null) {
                val contractNumber = contract.contractNumber
                routeContract(contract)
                // The show-invoice flag is cleared only for a customer contract whose flag is true, so
                // the overlay shows once. A missing value counts as false.
                if (contract.isYelloContract &&
                  preferencesRepository.getOptionalFeature(contractNumber).blockingGet().orElse(
                      false,
                  )
                ) {
                  preferencesRepository
                      .setReminderEnabled(contractNumber, false)
                      .blockingAwait()
                  view.hideKeyboard()
                }
              } else {
                // The active contract is read again here. If it is still null, routeContract opens
                // settings.
                routeContract(dataRepository.activeContract)
              }
            }
          }
        })
        .subscribe()
  }

  companion object {
    /**
     * The starting value of notificationCount.
     */
    const val INITIAL_COUNT = 0

    /**
     * Runs in order: record the success event, tell the auth repository the account is gone, then
     * show the confirmation dialog. Being in the companion lets it reach the private
     * authRepository of the receiver passed in.
     */
    fun showAccountDeleted(thisMainReceiver: MainReceiver) {
      thisMainReceiver.tracker.trackFirebaseEvent(KwhappFirebaseEvent.Account_delete_success)
      thisMainReceiver.authRepository.onAccountDeleted()
      thisMainReceiver.view.showMeterReadingDialog(
          R.string.account_delete_confirmation_basic_title,
          R.string.account_delete_confirmation_basic_description,
      )
    }
  }
}
