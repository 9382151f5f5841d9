/*
 * Hosts the entry flow and turns each EntryViewAction from its view model into navigation. Actions
 * become fragment state changes inside R.id.entry_container, dialogs and dialog activities,
 * started activities for login progress, lock and downtime screens, or scheduled welcome
 * notifications. onCreate must run before any action arrives, because it creates the fragment
 * transitioner that StateChangeEvent uses. Activities started with startActivityForResult report
 * back under the request codes carried by the actions themselves. On first creation only, onCreate
 * also checks the tracking consent state and may open a further screen.
 */
package de.zalnolor.incontrol.application.entry.main

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.base.ExtendedFragmentVisibilityTracker
import app.navigation.FragmentTransitioner
import app.databinding.ActivityEntryMainBinding
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.MainActivity
import de.zalnolor.incontrol.application.ViewModelActivity
import de.zalnolor.incontrol.application.downtime.DowntimeActivity
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity
import de.zalnolor.incontrol.application.login.LoginProgressActivity
import de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager
import de.zalnolor.incontrol.helpers.DialogBuilder
import app.entry.action.CloseAllAndStartDowntimeScreen
import app.entry.action.DismissDialogClickListener
import app.entry.action.EntryViewAction
import app.entry.action.ResetEntryFlow
import app.entry.action.ScheduleWelcomeStateBackgroundUpdate
import app.entry.action.SendActivationEmailClickListener
import app.entry.action.ShowAccountTypeError
import app.entry.action.ShowMekErrorDialog
import app.entry.action.ShowMekMigrationErrorDialog
import app.entry.action.ShowSendLinkDialog
import app.entry.action.ShowStateMessage
import app.entry.action.StartCustomerContractRegistration
import app.entry.action.StartDataLoadingFailedScreen
import app.entry.action.StartLoginProgressScreen
import app.entry.action.StartUnsupportedContractScreen
import app.entry.action.StateChangeEvent
import javax.inject.Inject
import logging.Logger
import app.navigation4.DialogLauncher
import app.account.TrackingSettingsResolver

