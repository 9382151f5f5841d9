/*
 * Hosts the app's main screen: a navigation drawer, a toolbar, and a content area where exactly
 * one menu screen or sub-screen sits under the tag "fragment_tag". Presenters and helpers drive it
 * through the many view callbacks it implements. Results from started activities and request-coded
 * dialogs all come back through onActivityResult, which dispatches on the request code. EventBus
 * events arrive in the onEvent methods. onCreate must run first: it binds the views and builds
 * presenter and meterReadingResultHandler, which nearly every other method casts or dereferences.
 * onResume/onPause register and unregister presenter as a broadcast receiver and this screen as
 * the next-best-action receiver. pendingDialogData carries a suggestion's data from the dialog
 * that shows it to the result that answers it.
 */
package de.zalnolor.incontrol.application

import app.menu2.ActionItemMenuHelper

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import auth.AuthRepository as AuthRepositoryAlias

import app.presentation.Presenter as ContractCheckPresenter
import app.presentation.ErrorConsumer
import app.presentation.ViewDataConsumer

import contractdates.ContractCheckMapper
import contractdates.FallbackSingle
import app.base.TruthyPredicate

import app.databinding.MainActivityBinding as ActivityMainBinding

import dates.DateAfterMapper

import app.util.DateTimeUtils

import de.HelpSupport
import de.zalnolor.feature_sync_offline_meterreading.sanity_check_worker.MeterReadingSanityCheckChangedWorker
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.account_merge.AccountMergeActivity
import de.zalnolor.incontrol.application.campaigns.TeaserCoordinatorFragment
import de.zalnolor.incontrol.application.contractadded.ContractAddedFragment
import de.zalnolor.incontrol.application.downtime.DowntimeActivity
import de.zalnolor.incontrol.application.headerbar.action_items.ActionItemType
import de.zalnolor.incontrol.application.invoices.InvoiceOverlayActivity
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity
import de.zalnolor.incontrol.application.menu.BadgeType
import de.zalnolor.incontrol.application.menu.MenuContract
import de.zalnolor.incontrol.application.menu.MenuItem
import de.zalnolor.incontrol.application.menu.NavigationDrawerFragment
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity
import de.zalnolor.incontrol.application.meterreadings.forcesavedwarning.MeterReadingForceSavedWarningActivity
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment
import de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager
import de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceActivity
import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingActivity
import de.zalnolor.incontrol.common.BaseActivity
import de.zalnolor.incontrol.common.BaseFragment
import de.zalnolor.incontrol.common.StateMessageView
import de.zalnolor.incontrol.data.DataInteractor
import de.zalnolor.incontrol.data.events.ApiEvent
import de.zalnolor.incontrol.data.events.ApiEventCheckMergeableAccounts
import de.zalnolor.incontrol.data.events.ApiEventHealth
import de.zalnolor.incontrol.data.events.ApiEventSaveMeterReading
import de.zalnolor.incontrol.data.events.EventContractSet
import de.zalnolor.incontrol.data.events.EventContractsAdded
import de.zalnolor.incontrol.data.events.EventGotAppHelpSupportMessageCount
import de.zalnolor.incontrol.data.events.EventGotHelpshiftMessage
import de.zalnolor.incontrol.data.local.SharedPreference
import de.zalnolor.incontrol.helpers.trackApiError
import de.zalnolor.incontrol.helpers.trackApiEventError
import de.zalnolor.incontrol.helpers.trackApiResponseError
import de.zalnolor.incontrol.helpers.DialogBuilder
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.tracking.KwhappAdjustEvent
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import de.zalnolor.incontrol.tracking.model.quatato.optimization.NextBestActionType
import de.zalnolor.incontrol.tracking.model.quatato.optimization.SentimentType
import de.zalnolor.incontrol.usecases.LogoutUserUseCase
import de.zalnolor.repository.dto.meter_reading.SaveMeterReadingInformation
import de.zalnolor.repository_contract.user_data.ContractType

import weldeno.DalmeZoPresenter as DirectDebitHandler

import app.meterreading2.EmptyStateProvider

import errors.ActivationBuilder as ApiError

import app.meterreading.DateFormats

import app.helpsupport.SupportRequestStateUseCase

import app.installment2.InstallmentCheckInput as EComProduct
import app.installment2.InstallmentCheckService

import app.invoicing.InvoicingPolicyImpl

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import app.links.UrlGenerator

import logging.Logger

import app.navigation4.MaloIdInputScreen

import app.base.ContractLoadTask
import app.base.ContractResultConsumer
import app.base.DialogClickListener
import app.base.ApiErrorHandler
import app.base.DismissPromptClickListener as DismissNotificationBannerClickListener
import app.base.MainActivityClickListener as EnableNotificationsClickListener
import app.base.ApiErrorDispatcher as ErrorApiDispatcher
import app.base.ErrorHandlerProvider
import app.base.ThrowableConsumer
import app.base.ErrorLogConsumer
import app.base.ScreenRunnable
import app.zensara.ContactRequestSource as FeatureToggleSource
import app.base.FragmentHost
import app.base.MainPresenter as MainContractPresenter
import app.base.MainReceiver as MainPresenter
import app.base.ScreenCallbacks as MainView
import app.base.ActiveContractPreferencesRunnable
import app.base.HomeView
import io.reactivex.Completable
import app.base.AccountErrorConsumer as ScreenConsumer
import app.base.ScreenDependencies
import app.base.OpenPlayStoreClick as UpdateBannerClickListener

import menu2.MenuItemSource

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

import app.notify.LoginCallbacks
import app.notify.ContractPresenterBase as PaperlessHandler
import paperless.PaperlessResultConsumer

import profiling.ProfilingPermissionHandler

import provider.ProviderView

import app.reminder.ReminderDeleter

import app.repository.AccountService
import app.repository.BillingRepository
import app.repository.ContractRepository
import app.repository.MeterReadingRepository as ConversationStore
import app.repository.UserSettingsRepository

import app.sync.RetryDefaults

import app.screen.args.Finishable

import screens.ActivityResultListener

import app.storage.dao.StorageAdapter

import app.survey2.NpsSurveyLauncher
import app.survey2.NpsSurveyLauncher.Listener as NpsSurveyLauncherListener
import app.survey2.NpsSurveyHost
import campaigns.SurveyTrackingListener

import tasks.DelayedScreenRunnable

import app.cysario.QuatatoUserResponseData
import app.cysario.NextBestActionDispatcher
import app.cysario.NextBestActionListener
import app.contracts2.UserDataRepository
import app.cysario.SentimentHandler

import ui.toolbar.DrawerToolbar
import ui.toolbar.IntValueConsumer
import ui.toolbar.ToolbarCallbacks

import app.solrora.SolroRaService

import app.account.ContractActivator
import app.account.ContractSelector
import app.account.TrackingSettingsResolver
import app.account.HelpPromptMapper as ProvideMainLoginHelpUseCase

import app.weldeno.MaloIdInputFragmentArguments as MaloIdInputArguments
import app.submission.UserSubmittedData
import app.weldeno.DalmeZoView
import app.migrate.ResultListener
import de.zalnolor.incontrol.application.login.DataLoadingActivity

/**
 * presenter is declared as MainContractPresenter but is used as MainPresenter (imported as
 * MainReceiver) and as a BroadcastReceiver. onCreate creates it as MainPresenter, so those casts
 * hold only as long as nothing assigns presenter another object.
 */
