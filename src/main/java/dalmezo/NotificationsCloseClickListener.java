package dalmezo;

import android.view.View;

import de.zalnolor.incontrol.application.dalmezo.DalmeZoNotificationsActivity;
import app.ui.ClickListenerBase;
import app.notifications.NotificationSettingsLauncher;

/**
 * Opens the system settings for the app's notifications, then closes the notifications screen with
 * result -1 (RESULT_OK).
 */
public class NotificationsCloseClickListener extends ClickListenerBase{
    public NotificationsCloseClickListener(DalmeZoNotificationsActivity activity){
        super();
        this.activity=activity;
    }
    @Override
    public void onClick(View view){
        DalmeZoNotificationsActivity activity=this.activity;

        // If opening the settings throws, setResult and finish are skipped, so the screen stays open.
        try{

            NotificationSettingsLauncher.open(activity);
            activity.setResult(-1);
            activity.finish();
        }
        catch(Throwable e){
            // failures are ignored; the screen simply stays open
        }
    }

    private final DalmeZoNotificationsActivity activity;
}