class EntryMainActivity : ViewModelActivity<Parcelable?, ActivityEntryMainBinding, EntryViewAction, EntryMainActivityViewModel>(
    EntryMainActivityViewModel::class.java, R.layout.activity_entry_main
) {

    /**
     * Queried once in onCreate for the tracking consent state.
     */
    @Inject
    lateinit var getKwhappTrackingSettingsUseCase: TrackingSettingsResolver
    /**
     * Builds the intents that the MEK error actions start for a result.
     */
    @Inject
    lateinit var kwhappDialogActions: DialogLauncher

    /**
     * Created in onCreate around supportFragmentManager and the entry container; it is unset
     * before that.
     */
    lateinit var fragmentStateChanger: FragmentTransitioner

    override fun showItems(viewAction: EntryViewAction) {
        when (viewAction) {
            is StateChangeEvent -> {
                // The change is applied first and the callback is told afterwards, so completion
                // is reported only after handleStateChange returns. A null callback throws at the
                // !! operator.
                fragmentStateChanger.handleStateChange(viewAction.stateChange)
                viewAction.completionCallback!!.stateChangeComplete()
            }
            is ShowStateMessage -> binding!!.stateMessage.show(viewAction.type, viewAction.message, viewAction.autoHide)
            is ShowSendLinkDialog -> {
                // The positive button sends the activation email through a listener bound to this
                // activity; the negative button uses the shared DismissDialogClickListener.
                DialogBuilder(this)
                    .setTitle(R.string.login_account_not_activated)
                    .setMessage(viewAction.displayMessage)
                    .setPositiveButton(R.string.login_button_send_link, SendActivationEmailClickListener(this))
                    .setNegativeButton(R.string.button_label_cancel, DismissDialogClickListener)
                    .create()
                    .show()
            }
            is ShowMekErrorDialog -> {
                val intent = kwhappDialogActions.activityIntent(this)
                    .putExtra("dialog_type", 400)
                    .putExtra("action_required", true)
                // Started for a result so the outcome returns under the action's request code;
                // overridePendingTransition(0, 0) suppresses the window animation.
                startActivityForResult(intent, viewAction.requestCode)
                overridePendingTransition(0, 0)
            }
            is ShowMekMigrationErrorDialog -> {
                // Same launch pattern as the plain error dialog, but title, message, button label
                // and icon travel as extras, with the texts resolved from string resources here.
                val intent = kwhappDialogActions.activityIntent(this)
                    .putExtra("dialog_type", 8)
                    .putExtra("key.infoTitle", getString(R.string.mek_migration_error_title))
                    .putExtra("key.infoMessage", getString(R.string.mek_migration_error_message))
                    .putExtra(
                        "key.primaryButtonLabel",
                        getString(R.string.mek_migration_error_action)
                    )
                    .putExtra(
                        "key.infoIcon",
                        3
                    )

                startActivityForResult(intent, viewAction.requestCode)
                overridePendingTransition(0, 0)
            }
            is StartLoginProgressScreen -> Intent(this, LoginProgressActivity::class.java)
                .putExtra("skipDataSync", false)
                .run {
                    // skipDataSync is passed as false, and the result returns under the action's
                    // request code.
                    startActivityForResult(this, viewAction.requestCode)
                }
            is ScheduleWelcomeStateBackgroundUpdate -> {
                WelcomeNotificationManager.scheduleNotification(
                    this,
                    viewAction.state,
                    447
                )
            }
            is StartUnsupportedContractScreen -> {
                val title = viewAction.title
                val message = viewAction.message

                // The header and message go only to the verbose log; the info log records just the
                // launch.
                Logger.verbose(
                    "Generic lock screen message $message, header $title"
                )
                Logger.info("Launch generic lock screen for unsupported contract")

                Intent(this, GenericLockScreenActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK finishes every activity in the current
                    // task, so the lock screen becomes the task's root and Back cannot return to
                    // this entry flow.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    putExtra("reload_on_start", false)
                    putExtra("screen_type.unsupported_contract", true)
                    putExtra("unsupported_contract.header", title)
                    putExtra("unsupported_contract.message", message)
                    startActivity(this)
                }
            }
            is StartDataLoadingFailedScreen -> {
                val message = viewAction.message

                Logger.warning("Launch generic lock screen for data loading failed")
                Intent(this, GenericLockScreenActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    putExtra("reload_on_start", false)
                    // Unlike the unsupported contract case, the text goes under the plain message
                    // key and no screen-type flag is set.
                    putExtra("message", message)
                    startActivity(this)
                }
            }
            is CloseAllAndStartDowntimeScreen -> {
                DowntimeActivity.launch(this, false, viewAction.message)
            }
            is ResetEntryFlow -> MainActivity.launch(this)
            is StartCustomerContractRegistration -> appActions.openItem(this, viewAction.requestCode, viewAction.customerNumber)
            is ShowAccountTypeError -> appDialogActions.openDeepLink(
                this,
                getString(R.string.mek_account_type_error_dialog_title),
                getString(R.string.mek_account_type_error_dialog_info),
                getString(R.string.mek_account_type_error_dialog_button),
                getString(R.string.mek_account_type_error_dialog_link),
                20013,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must exist before showItems handles a StateChangeEvent, so it is built right after
        // super.onCreate.
        fragmentStateChanger = ExtendedFragmentVisibilityTracker(supportFragmentManager, R.id.entry_container)

        val consentState = getKwhappTrackingSettingsUseCase.resolve()
        // savedInstanceState is null only on a fresh start, so recreation after a configuration
        // change does not open the screen again.
        if (savedInstanceState == null && consentState is TrackingSettingsResolver.TrackingConsentState.ConsentLayerRequired) {
            appDialogActions.openLogout(this)
        }
    }
}