open class MainActivity : BaseActivity(),
    MainView, ErrorHandlerProvider, ToolbarCallbacks, FragmentHost, LoginCallbacks,
    NpsSurveyLauncherListener, Finishable, ProviderView, DalmeZoView, HomeView, NextBestActionListener, NpsSurveyHost,
    ResultListener {

    companion object {
        const val DEFAULT_ZERO = 0

        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            intent.action = Intent.ACTION_MAIN
            context.startActivity(intent)
        }
    }

    /**
     * These lateinit dependencies are never assigned in this class and must be set before
     * onCreate, which hands most of them to ContractLoadTask and MainPresenter. Reading one before
     * it is set throws UninitializedPropertyAccessException.
     */
    lateinit var resultHandler: NpsSurveyLauncher
    lateinit var tracker: HelpSupport
    /**
     * Supplies the active contract for the health banner in onEvent(ApiEventHealth) and the unread
     * message count stream that showNews subscribes to.
     */
    lateinit var contractRepository: DataInteractor
    lateinit var localStore: StorageAdapter
    lateinit var friendsAccountApi: AccountService
    lateinit var customerApi: BillingRepository
    lateinit var contractApi: ContractRepository
    lateinit var scheduler: SchedulerProvider
    lateinit var dataSource: MenuItemSource
    lateinit var settings: EmptyStateProvider
    lateinit var accountService: ConversationStore
    lateinit var dataStore: StorageAdapter
    lateinit var syncManager: InvoicingPolicyImpl
    lateinit var featureFlags: SolroRaService
    lateinit var notificationMapper: InstallmentCheckService
    lateinit var actionItemMenuHelper: ActionItemMenuHelper
    lateinit var meterReadingPresenter: ContractCheckPresenter
    lateinit var permissionHelper: ReminderDeleter
    /**
     * Answers dialog 10020. Its view is cast to SentimentHandler there, so that view must
     * implement it.
     */
    lateinit var directDebitHandler: DirectDebitHandler
    lateinit var profilingPermissionHandler: ProfilingPermissionHandler
    /**
     * Answers dialog 10022. Its activatePaperless subscription is added to its own disposables,
     * not to this activity's, so onDestroy here does not dispose it.
     */
    lateinit var paperlessHandler: PaperlessHandler
    lateinit var appConfig: ScreenDependencies
    lateinit var demoModeChecker: FeatureToggleSource
    lateinit var featureToggle: SupportRequestStateUseCase
    lateinit var pendingDeepLink: UrlGenerator
    lateinit var sessionHelper: UserSettingsRepository
    lateinit var userSettings: AuthRepositoryAlias
    lateinit var loginHelpUseCase: ProvideMainLoginHelpUseCase
    lateinit var contractUseCase: TrackingSettingsResolver
    lateinit var paymentUseCase: ContractSelector
    lateinit var meterReadingUseCase: ContractActivator
    lateinit var logoutUseCase: LogoutUserUseCase
    /** Hands next best actions to this screen while it is resumed. */
    lateinit var nextBestActions: NextBestActionDispatcher
    /** The user's data, for the address a paperless suggestion names. */
    lateinit var userDataRepository: UserDataRepository
    lateinit var toolbar: Toolbar
    lateinit var stateMessageView: StateMessageView
    /**
     * Nullable because a layout may lack the drawer. refreshContracts, onBackPressed and onCreate
     * each check for null before using it.
     */
    var drawerLayout: DrawerLayout? = null
    lateinit var progressView: View
    lateinit var errorBannerView: View
    var emptyStateView: View? = null
    /**
     * Only openMenuItem assigns this. onMenuItemSelected compares against it to decide between
     * popping back to the "root" entry and creating a new fragment. onBackPressed re-selects it to
     * return to the menu screen.
     */
    var currentMenuItem: MenuItem? = null
    @JvmField var presenter: MainContractPresenter? = null
    /**
     * Set in onCreate, either freshly created or found again by "menu_fragment_tag".
     * onMenuItemSelected and openMenuItem dereference it with !!, so they throw if called before
     * onCreate.
     */
    var navigationMenu: MenuContract.MenuView? = null
    /**
     * True only for a creation without saved state. onPause clears it, so it stays true only until
     * the first pause.
     */
    var isFirstLaunch = false
    /**
     * Kept so showNews can remove the previous unread-count subscription before adding a new one.
     * CompositeDisposable.remove also disposes the removed subscription.
     */
    var unreadSubscription: Disposable? = null
    var loadingDialog: ProgressIndicatorDialog? = null
    /**
     * Built in onCreate. The 10003 result branch dereferences it with !!.
     */
    var meterReadingResultHandler: ContractLoadTask? = null
    var drawerToggleHelper = DrawerToolbar(this)
    /**
     * Disposed in onDestroy. A CompositeDisposable that is already disposed disposes anything
     * added to it afterwards right away.
     */
    val disposables = CompositeDisposable()
    /**
     * Only onCreateOptionsMenu writes this, and only ever to ADD_INVOICE. Once set, it stays that
     * way for the life of the activity, even if the contract or user changes.
     */
    var selectedActionItem = ActionItemType.NONE
    /**
     * Written by showDialog, onSuccess and onError just before they open their dialogs (10022,
     * 10021, 10020). Read back in onActivityResult for 10020, 10021, 10022 and 60001. It holds
     * only the last suggestion shown, and may hold null.
     */
    val pendingDialogData = AtomicReference<QuatatoUserResponseData?>()

    /**
     * Only tracks the notification tap. Nothing is opened here.
     */
    override fun showAddMeterReading() {
        deepLinkHandler.trackFirebaseScreen(KwhappFirebaseEvent.Notification_meterReadings_tap, "")
    }

    /**
     * The prompt branch runs only for FEEDBACK, and only when the toggle from demoModeChecker is
     * off or the tracker already has an open conversation. Example: toggle disabled, item FEEDBACK
     * gives the prompt branch. Toggle enabled with no open conversation falls through to normal
     * navigation. In the prompt branch, nothing happens unless loginHelpUseCase returns
     * ShowHelpConversationPrompt.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) {
        if (!(demoModeChecker.isEnabled() && !tracker.hasOpenConversation())
            && menuItem === MenuContract.MenuView.MenuItem.FEEDBACK
        ) {
            val presentConversationState = loginHelpUseCase.invoke()
            if (presentConversationState is ProvideMainLoginHelpUseCase.HelpPromptState.ShowHelpConversationPrompt) {
                // The two buttons share one state object. The second DialogClickListener argument
                // (0 for positive, 1 for negative) tells them apart.
                val builder = DialogBuilder(this)
                builder.setTitle(R.string.has_helpshift_message_title)
                builder.setMessage(R.string.has_helpshift_message_body)
                builder.setPositiveButton(
                    R.string.open_conversation,
                    DialogClickListener(presentConversationState, 0)
                )
                builder.setNegativeButton(
                    R.string.open_help,
                    DialogClickListener(presentConversationState, 1)
                )
                builder.create().show()
            }
        } else {
            (presenter as MainPresenter).refreshBadgeCount()
            // Without a support action bar, nothing beyond the badge refresh happens: no title, no
            // navigation, no selection.
            if (supportActionBar != null) {
                val title =
                    getString(menuItem.titleResId)
                drawerToggleHelper.setTitleText(title)
                if (!drawerToggleHelper.hasActionBar()) {
                    drawerToggleHelper.setHomeButtonEnabled(false)
                }
                // Re-selecting the item already shown pops every entry above the "root" entry but
                // keeps root itself (flag 0), so the menu screen returns without being recreated.
                if (currentMenuItem === menuItem) {
                    supportFragmentManager.popBackStack("root", 0)
                } else {
                    try {
                        // newInstance needs a public no-argument constructor. Any failure is only
                        // logged and the content stays as it was. The fragment is pushed by
                        // attachFragment, which does not change currentMenuItem.
                        val fragment = menuItem.targetClass.newInstance() as Fragment
                        attachFragment(fragment)
                    } catch (e: Exception) {
                        Logger.error(e)
                    }
                }
                navigationMenu!!.setSelectedItemId(menuItem.id)
            }
        }
    }

    override fun onEmailChanged(email: String) {
        // The email fills the placeholder of the message template and is passed again as the last
        // argument.
        appDialogActions.openMail(
            this,
            getString(R.string.paperless_confirmation_dialog_header),
            String.format(
                getString(R.string.paperless_confirmation_dialog_message_template),
                email
            ), email
        )
    }

    /**
     * Only closes the drawer. It does nothing when the layout has no drawer.
     */
    override fun refreshContracts() {
        drawerLayout?.closeDrawer(GravityCompat.START)
    }

    override fun showSessionExpired(message: String) {
        DowntimeActivity.launch(this, false, message)
    }

    /**
     * progressView is the navigation header's root, whose buttons onCreate wires to the enable and
     * dismiss notification listeners. onResume hides it again once notifications are enabled.
     */
    override fun showContent2() {
        progressView.visibility = View.VISIBLE
    }

    override fun hideContent() {
        stateMessageView.showSuccess(R.string.deleted_meterreading_success_message)
    }

    /**
     * showUpdateDialog first dismisses any earlier loading dialog, so only the newest stays
     * referenced in loadingDialog. That same method dismisses this one later.
     */
    override fun navigateBack() {
        showUpdateDialog()
        val d = DialogBuilder(this)
        d.message = "Daten werden geladen \u2026"
        loadingDialog = d.createProgressDialog()
        loadingDialog!!.show()
    }

    override fun showInstallmentCheck(a: EComProduct) {
        // Whatever calculateAndSubmit returns for the product is what the details screen gets.
        appActions.openDetails(this, notificationMapper.calculateAndSubmit(a))
    }

    override fun showEmptyState() {
        deepLinkHandler.trackFirebaseScreen(KwhappFirebaseEvent.Notification_meterReadings_checkMeterReading_tap, "")
    }

    /**
     * The success message appears only when notifications are enabled for the app at the moment of
     * the call. The 10004 result lands here.
     */
    override fun reloadData() {
        val context: Context = applicationContext
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            stateMessageView.showSuccess(R.string.welcome_notifications_enabled_message)
        }
    }

    override fun showMeterReadingDialog(i: Int, i2: Int) {
        // i and i2 are string resource ids for header and body. The dialog answers with 10034,
        // which calls showWelcome whatever the result code.
        appDialogActions.openMeterReading(
            this,
            getString(i),
            getString(
                i2
            ),
            false,
            10034
        )
    }

    override fun showSnackbar(uriParam: String) {
        // Each known deep-link parameter maps to one screen event and one adjust event. Any other
        // value, including an empty string, is ignored.
        when (uriParam) {
            "proko_eMail.Rechnung_pruefen" -> {
                deepLinkHandler.trackFirebaseScreen(KwhappFirebaseEvent.DeepLink_paperlessCommunication_checkInvoice, null)
                deepLinkHandler.trackAdjustEvent(KwhappAdjustEvent.Proko_Email_Rechnung_pruefen)
            }
            "meinYello_kachel.uebersichtsseite" -> {
                deepLinkHandler.trackFirebaseScreen(KwhappFirebaseEvent.DeepLink_myYello_overviewTile, null)
                deepLinkHandler.trackAdjustEvent(KwhappAdjustEvent.MeinYello_Kachel_Uebersichtsseite)
            }
            "proko_eMail.Zaehlerstand_eingeben" -> {
                deepLinkHandler.trackFirebaseScreen(KwhappFirebaseEvent.DeepLink_paperlessCommunication_addMeterReading, null)
                deepLinkHandler.trackAdjustEvent(KwhappAdjustEvent.Proko_Email_Zaehlerstand_eingeben)
            }
            "uac_engagement.user_30Tage" -> {
                deepLinkHandler.trackFirebaseScreen(KwhappFirebaseEvent.DeepLink_uac_retargeting_30days, null)
                deepLinkHandler.trackAdjustEvent(KwhappAdjustEvent.Uac_Engagement_User_30Tage)
            }
        }
    }

    override fun showAccessDenied() {
        // errorBannerView is the toolbar container's root, whose action button onCreate wires to
        // UpdateBannerClickListener. The health event with api code "410" shows it too.
        errorBannerView.visibility = View.VISIBLE
    }

    override fun setSelectedDate(date: LocalDate) {
        // The date is formatted by DateFormats into the banner template. The second argument is
        // true here, unlike the health banners.
        stateMessageView.showBanner(
            String.format(
                getString(R.string.message_installment_suspension_banner),
                DateFormats.format(date)
            ), true
        )
    }

    override fun openMenuItem(menuItem: MenuItem, bundle: Bundle?) {
        // Set before the try, so the item counts as current even if its fragment cannot be
        // created.
        currentMenuItem = menuItem
        // POP_BACK_STACK_INCLUSIVE removes the "root" entry and everything above it. The new
        // fragment's transaction is then added under the name "root" and becomes the new base.
        // Example: stack [root(METERREADINGS), unnamed(DalmeZo)] opening PROFILE leaves
        // [root(PROFILE)].
        supportFragmentManager.popBackStack("root", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        try {
            val fragment = menuItem.targetClass.newInstance() as Fragment
            // A null bundle leaves the fragment's arguments unset.
            bundle?.let { fragment.arguments = it }
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            fragmentTransaction.setCustomAnimations(
                R.anim.zoom_enter,
                R.anim.zoom_exit,
                R.anim.zoom_pop_enter,
                R.anim.zoom_pop_exit
            )
            fragmentTransaction.replace(R.id.container, fragment, "fragment_tag")
            fragmentTransaction.addToBackStack("root")
            fragmentTransaction.commit()
        } catch (e: Exception) {
            Logger.error(e)
        }

        // Title and drawer selection change even when the fragment could not be created.
        drawerToggleHelper.setTitleText(getString(menuItem.titleResId))
        navigationMenu!!.setSelectedItemId(menuItem.id)
    }

    override fun navigateTo(b: MaloIdInputArguments) {
        // The arguments are wrapped in MaloIdInputScreen and turned into a fragment by
        // DateTimeUtils.createFragment, then pushed above the current content.
        attachFragment(DateTimeUtils.createFragment(MaloIdInputScreen(b)))
    }

    override fun showDashboard() {
        // ShortcutManager exists only from API 25 (N_MR1). On older devices this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            getSystemService(ShortcutManager::class.java)?.apply {
                // Disables the two static shortcuts by id and removes every dynamic shortcut.
                disableShortcuts(Arrays.asList("shortcutAddMeterReading", "shortcutAC"))
                removeAllDynamicShortcuts()
            }
        }
    }

    override fun finishFlow() {
        appDialogActions.openLogout(this)
    }

    override fun showRetry() {
        // showRetry runs when the mergeable-account check returns api code "1301"
        // (onEvent(ApiEventCheckMergeableAccounts)).
        startActivity(
            Intent(this, AccountMergeActivity::class.java)
        )
        overridePendingTransition(
            R.anim.slide_up,
            R.anim.zoom_exit
        )
    }

    override fun dismissDialog() {
        appDialogActions.openTutorial(
            this,
            getString(R.string.dialog_header_meter_reading_validation_success),
            getString(R.string.dialog_body_meter_reading_considered_in_subsequent_turnus)
        )
    }

    override fun showOffline() {
        stateMessageView.showWarning(R.string.add_offline_meterreading_warning_message)
    }

    override fun onNavigationToggled(opened: Boolean) {
        // The badge count is refreshed only when the drawer opens, not when it closes.
        drawerToggleHelper.setDrawerOpen(opened)
        if (opened) {
            (presenter as MainPresenter).refreshBadgeCount()
        }
    }

    override fun resetForm() {
        deepLinkHandler.trackFirebaseEvent(KwhappFirebaseEvent.MeterReadings_implausibleHint_shown)
        // Answered by request 10016: result 10002 tracks the contact tap and opens the
        // conversations. Any other result tracks the OK tap.
        appDialogActions.openInfo(
            this,
            getString(R.string.dialog_unplausible_meter_reading_deleted_by_api_title),
            getString(R.string.dialog_unplausible_meter_reading_deleted_by_api_text),
            getString(R.string.dialog_unplausible_meter_reading_deleted_by_api_ok_button),
            getString(R.string.dialog_unplausible_meter_reading_deleted_by_api_button_customer_support),
            10016
        )
    }

    override fun updateMenuBadges(
        usage: Boolean,
        previousPeriod: Boolean,
        rateCharge: Boolean,
        installments: Boolean,
        endOfTerm: Boolean
    ) {
        // One label is added for each true flag, in a fixed order. Example: usage and installments
        // true gives [consumption, installment]. The list dialog opens even when every flag is
        // false and the list is empty.
        val list = ArrayList<String>()
        if (usage) {
            list.add(getString(R.string.dialog_demo_mode_list_item_consumption))
        }
        if (previousPeriod) {
            list.add(getString(R.string.dialog_demo_mode_list_item_previous_invoice))
        }
        if (rateCharge) {
            list.add(getString(R.string.dialog_demo_mode_list_item_price))
        }
        if (installments) {
            list.add(getString(R.string.dialog_demo_mode_list_item_installment))
        }
        if (endOfTerm) {
            list.add(getString(R.string.dialog_demo_mode_list_item_installments_count))
        }
        appDialogActions.openList(
            this,
            list
        )
    }


    override fun requestPermission() {
        tracker.addBreadcrumb("API: pr\u00fcfen, ob Friends-Account mit dem Kunden Account zusammengelegt werden kann")
        // No subscribeOn is applied, so the thread the check runs on is whatever
        // checkForMergeableFriendsAccount itself uses. Only the result is moved to the main
        // thread. Errors go to ErrorLogConsumer.LOG_ERROR, and the subscription is disposed in
        // onDestroy.
        disposables.add(
            friendsAccountApi.checkForMergeableFriendsAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ScreenRunnable.MAIN_DEFAULT, ErrorLogConsumer.LOG_ERROR)
        )
    }

    override fun openSettings() {
        stateMessageView.showSuccess(R.string.sync_success_message)
    }

    /**
     * Throws when presenter is null or not a MainPresenter, e.g. before onCreate.
     */
    override fun errorHandler(): ApiErrorHandler = (presenter as MainPresenter).errorDisplay

    override fun showDalmeZo(a: UserSubmittedData) {
        val bundle = Bundle()
        // The submitted data goes under "key_welcome_monitor_data_submitted" for DalmeZoFragment
        // to read. The fragment is pushed above the current content.
        bundle.putParcelable("key_welcome_monitor_data_submitted", a)
        val dalmeZoFragment: Fragment = DalmeZoFragment()
        dalmeZoFragment.arguments = bundle
        attachFragment(dalmeZoFragment)
    }

    override fun showDialog(s: String, m: QuatatoUserResponseData) {
        // Stored before the dialog opens, so the 10022 result can find the data. s is the
        // correspondence address that handleAction passes; it fills the message template and is
        // passed on separately.
        pendingDialogData.set(m)
        appDialogActions.openBooking(
            this,
            R.drawable.pictogram_mail_yellow,
            getString(R.string.paperless_dialog_header),
            String.format(getString(R.string.paperless_dialog_message_template), s),
            s,
            getString(R.string.paperless_dialog_primary_button_label),
            getString(R.string.paperless_dialog_secondary_button_label),
            10022
        )
    }

    override fun showInformation(header: String, body: String) {
        // A plain platform dialog with no request code. OK only dismisses it, and nothing comes
        // back through onActivityResult.
        android.app.AlertDialog.Builder(this).setTitle(header).setMessage(body)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    override fun showVersionBreak(password: String, url: String) {
        appDialogActions.openExternal(
            this,
            password,
            url
        )
    }

    override fun showWelcome() {
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity.
        appActions.openSearch(this)
        finishAffinity()
    }

    override fun showFriendsOnboarding() {
        startActivity(Intent(this, SyviVoOnboardingActivity::class.java))
        finishAffinity()
    }

    override fun showBadge(badgeType: BadgeType) {
        val drawerToggleHelper = drawerToggleHelper
        // The four known types map to icons. Any other value throws IllegalStateException before
        // anything is shown.
        val icon = when (badgeType) {
            BadgeType.DISABLED -> R.drawable.icon_menu_yellow
            BadgeType.WARNING -> R.drawable.icon_menu_toggle_warning
            BadgeType.NOTIFICATION -> R.drawable.icon_menu_toggle_notification
            BadgeType.ERROR -> R.drawable.icon_menu_toggle_error
            else -> throw IllegalStateException("Unknown badge type: $badgeType")
        }
        // Without an action bar, the icon is computed but not applied.
        if (drawerToggleHelper.hasActionBar()) {
            drawerToggleHelper.setHomeButtonEnabled(true)
            drawerToggleHelper.actionBarOptional.ifPresent(IntValueConsumer(icon, 1))
        }
    }

    override fun logout() {
        appDialogActions.openTutorial(this,
            getString(R.string.dialog_header_meter_reading_synchronisation_success),
            getString(R.string.dialog_body_meter_reading_synchronisation_success_triggers_invoicing))
    }

    override fun refreshToken() {
        appDialogActions.openTutorial(
            this,
            getString(
                R.string.dialog_header_meter_reading_synchronisation_success
            ),
            getString(
                R.string.dialog_body_meter_reading_considered_in_subsequent_turnus
            )
        )
    }

    override fun showTutorial() {
        // Sets the drawer helper's open state to closed. A badge refresh happens only for true, so
        // none happens here.
        onNavigationToggled(false)
    }


    override fun checkApiHealth() {
        // The breadcrumb is recorded before the check is started.
        tracker.addBreadcrumb("API: Verfügbarkeit prüfen")
        analyticsTracker.checkApiHealth()
    }

    override fun scrollToTop() {
        appDialogActions.openTutorial(
            this,
            getString(R.string.dialog_header_meter_reading_validation_success),
            getString(R.string.dialog_body_meter_reading_validation_success_triggers_invoicing)
        )
    }

    override fun handleApiEvent(event: ApiEvent<*, *>) {
        // sync_error is passed as the second argument to the event's own status message lookup.
        // The event is also tracked as an API error.
        showMessage(event.getStatusMessage(this,
            getString(R.string.sync_error)))
        deepLinkHandler.trackApiEventError(event)
    }

    override fun showPlaceholder() {
        stateMessageView.showSuccess(R.string.new_meter_reading_added_remotely_message)
    }

    override fun hideKeyboard() {
        startActivity(Intent(this, InvoiceOverlayActivity::class.java))
    }

    override fun showRating() {
        // Shows the footer, then sets the drawer state to open, which also refreshes the badge
        // count.
        emptyStateView?.visibility = View.VISIBLE
        onNavigationToggled(true)
    }

    override fun updateTitle(sub: String, isDemo: Boolean) {
        // sub and isDemo go straight to the tracker's login. The title is not touched.
        tracker.login(sub, isDemo)
    }

    override fun showContent() {
        // Goes through onMenuItemSelected, so with an action bar it either pops back to root or
        // pushes a new meter readings fragment.
        onMenuItemSelected(MenuContract.MenuView.MenuItem.METERREADINGS)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation follows exactly the back rules in onBackPressed.
        onBackPressed()
        return true
    }

    override fun openHelp() {
        stateMessageView.showSuccess(R.string.meter_reading_considered_in_next_turnus_message)
    }

    override fun showSurvey() {
        stateMessageView.showSuccess(getString(R.string.add_meterreading_success_message), true)
    }

    override fun closeDrawer() {
        // The "action_switch" action is set before the start.
        Intent(this, SyviVoInvoiceActivity::class.java).apply {
            action = "action_switch"
            startActivity(this)
        }
        overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Either warning is followed by the same forced-saved screen with request 10010.
        // onActivityResult has no branch for 10010, so its result reaches only super.
        if (isRefreshing) {
            stateMessageView.showWarning(R.string.meter_reading_being_validated_warning)
        } else {
            stateMessageView.showWarning(R.string.meter_reading_validation_required_warning)
        }
        startActivityForResult(
            Intent(
                this,
                MeterReadingForceSavedWarningActivity::class.java
            ), 10010
        )
    }

    override fun showNetworkError() {
        appDialogActions.openPartner(
            this,
            getString(R.string.dialog_header_meter_reading_synchronisation_success),
            getString(R.string.dialog_body_meter_reading_synchronisation_success)
        )
    }

    override fun showSplash() {
        // The result comes back as 10003 and is handled by meterReadingResultHandler in
        // onActivityResult.
        startActivityForResult(Intent(this, AddMeterReadingActivity::class.java), 10003)
    }

    override fun showLicenses() {
        // Hides the state message by posting to the view.
        stateMessageView.postHide()
    }

    fun openPlayStore() {
        // market: opens the store app. If no activity resolves it, the https store page opens in
        // whatever handles web links.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // NO_HISTORY keeps the store activity out of the history once the user leaves it.
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    fun trackLaunchIntent(intent: Intent) {
        // An intent without an action is not tracked at all.
        val action = intent.action ?: return
        if (action == Intent.ACTION_MAIN) {
            deepLinkHandler.trackQuatatoEvent("/Start", HashMap())
        }
        // Only a VIEW intent whose "turnus_end_notification_intent_identifier" extra is true
        // counts as the notification tap. A missing extra reads as false.
        if (action == Intent.ACTION_VIEW && intent.getBooleanExtra("turnus_end_notification_intent_identifier", false)) {
            deepLinkHandler.trackFirebaseEvent(KwhappFirebaseEvent.Notification_meterReadingForInvoice_tap)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // super runs first, so base class and fragment result handling happen before the request
        // code dispatch. Codes with no branch are left to super alone.
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            // 10001 answers DataLoadingActivity (see onConfirmed). On RESULT_OK, an
            // "activity_result" extra is an event to show and track. Without it, the user state is
            // routed and the active contract opened. Any other result opens the lock screen
            // instead.
            10001 -> {
                if (resultCode == RESULT_OK) {
                    val r = presenter as MainPresenter
                    // The extra is read once to test it and again to cast it to ApiEvent.
                    if (intent != null && intent.getSerializableExtra("activity_result") != null) {
                        val event = intent.getSerializableExtra("activity_result") as ApiEvent<*, *>
                        r.view.handleApiEvent(event)
                        r.tracker.trackApiEventError(event)
                    } else {
                        r.checkUserStateAndRoute(intent)
                        r.routeContract(r.dataRepository.activeContract)
                    }
                } else {
                    Logger.warn("Launch generic lock screen for data loading failed")
                    Intent(
                        this,
                        GenericLockScreenActivity::class.java
                    ).apply {
                        // NEW_TASK with CLEAR_TASK replaces the whole task, this activity
                        // included, with the lock screen. The extras ask it not to reload on start
                        // and carry no message.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        putExtra("reload_on_start", false)
                        putExtra("message", null as String?)
                        startActivity(this)
                    }
                }
            }

            10011 -> {
                // The request is handed to the current content fragment only if it implements
                // ActivityResultListener. Otherwise it is dropped.
                val fragment = supportFragmentManager.findFragmentByTag("fragment_tag")
                if (fragment is ActivityResultListener) {
                    fragment.onResultReceived()
                }
            }

            10003 -> {
                // 10003 answers AddMeterReadingActivity (showSplash). The event sits in an extra
                // keyed by a string resource, and a missing intent or extra gives null.
                val r = meterReadingResultHandler!!
                val apiEventSaveMeterReading: ApiEventSaveMeterReading? = if (intent != null) {
                    intent.getSerializableExtra(getString(R.string.event_save_meterreading_finished_data)) as ApiEventSaveMeterReading?
                } else {
                    null
                }
                if (resultCode == RESULT_OK) {
                    var apiCode: String? = null
                    // The api code is read only when the event and its data exist. The data must
                    // be a SaveMeterReadingInformation, or the cast throws.
                    if (apiEventSaveMeterReading != null && apiEventSaveMeterReading.data != null) {
                        apiCode = (apiEventSaveMeterReading.data as SaveMeterReadingInformation).getApiCode()
                    }
                    // Every RESULT_OK re-subscribes to the unread count, whatever the api code.
                    // Codes other than "1004" and "1011" do nothing else.
                    r.view.showNews()
                    // For "1004": the meter readings menu item is selected, the active contract's
                    // readings are loaded into ContractResultConsumer with 2, and the delayed
                    // sanity check job is enqueued. The job is enqueued even when there is no
                    // active contract.
                    if (apiCode == "1004") {
                        r.view.onMenuItemSelected(MenuContract.MenuView.MenuItem.METERREADINGS)
                        val contract = r.meterReadingStore.getActiveContract()
                        if (contract != null) {
                            val disposable = r.schedulers
                                .loadReadings(contract.isYelloContract, contract.contractNumber)
                                .subscribeOn(r.schedulerProvider.ioScheduler)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ContractResultConsumer(r, contract, 2), ScreenConsumer(r))
                            r.disposables.add(disposable)
                        }
                        r.view.showSubscription()
                    } else if (apiCode == "1011") {
                        val contract = r.meterReadingStore.getActiveContract()
                        if (contract != null) {
                            // For "1011": the sanity check runs, and its errors go to
                            // ThrowableConsumer.IGNORE_ERROR instead of the screen.
                            val disposable = r.invoiceRepository.calculateInvoicingState(contract)
                                .subscribeOn(r.schedulerProvider.ioScheduler)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ContractResultConsumer(r, contract, 0), ThrowableConsumer.IGNORE_ERROR)
                            r.disposables.add(disposable)
                        }
                        // The changed reading shows on the screen the user returns to.
                        reloadReadingsAndOpen(r, shownMenuItem())
                    }
                } else {
                    // Canceled and unknown codes fall through without effect. Only 100 to 103 are
                    // handled.
                    when (resultCode) {
                        100 -> {
                            // Example: offline with the notification preference set shows the
                            // notification banner. Online, or with the preference unset, opens the
                            // meter readings list and shows the offline warning.
                            if (!r.isOnline && r.preferences.getPreference(
                                    SharedPreference.PREFERENCE_ASK_FOR_NOTIFICATION_PERMISSION
                                )
                            ) {
                                r.view.showContent2()
                            } else {
                                r.view.onMenuItemSelected(MenuContract.MenuView.MenuItem.METERREADINGS)
                                r.view.showOffline()
                            }
                        }
                        101 -> {
                            r.view.hideContent()
                            // A reading was deleted: the list shows the readings anew.
                            reloadReadingsAndOpen(r, MenuContract.MenuView.MenuItem.METERREADINGS)
                        }
                        // 102 reloads the shown screen's readings and re-subscribes to the unread
                        // count. 103 only reloads.
                        102 -> {
                            reloadReadingsAndOpen(r, shownMenuItem())
                            r.view.showNews()
                        }
                        103 -> {
                            reloadReadingsAndOpen(r, shownMenuItem())
                        }
                    }
                }
            }

            10004 -> {
                (presenter as MainPresenter).view.reloadData()
            }

            10015 -> {
                // Dialog results here use app-defined codes (10001, 10002, 10205...) rather than
                // RESULT_OK. Any other code does nothing.
                if (resultCode == 10001) {
                    (presenter as MainPresenter).syncMeterReadingData()
                }
            }

            10016 -> {
                // 10002 is the customer support button of the implausible reading dialog opened by
                // resetForm. Every other result counts as the OK tap.
                if (resultCode == 10002) {
                    deepLinkHandler.trackFirebaseEvent(KwhappFirebaseEvent.MeterReadings_implausibleHint_contact_tap)
                    tracker.showConversations()
                } else {
                    deepLinkHandler.trackFirebaseEvent(KwhappFirebaseEvent.MeterReadings_implausibleHint_ok_tap)
                }
            }

            10028 -> {
                if (resultCode == 10001) {
                    tracker.showHelp()
                }
            }

            10029 -> {
                if (resultCode == 10002) {
                    // The URL is taken from pendingDeepLink only when the result arrives.
                    val url = pendingDeepLink.getUrl()
                    appActions.openUrl(this, url)
                }
            }

            10020 -> {
                // 10020 answers onError's direct debit dialog. A direct debit campaign gets
                // NEUTRAL sentiment whatever the answer. Only 10001 also opens the bank account
                // screen.
                val p = directDebitHandler
                val m = pendingDialogData.get()
                if (resultCode == 10001) {
                    if (p.isDirectDebitCampaign(m)) {
                        (p.view as SentimentHandler).onSentiment(m, SentimentType.NEUTRAL)
                    }
                    p.openBankAccount(this)
                } else if (p.isDirectDebitCampaign(m)) {
                    (p.view as SentimentHandler).onSentiment(m, SentimentType.NEUTRAL)
                }
            }

            10021 -> {
                // 10021 answers onSuccess's teaser. 10001 tracks "Yes" and opens the overview
                // without sentiment. 10002 tracks "No" and sends NEUTRAL for a profiling action.
                // Other results do nothing.
                val p = profilingPermissionHandler
                val m = pendingDialogData.get()
                if (resultCode == 10001) {
                    p.tracker.trackFirebaseScreen(KwhappFirebaseEvent.ProfilingPermission_moreInfo_tap, null)
                    p.tracker.trackQuatatoEvent("/Permission/Profiling/FromKundenprofil/Yes", HashMap())
                    appActions.openOverview(this)
                } else if (resultCode == 10002) {
                    p.tracker.trackFirebaseScreen(KwhappFirebaseEvent.ProfilingPermission_notNow_tap, null)
                    p.tracker.trackQuatatoEvent("/Permission/Profiling/FromKundenprofil/No", HashMap())
                    if (p.isProfilingAction(m)) {
                        p.sentimentHandler.onSentiment(m, SentimentType.NEUTRAL)
                    }
                }
            }

            10022 -> {
                // 10022 answers showDialog's paperless suggestion. 10001 sends POSITIVE for a
                // PaperlessCommunikation action and activates paperless even when the stored data
                // is null or of another type. 10002 sends NEUTRAL.
                val p = paperlessHandler
                val m = pendingDialogData.get()
                if (resultCode == 10001) {
                    if (m != null && m.nextBestActionType === NextBestActionType.PaperlessCommunikation) {
                        p.settings.onSentiment(m, SentimentType.POSITIVE)
                    }
                    val repository = p.navigator.repository
                    // In RxJava only the subscribeOn nearest the source takes effect, so
                    // activatePaperless is subscribed on repository.schedulers.ioScheduler.
                    val disposable = repository.paperlessApi.activatePaperless()
                        .subscribeOn(repository.schedulers.ioScheduler)
                        .subscribeOn(p.resources.ioScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(PaperlessResultConsumer(intent, this), ScreenConsumer(this as ErrorHandlerProvider))
                    // Kept in the paperless handler's disposables, so the call outlives nothing
                    // this activity disposes.
                    p.disposables.add(disposable)
                }
                if (resultCode == 10002 && m != null && m.nextBestActionType === NextBestActionType.PaperlessCommunikation) {
                    p.settings.onSentiment(m, SentimentType.NEUTRAL)
                }
            }

            10023 -> {
                if (resultCode == 10001) {
                    // Opening through onMenuItemSelected leaves currentMenuItem unchanged.
                    onMenuItemSelected(MenuContract.MenuView.MenuItem.PROFILE)
                }
            }

            10031 -> {
                // 10205 and 10206 are the dialogs' confirming results. Anything else leaves the
                // accounts untouched.
                if (resultCode == 10205) {
                    (presenter as MainPresenter).deleteFriendAccount()
                }
            }
            10032 -> {
                if (resultCode == 10205) {
                    (presenter as MainPresenter).deleteCustomerAccount()
                }
            }
            10033 -> {
                if (resultCode == 10205) {
                    (presenter as MainPresenter).deleteFriendAndCustomerAccount()
                } else if (resultCode == 10206) {
                    (presenter as MainPresenter).deleteFriendContractForMultipleContractUser()
                }
            }

            10034 -> {
                // Whatever result the dialog of showMeterReadingDialog gives, the search screen
                // opens and this task's stack is finished.
                showWelcome()
            }

            10035 -> {
                // 10001 on the store rating notice from handleAction opens the store. Any other
                // answer is ignored.
                if (resultCode == 10001) {
                    openPlayStore()
                }
            }

            // RESULT_OK reloads the data and RESULT_CANCELED re-routes the user state. Other codes
            // do nothing.
            30000, 30001, 30002 -> {
                val r = presenter as MainPresenter
                if (resultCode == RESULT_OK) {
                    r.refreshData()
                } else if (resultCode == RESULT_CANCELED) {
                    r.checkUserStateAndRoute(intent)
                }
            }

            60001 -> {
                val p = profilingPermissionHandler
                val m = pendingDialogData.get()
                // Only a stored profiling action gets sentiment. 10202 counts as POSITIVE, and any
                // other result, cancel included, as NEUTRAL.
                if (p.isProfilingAction(m)) {
                    val sentimentType =
                        if (resultCode == 10202) SentimentType.POSITIVE else SentimentType.NEUTRAL
                    p.sentimentHandler.onSentiment(m, sentimentType)
                }
            }

            60002 -> {
                // 10104 and 10105 stop here. Any other result opens the start screen with the code
                // in "key.resultCode", e.g. 10203 gives key.resultCode = 10203.
                if (resultCode != 10105 && resultCode != 10104) {
                    val bundle = Bundle()
                    bundle.putInt("key.resultCode", resultCode)
                    val r = presenter as MainPresenter
                    // getIntent() is the intent onNewIntent last set, not necessarily the
                    // launching one.
                    r.proceedToStartScreen(getIntent(), r.dataRepository.activeContract, bundle)
                }
            }

            60005 -> {
                val r = presenter as MainPresenter
                r.proceedToStartScreen(getIntent(), r.dataRepository.activeContract, null)
            }

            60006 -> {
                // The survey answer goes back to the launcher, which decides the sentiment.
                resultHandler.handleResult(this, resultCode, intent, this)
            }
        }
    }

    override fun onBackPressed() {
        val drawerLayout = drawerLayout
        // Checks run in order, and the first that applies consumes the press. An open drawer is
        // closed first.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            this.drawerLayout!!.closeDrawer(GravityCompat.START)
            return
        }
        val currentContentFragment: Fragment? = supportFragmentManager.findFragmentByTag("fragment_tag")
        // The contract-added screen consumes the press without doing anything.
        if (currentContentFragment is ContractAddedFragment) {
            // back is disabled on this screen
            return
        }
        if (currentContentFragment is ViewModelFragment<*, *, *, *> && currentContentFragment.viewModel.isFragmentBased()) {
            return
        }
        // With more than one entry, only the content's own back steps happen. With one or none,
        // the activity finishes instead of calling super.
        if (supportFragmentManager.backStackEntryCount > 1) {
            if (currentContentFragment is BaseFragment && currentContentFragment.isSwipeEnabled) {
                return
            }
            // Nested screens pop their own child stack first.
            if (currentContentFragment != null && currentContentFragment.childFragmentManager.backStackEntryCount > 0) {
                currentContentFragment.childFragmentManager.popBackStackImmediate()
            } else {
                // Re-selecting the current item usually pops back to its "root" entry. Example:
                // [root(PROFILE), unnamed(DalmeZo)] returns to PROFILE, and the next press finds
                // one entry and finishes. Without a current item, the stack is popped to "root"
                // directly.
                val menuItem = currentMenuItem
                if (menuItem != null) {
                    onMenuItemSelected(menuItem)
                } else {
                    supportFragmentManager.popBackStack("root", 0)
                }
            }
        } else {
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before the content view, so the inflated
        // views pick it up.
        setTheme(R.style.InControlTheme)
        super.onCreate(savedInstanceState)
        val binding: ActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        toolbar = binding.menuItems.toolbar
        stateMessageView = binding.stateMessageView
        drawerLayout = binding.drawerLayout
        // The binding's views are kept under these field names, and the methods above use the
        // fields.
        progressView = binding.navigationHeader.root
        errorBannerView = binding.toolbarContainer.root
        emptyStateView = binding.footerItems.root
        binding.navigationHeader.primaryButton.setOnClickListener(EnableNotificationsClickListener(this))
        binding.navigationHeader.secondaryButton.setOnClickListener(DismissNotificationBannerClickListener(this))
        binding.toolbarContainer.actionButton.setOnClickListener(UpdateBannerClickListener(this))

        // Toolbar with a drawer toggle that uses a custom up indicator
        val toolbarHelper = drawerToggleHelper
        val drawer = drawerLayout
        // The toolbar must be the support action bar before the toggle is built on it. Without a
        // DrawerLayout, no toggle exists and drawerToggleHelper.actionBar stays unset.
        toolbarHelper.activity.delegate.setSupportActionBar(toolbar)
        if (drawer != null) {
            val toggle = ActionBarDrawerToggle(
                toolbarHelper.activity,
                drawer,
                R.string.element_locator_menu_open,
                R.string.element_locator_menu_close
            )
            toolbarHelper.actionBar = toggle
            toggle.setHomeAsUpIndicator(ContextCompat.getDrawable(toolbarHelper.activity, R.drawable.icon_back_yellow))
            // Adding the toggle as a drawer listener keeps its icon in step with the drawer.
            // syncState applies the current open state right away.
            drawer.addDrawerListener(toggle)
            toggle.syncState()
        }

        // Only a fresh start cancels the welcome notification alarm and adds a new drawer
        // fragment. After recreation the fragment manager has restored the drawer, so it is looked
        // up by tag, and adding another would duplicate it.
        if (savedInstanceState == null) {
            (getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                .cancel(WelcomeNotificationManager.createNotificationIntent(this, null, 446))
            navigationMenu = NavigationDrawerFragment()
            val fragmentManager = supportFragmentManager
            fragmentManager.beginTransaction()
                .replace(R.id.navigation_drawer, navigationMenu as Fragment, "menu_fragment_tag")
                .commit()
        } else {
            navigationMenu =
                supportFragmentManager.findFragmentByTag("menu_fragment_tag") as MenuContract.MenuView?
        }

        val context: Context = applicationContext
        // Read once here. ContractLoadTask keeps this value even if the user later changes
        // notification settings.
        val areNotificationsEnabled: Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

        // Both objects are built before the restore block below, because onMenuItemSelected casts
        // presenter.
        meterReadingResultHandler = ContractLoadTask(
            this,
            areNotificationsEnabled,
            sharedPreference,
            settings,
            accountService,
            scheduler,
            contractRepository,
            syncManager,
            featureFlags
        )
        this.presenter = MainPresenter(
            this,
            userSettings,
            sessionHelper,
            sharedPreference,
            errorHandler,
            dataSource,
            deepLinkHandler,
            tracker,
            friendsAccountApi,
            customerApi,
            contractApi,
            scheduler,
            ErrorApiDispatcher(this, deepLinkHandler),
            localStore,
            notificationMapper,
            dataStore,
            syncManager,
            permissionHelper,
            appConfig,
            featureToggle,
            contractUseCase,
            paymentUseCase,
            meterReadingUseCase,
            logoutUseCase
        )

        isFirstLaunch = savedInstanceState == null
        if (isFirstLaunch) {
            trackLaunchIntent(intent)
        } else {
            val contentFragment = supportFragmentManager.findFragmentByTag("fragment_tag")
            if (contentFragment != null) {
                val currentFragmentClass: Class<*> = contentFragment.javaClass
                // Only a menu item whose targetClass equals the content's exact class matches. A
                // subclass does not, unlike in shownMenuItem.
                val matchingMenuItem =
                    Arrays.stream(MenuContract.MenuView.MenuItem.values())
                        .filter { menuitem ->
                            menuitem.targetClass == currentFragmentClass
                        }.findFirst()

                if (matchingMenuItem.isPresent) {
                    val item: MenuContract.MenuView.MenuItem = matchingMenuItem.get()
                    Logger.debug("Currently showing $contentFragment, restoring menu with corresponding item $item")
                    // currentMenuItem is still null after recreation, so this pushes a new
                    // instance of the item's fragment above the restored one, provided an action
                    // bar exists.
                    onMenuItemSelected(item)
                } else {
                    Logger.debug("No matching menu item found for fragment $contentFragment")
                }
            }
        }

        val r = presenter as MainPresenter
        // User routing starts only on a fresh creation. Recreation keeps the restored content.
        if (isFirstLaunch) {
            r.checkUserStateAndRoute(intent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // ADD_INVOICE is chosen only when there is an active contract that is not isYelloContract
        // and a user who can add invoices. Otherwise the previous choice stays.
        val contract = errorHandler.activeContract
        val user = errorHandler.getUser()
        if (contract != null
            && !contract.isYelloContract
            && user != null
            && user.canAddInvoice()
        ) {
            selectedActionItem = ActionItemType.ADD_INVOICE
        }
        actionItemMenuHelper.inflateActionMenu(selectedActionItem, menu, menuInflater)
        return true
    }

    override fun onDestroy() {
        // super runs first. The presenter's, meterReadingResultHandler's and this activity's
        // composites are then disposed. presenter itself is not cleared.
        super.onDestroy()
        val presenter = presenter
        if (presenter != null) {
            (presenter as MainPresenter).disposables.dispose()
        }
        meterReadingResultHandler?.disposables?.dispose()
        disposables.dispose()
    }

    @Subscribe
    fun onEvent(health: ApiEventHealth) {
        val apiError = health.apiError
        val data = health.data

        // Order of cases: degraded data while logged in opens the downtime screen. Otherwise api
        // code "410" shows the update banner. Otherwise a banner may appear depending on the
        // active contract.
        if (data != null && data.isDegraded && errorHandler.isLoggedIn()) {
            DowntimeActivity.launch(this, false, data.statusMessage)
        } else if (apiError != null && apiError.apiCode == "410") {
            errorBannerView.visibility = View.VISIBLE
            deepLinkHandler.trackApiResponseError(apiError)
        } else {
            val currentContract = contractRepository.getActiveContract()
            // Example: a contract that is not isYelloContract, no maintenance mode and no data
            // gives a banner with no_network_error_text. With no active contract, nothing is
            // shown.
            if (currentContract != null && currentContract.isYelloContract && !analyticsTracker.isHealthy()) {
                val message =
                    if (data != null) data.statusMessage else getString(R.string.no_network_error_text)
                stateMessageView.showBanner(message, false)
            } else if (currentContract != null && !currentContract.isYelloContract && !analyticsTracker.isMaintenanceMode()) {
                val message =
                    if (data != null) data.statusMessage else getString(R.string.no_network_error_text)
                stateMessageView.showBanner(message, false)
            }
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent() calls, as in the 60002 and 60005 results, see this
        // intent.
        setIntent(intent)
        trackLaunchIntent(intent)
        (presenter as MainPresenter?)?.handleDeepLink(intent)
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        // The add invoice action opens the invoice screen as cancelable and still passes the item
        // to super.
        if (item.itemId == R.id.action_add_invoice) {
            deepLinkHandler.trackCustomEvent("EnterInvoiceDataButtonPressed")
            startActivity(Intent(this, SyviVoInvoiceActivity::class.java).apply {
                putExtra("invoice_cancelable", true)
            })
            overridePendingTransition(
                R.anim.slide_up,
                R.anim.zoom_exit
            )
            return super.onOptionsItemSelected(item)
        }
        return if (drawerToggleHelper.isDrawerOpen()) {
            // actionBar is the drawer toggle, which onCreate creates only when the layout has a
            // DrawerLayout.
            drawerToggleHelper.actionBar!!.onOptionsItemSelected(item)
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag here means a later resume no longer counts as the first launch.
        isFirstLaunch = false
        // This pairs with the registrations in onResume, so the presenter gets sync broadcasts
        // only while resumed.
        unregisterReceiver(presenter as BroadcastReceiver)
        nextBestActions.removeReceiver(this)
    }

    override fun onResume() {
        super.onResume()
        val syncFilter = IntentFilter(getString(R.string.event_sync_finished))
        val syncStateFilter = IntentFilter(getString(R.string.event_welcome_state_sync_finished))
        // The export flag parameter exists from API 33 (TIRAMISU). RECEIVER_NOT_EXPORTED limits
        // the receiver to broadcasts from this app. One receiver is registered under both filters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(presenter as BroadcastReceiver, syncFilter, Context.RECEIVER_NOT_EXPORTED)
            registerReceiver(presenter as BroadcastReceiver, syncStateFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(presenter as BroadcastReceiver, syncFilter)
            registerReceiver(presenter as BroadcastReceiver, syncStateFilter)
        }
        nextBestActions.setReceiver(this)

        // Forces onCreateOptionsMenu to run again, so the invoice action reflects the current
        // contract and user.
        invalidateOptionsMenu()

        val context = applicationContext
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // Only enabled notifications hide the banner. It is never made visible here.
            progressView.visibility = View.GONE
        }

        val r = presenter as MainPresenter
        // The active contract preferences runnable starts only after observeBadgeState completes.
        // A new subscription is added to the presenter's composite on every resume.
        r.disposables.add(r.observeBadgeState().andThen(Completable.fromAction(ActiveContractPreferencesRunnable(r))).subscribe())
    }


    override fun showMessage(s: String) {
        stateMessageView.showError(s, true)
    }

    override fun showMaintenance() {
        stateMessageView.showInfo(R.string.push_notification_body_meter_reading_sync_error)
    }

    override fun showPrivacy() {
        stateMessageView.showSuccess(R.string.invoicing_information_complete_message)
    }

    override fun showTerms() {
        val checkPresenter = meterReadingPresenter
        // interactor must be set, or !! throws before anything is checked.
        val interactor = checkPresenter.interactor!!
        val contract = interactor.dataInteractor.getActiveContract()
        // A contract that isYelloContract is never due. With no active contract, the Maybe is
        // empty, so the consumer is never called.
        val check = if (contract != null) {
            val isDue =
                if (contract.isYelloContract) {
                    Single.just(false)
                } else {
                    val lastCheck = interactor.preferences.getLastDemoModePresentationDateTime(contract.contractNumber)
                    // start of the current day in the app's time zone
                    val startOfDay = LocalDate.from(ZonedDateTime.ofInstant(Instant.now(), DateTimeUtils.zone()))
                        .atStartOfDay()
                    // The last presentation time is mapped with DateAfterMapper against today's
                    // start. When none is stored, FallbackSingle decides instead.
                    lastCheck.map(DateAfterMapper(startOfDay)).switchIfEmpty(FallbackSingle(interactor))
                }
            // Only a true result passes TruthyPredicate and reaches ContractCheckMapper. False
            // ends the chain empty.
            isDue.filter(TruthyPredicate).flatMap(ContractCheckMapper(interactor, contract))
        } else {
            Maybe.empty()
        }
        // The check runs on the checking presenter's I/O scheduler, with results on the main
        // thread. The subscription is held by that presenter, not by this activity.
        val disposable = check
            .subscribeOn(checkPresenter.schedulerProvider.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewDataConsumer<Any>(checkPresenter, this), ErrorConsumer)
        checkPresenter.disposables.add(disposable)
    }

    override fun showTitle(title: String, isDemo: Boolean) {
        // Delegates, so title, drawer state and badge refresh follow onTitleChanged's rules.
        onTitleChanged(title, isDemo)
    }

    override fun showNews() {
        // Removing the old subscription first keeps exactly one unread-count stream alive however
        // often showNews runs. Errors are ignored.
        unreadSubscription?.let { disposables.remove(it) }
        val subscription = contractRepository.observeUnreadMessageCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ScreenConsumer(this),
                ThrowableConsumer.IGNORE_ERROR
            )
        unreadSubscription = subscription
        disposables.add(subscription)
    }

    override fun showSubscription() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workRequest = OneTimeWorkRequest.Builder(MeterReadingSanityCheckChangedWorker::class.java)
            .setInitialDelay(10L, TimeUnit.MINUTES)
            .setBackoffCriteria(RetryDefaults.retryPolicy, 15L, RetryDefaults.retryTimeUnit)
            .setConstraints(constraints)
            .build()
        // REPLACE keeps at most one pending sanity-check job, so enqueueing again cancels the
        // waiting one and restarts the 10-minute delay. The job needs a connected network and
        // retries with a backoff of 15 RetryDefaults.retryTimeUnit.
        WorkManager.getInstance(this)
            .enqueueUniqueWork(
                "SanitycheckChangedTask",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
    }

    override fun finish2() {
        // Same effect as showWelcome: search screen, then the task's stack is finished.
        showWelcome()
    }

    override fun onTitleChanged(title: String, isDemo: Boolean) {
        drawerToggleHelper.setTitleText(title)
        // isDemo doubles as the drawer open state, and true also refreshes the badge count.
        drawerToggleHelper.setDrawerOpen(isDemo)
        if (isDemo) {
            (presenter as MainPresenter).refreshBadgeCount()
        }
    }

    override fun onSuccess(tdata: QuatatoUserResponseData) {
        // Stored before the teaser opens, so results 10021 and 60001 can find the action.
        pendingDialogData.set(tdata)
        appDialogActions.openNotice(
            this,
            R.drawable.pictogram_idea_yellow,
            getString(R.string.profiling_permission_teaser_headline),
            getString(R.string.profiling_permission_teaser_body),
            getString(R.string.profiling_permission_teaser_button_primary),
            getString(R.string.profiling_permission_teaser_button_secondary),
            10021
        )
        // The details-shown events are tracked right after the dialog is requested.
        deepLinkHandler.trackFirebaseScreen(KwhappFirebaseEvent.ProfilingPermission_detailsShown, null)
        deepLinkHandler.trackQuatatoEvent("/Permission/Profiling/Text/View",
            HashMap()
        )
    }

    override fun showApiError(a: ApiError) {
        val s = a.message
        // A null message falls back to the sync_error text. The error is tracked either way.
        showMessage(if (s == null) getString(R.string.sync_error) else s)
        deepLinkHandler.trackApiError(a)
    }

    override val screenName: String
        get() = "kWhapp"

    override fun showUpdateDialog() {
        // The reference stays in loadingDialog after dismissal. Dismissing an already dismissed
        // dialog has no effect.
        loadingDialog?.dismiss()
    }

    override fun showWelcomeBack() {
        appDialogActions.openPartner(
            this@MainActivity,
            getString(R.string.dialog_header_meter_reading_validation_success),
            getString(R.string.dialog_body_meter_reading_validation_success)
        )
    }

    override fun showErrorCode(i: Int) {
        val stateMessageView = stateMessageView
        // i is a string resource id, resolved through the message view's resources.
        stateMessageView.showError(
            stateMessageView.resources.getString(i), true)
    }

    override fun setLoadingVisible(visible: Boolean) {
        // visible is passed straight to the login screen launcher.
        appActions.openLogin(this, visible)
    }

    override fun showContractType(type: ContractType) {
        appActions.openContract(this, type)
    }

    override fun onNavigationClicked() {
        with(drawerToggleHelper) {
            // An empty title is not re-applied. A stored previous drawer state, when present, is
            // restored.
            if (!TextUtils.isEmpty(title)) {
                setTitleText(title)
            }
            previousDrawerState?.also { setDrawerOpen(it) }
        }
        // The badge count is refreshed only if the drawer ends up open.
        if (drawerToggleHelper.isDrawerOpen()) {
            (presenter as MainPresenter).refreshBadgeCount()
        }
    }

    /**
     * Shows a next best action on this screen: the paperless suggestion (dialog 10022, naming the
     * first correspondence address), the profiling permission teaser (10021), the direct debit
     * suggestion (10020), a service message and the solar campaign's teaser (the teaser fragment of
     * this screen's layout). Other actions are not shown here (false).
     * May be called from any thread; the dialogs open on the main thread.
     */
    override fun handleAction(
        nextBestActionType: NextBestActionType,
        quatatoUserResponseData: QuatatoUserResponseData?,
        bundle: Bundle?
    ): Boolean {
        when (nextBestActionType) {
            NextBestActionType.PaperlessCommunikation -> {
                // Returning false means not handled here: the paperless suggestion needs its data
                // and at least one correspondence address of the active contract.
                val data = quatatoUserResponseData ?: return false
                val email = userDataRepository.getSessionBlocking(true)
                    ?.activeContractCorrespondenceEmailAddresses?.firstOrNull() ?: return false
                runOnUiThread { showDialog(email, data) }
            }
            NextBestActionType.ProfilingPermission -> {
                val data = quatatoUserResponseData ?: return false
                runOnUiThread { onSuccess(data) }
            }
            // Returns true even without data. onError then stores null, and the 10020 result sends
            // no sentiment for it.
            NextBestActionType.DirectDebitCampaign -> runOnUiThread { onError(quatatoUserResponseData) }
            NextBestActionType.ApiServiceInfo -> {
                val extras = bundle ?: return false
                // Missing "ServiceTitle" or "ServiceMessage" show as empty strings.
                runOnUiThread { showInformation(extras.getString("ServiceTitle") ?: "", extras.getString("ServiceMessage") ?: "") }
            }
            // A campaign the user dismissed ("Ausblenden") stays hidden.
            NextBestActionType.SolarCampaign -> if (sharedPreference.getPreference(SharedPreference.CAMPAIGN_SOLAR_DISMISSED)) return false else runOnUiThread {
                (supportFragmentManager.findFragmentById(R.id.teaser_coordinator) as TeaserCoordinatorFragment).showTeaserIfNeeded()
            }
            // The NPS survey under the launcher's survey code; its answer comes back as 60006 and the sentiment goes
            // to the suggestion's response.
            NextBestActionType.kwhappNpsFeedbackForm,
            NextBestActionType.kwhappNpsFeedbackFormInstallmentCheck,
            NextBestActionType.kwhappNpsFeedbackFormCostScreen,
            NextBestActionType.kwhappNpsFeedbackFormMeterReading -> runOnUiThread {
                // The survey uses the launcher's encodedParameter as its code. The tracking
                // listener sends sentiment through the profiling handler's sentimentHandler for
                // the given data.
                resultHandler.showSurvey(this, resultHandler.encodedParameter, SurveyTrackingListener(
                    SurveyTrackingListener.Presenter(profilingPermissionHandler.sentimentHandler), quatatoUserResponseData))
            }
            // The store rating; its answer comes back as 10035.
            NextBestActionType.kwhappAppStoreRating -> runOnUiThread {
                appDialogActions.openNotice(this, R.drawable.pictogram_logo, getString(R.string.main_store_rating_header),
                    getString(R.string.main_store_rating_message), getString(R.string.main_store_rating_primary_button),
                    getString(R.string.main_store_rating_secondary_button), 10035)
            }
            else -> return false
        }
        // true only says the action was taken on. The dialogs themselves open later on the UI
        // thread.
        return true
    }

    override fun onError(tdata: QuatatoUserResponseData?) {
        // tdata may be null, and the 10020 result then sends no sentiment.
        pendingDialogData.set(tdata)
        appDialogActions.openNotice(
            this,
            R.drawable.pictogram_bank_yellow,
            (getString(R.string.direct_debit_dialog_header)),
            (getString(R.string.direct_debit_dialog_message)),
            (getString(R.string.direct_debit_dialog_primary_button_label)),
            (getString(R.string.direct_debit_dialog_secondary_button_label)),
            10020
        )
    }

    override fun attachFragment(fragment: Fragment) {
        try {
            // The fragment replaces the content under "fragment_tag". Its back stack entry has no
            // name, so popBackStack("root", ...) also removes it.
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.zoom_enter,
                    R.anim.zoom_exit,
                    R.anim.zoom_pop_enter,
                    R.anim.zoom_pop_exit
                )
                .replace(R.id.container, fragment,
                    "fragment_tag"
                )
                .addToBackStack(null)
                .commit()
        } catch (e: Exception) {
            // A commit after the state has been saved throws IllegalStateException. It is caught
            // here and only logged, and the content stays as it was.
            Logger.error(e)
        }
    }

    /** The menu item whose screen is shown, or null when the content is none of them. */
    private fun shownMenuItem(): MenuItem? {
        val shown = supportFragmentManager.findFragmentByTag("fragment_tag")
        // isInstance(null) is false, so no content gives null. Subclasses of a target class do
        // match.
        return MenuContract.MenuView.MenuItem.values().firstOrNull { it.targetClass.isInstance(shown) }
    }

    /**
     * The active contract's readings are loaded again from the app API in place of its cached list
     * (the other contracts' lists stay), then the menu item's screen is opened anew with them.
     */
    private fun reloadReadingsAndOpen(r: ContractLoadTask, menuItem: MenuItem?) {
        val contract = r.meterReadingStore.getActiveContract()
        // Nothing is loaded without an active contract or a menu item. On success, openMenuItem
        // rebuilds the back stack from "root". Errors go to ScreenConsumer with the task.
        if (contract != null && menuItem != null) {
            val disposable = r.schedulers.refreshMeterReadingList(contract.isYelloContract, contract.contractNumber)
                .subscribeOn(r.schedulerProvider.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ r.view.openMenuItem(menuItem, null) }, ScreenConsumer(r))
            r.disposables.add(disposable)
        }
    }

    /**
     * The cost screen's refresh prompt (MigrateInfoFragment) is left: the data it found out of date
     * is loaded again, as "Daten neu laden" does, and its result opens the screen anew in the
     * prompt's place, with the app bar that the prompt hid. The prompt stays until then: the
     * screen beneath, shown again while the data is still out of date, would offer it anew.
     */
    override fun onConfirmed() {
        // The app bar the prompt hid comes back at once. The reload's result arrives as 10001 and
        // is handled like any DataLoadingActivity result.
        supportActionBar?.show()
        startActivityForResult(Intent(this, DataLoadingActivity::class.java).setAction("action_reload"), 10001)
    }

    /**
     * As in the entry flow, the customer account is registered for the app account, which takes
     * its contracts over; then the prompt is left.
     */
    override fun onRegistrationRequested() {
        disposables.add(
            userSettings.registerMekAccount()
                .subscribeOn(scheduler.ioScheduler)
                .observeOn(scheduler.computationScheduler)
                .subscribe({ onConfirmed() }, { error ->
                    // A cancelled registration is only logged, as in the entry flow.
                    Logger.error(error)
                    if (error !is CancellationException) {
                        stateMessageView.showError(R.string.mek_migration_error_message)
                    }
                })
        )
    }

    override fun showSettings() {
        // The runnable is posted on the toolbar's handler and runs about 500 ms later on the main
        // thread.
        toolbar.postDelayed(DelayedScreenRunnable(this), 500L)
    }

    /*
    SUBSCRIPTIONS
     */
    @Subscribe
    fun onEvent(message: EventGotHelpshiftMessage) {
        (presenter as MainPresenter).refreshBadgeCount()
    }

    /**
     * Delivered on the main thread. The count is stored on the presenter only while the drawer is
     * open, and counts arriving while it is closed are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(count: EventGotAppHelpSupportMessageCount) {
        if (drawerToggleHelper.isDrawerOpen()) {
            (presenter as MainPresenter).notificationCount = count.messageCount
        }
    }

    @Subscribe
    fun onEvent(set: EventContractSet) {
        (presenter as MainPresenter).refreshData()
    }

    @Subscribe
    fun onEvent(accounts: ApiEventCheckMergeableAccounts) {
        val r = presenter as MainPresenter
        // Error events and events without data are ignored. Only api code "1301" opens the account
        // merge screen via showRetry.
        if (!accounts.isError && accounts.data != null) {
            val data = accounts.data!!
            if (data.apiCode == "1301") {
                r.view.showRetry()
            }
        }
    }

    @Subscribe
    fun onEvent(added: EventContractsAdded) {
        (presenter as MainPresenter).onContractsAdded()
    }
}
