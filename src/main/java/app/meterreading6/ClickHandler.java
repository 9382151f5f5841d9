/*
 * Dispatches clicks for many screens through one listener class. Each constructor stores its
 * target and a kind number, and onClick switches on that kind, casts the target back and runs that
 * screen's action. The kind and the target's type always match because only the constructors set
 * them. ResultConsumer uses the MeterReadingController instance (kind 0) as the secondary listener
 * on the forecast error state.
 */
package app.meterreading6;

import android.app.Activity;
import android.view.View;

import typechooser.AnalyticsRequest;
import meterconfig.MeterConfigurationListener;
import app.notifications.NotificationSettingsLauncher;
import app.readings.ReadingsPresenter;
import app.repository.UserSettingsRepository;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.downtime.DowntimeActivity;
import de.zalnolor.incontrol.application.meterreading.CounterTypeData;
import de.zalnolor.incontrol.application.settings.meterconfiguration.countertypechooser.CounterTypeChooserFragment;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import ui.toolbar.ToolbarController;
import nba.meterreading.MeterReadingPresenter;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Set by whichever constructor ran, from 0 to 8; it selects the branch in onClick.
     */
    public final int kind;

    /**
     * Held as Object so one field serves every kind; onClick casts it back to the type the
     * matching constructor took.
     */
    public final Object target;

    public ClickHandler(MeterReadingController target) {
        this.kind = 0;
        this.target = target;
    }

    public ClickHandler(ReadingsPresenter target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickHandler(DowntimeActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickHandler(ToolbarController target) {
        this.kind = 3;
        this.target = target;
    }

    public ClickHandler(View target) {
        this.kind = 4;
        this.target = target;
    }

    public ClickHandler(CounterTypeChooserFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public ClickHandler(StateMessageView target) {
        this.kind = 6;
        this.target = target;
    }

    public ClickHandler(TransparentDialogActivity target) {
        this.kind = 7;
        this.target = target;
    }

    public ClickHandler(MeterReadingPresenter target) {
        this.kind = 8;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((MeterReadingController) this.target).view.showReadings();
                return;
            case 1:
                ((ReadingsPresenter) this.target).view.openHelp();
                return;
            // Launches MainActivity from the application context, then finishes the downtime
            // screen so it leaves the back stack.
            case 2: {
                Activity activity = (DowntimeActivity) this.target;
                MainActivity.launch(activity.getApplicationContext());
                activity.finish();
                return;
            }
            case 3:
                ((ToolbarController) this.target).activity.finish();
                return;
            case 4:
                // Opens notification settings with the context of the View stored as target, not
                // the view passed to onClick.
                NotificationSettingsLauncher.open(((View) this.target).getContext());
                return;
            case 5: {
                // Switching back to automatic detection resets the stored counter type flags.
                AnalyticsRequest request = ((CounterTypeChooserFragment) this.target).typesPresenter;
                UserSettingsRepository repository = request.repository;
                String contractNumber = request.contractNumber;
                // The auto-detection key is cast to long for setSecondaryNumber. None of the three
                // writes keeps its Disposable, and closeScreen runs right after subscribing,
                // without waiting for the writes to finish.
                repository.setSecondaryNumber(contractNumber, (long) CounterTypeData.AUTO_DETECTION.getKey()).subscribe();
                repository.setDisplayName(contractNumber, Boolean.FALSE).subscribe();
                repository.setFlagForUser(contractNumber, Boolean.FALSE).subscribe();
                request.listener.closeScreen();
                return;
            }
            case 6:
                ((StateMessageView) this.target).hide();
                return;
            // Sets a fixed result code before closing, so the activity that started this dialog
            // receives that code.
            case 7: {
                TransparentDialogActivity activity = (TransparentDialogActivity) this.target;
                activity.setResult(10206);
                activity.close();
                return;
            }
            case 8:
                // The meter reading screen's twin of kind 0: show the readings.
                ((MeterReadingPresenter) this.target).view.showReadings();
                return;
            // No constructor sets another kind, so this branch is never reached.
            default:
        }
    }
}
