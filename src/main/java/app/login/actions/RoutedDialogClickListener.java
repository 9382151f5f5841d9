/*
 * Serves as the dialog-button listener for four screens, chosen by constructor: kind 0 is
 * BaseLoginActivity with account info, 1 ReminderDescriptionFragment with a Context, 2
 * SettingsFragment with an Activity, and 3 BaseActivity with account info. target and payload are
 * held as Object and cast back by kind, and only the constructors set kind, so they stay matched.
 * Each branch dismisses the dialog before acting. buttonId is never read, so the same action runs
 * for whatever button the listener is attached to.
 */
package app.login.actions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import auth.AccountInfo;
import app.reminder.MeterBuilder;
import app.reminder.ReminderActions;
import app.reminder.ReminderDisplay;
import app.repository.UserSettingsRepository;
import app.cysario.TrackingService;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.BaseLoginActivity;
import de.zalnolor.incontrol.application.reminder.ReminderDescriptionFragment;
import de.zalnolor.incontrol.application.settings.SettingsFragment;
import de.zalnolor.incontrol.common.BaseActivity;
import de.zalnolor.incontrol.data.events.EventChangedReminder;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import org.greenrobot.eventbus.EventBus;

public final class RoutedDialogClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final Object payload;

    /**
     * Values 0 to 2 select their own branches, and any other value runs the BaseActivity branch.
     */
    public final int kind;

    public RoutedDialogClickListener(BaseLoginActivity target, AccountInfo payload) {
        super();
        this.kind = 0;
        this.target = target;
        this.payload = payload;
    }

    public RoutedDialogClickListener(ReminderDescriptionFragment target, Context payload) {
        super();
        this.kind = 1;
        this.target = target;
        this.payload = payload;
    }

    public RoutedDialogClickListener(SettingsFragment target, Activity payload) {
        super();
        this.kind = 2;
        this.target = target;
        this.payload = payload;
    }

    public RoutedDialogClickListener(BaseActivity target, AccountInfo payload) {
        super();
        this.kind = 3;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int buttonId) {
        switch (kind) {
            case 0:
                BaseLoginActivity base = (BaseLoginActivity) target;
                AccountInfo info = (AccountInfo) payload;
                dialog.dismiss();
                ProgressIndicatorDialog progressIndicatorDialog = base.progressDialog;
                // Closes any earlier progress dialog before the field is replaced, so the old one
                // does not stay on screen.
                if (progressIndicatorDialog != null) {
                    progressIndicatorDialog.dismiss();
                }
                DialogBuilder dialogBuilder = new DialogBuilder(base);
                dialogBuilder.setTitle(R.string.login_send_link);
                // The new progress dialog, titled login_send_link, is shown before
                // loginPresenter.onEmailChanged receives the account email.
                base.progressDialog = dialogBuilder.createProgressDialog();
                base.progressDialog.show();
                base.loginPresenter.onEmailChanged(info.getEmail());
                break;
            case 1:
                ReminderDescriptionFragment fragment = (ReminderDescriptionFragment) target;
                Context context = (Context) payload;
                dialog.dismiss();
                // Opens a URL for the active contract through reminderScheduler before the
                // reminder data is cleared.
                fragment.reminderScheduler.openUrl(context, fragment.dataRepository.getActiveContractNumber());
                // Deletes the stored email, session key and setting for the presenter's contract
                // number, each started with subscribe() and its result unused. It then cancels the
                // reminder, refreshes the fragment's views and tracks the disable tap.
                MeterBuilder meterBuilder = fragment.presenter;
                ((UserSettingsRepository) meterBuilder.userSettingsRepository).deleteEmail(meterBuilder.getContractNumber()).subscribe();
                ((UserSettingsRepository) meterBuilder.userSettingsRepository).removeSessionKey(meterBuilder.getContractNumber()).subscribe();
                ((UserSettingsRepository) meterBuilder.userSettingsRepository).clearSetting(meterBuilder.getContractNumber()).subscribe();
                ((ReminderActions) meterBuilder.actions).cancelReminder(meterBuilder.getContractNumber());
                ((ReminderDescriptionFragment) ((ReminderDisplay) meterBuilder.display)).updateViews();
                ((TrackingService) meterBuilder.tracker).trackFirebaseEvent(KwhappFirebaseEvent.Reminder_disable_tap);
                // Posts EventChangedReminder on the default EventBus so its subscribers learn the
                // reminder was turned off.
                EventBus.getDefault().post(new EventChangedReminder());
                break;
            case 2:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                Activity activity = (Activity) payload;
                dialog.dismiss();
                // Logs out through the fragment, using the Activity given at construction.
                settingsFragment.logout(activity);
                break;
            default:
                BaseActivity receiver = (BaseActivity) target;
                AccountInfo info2 = (AccountInfo) payload;
                dialog.dismiss();
                // Adds a breadcrumb, then calls analyticsTracker.sendInvoiceEmail with null and
                // the account email.
                receiver.dialogHelper.addBreadcrumb("API: Aktivierungsemail senden");
                receiver.analyticsTracker.sendInvoiceEmail(null, info2.getEmail());
                break;
        }
    }
}
