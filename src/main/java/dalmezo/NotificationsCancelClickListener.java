/*
 * Closes the notifications screen with result 0, which is Activity.RESULT_CANCELED.
 */
package dalmezo;

import android.view.View;

import de.zalnolor.incontrol.application.dalmezo.DalmeZoNotificationsActivity;
import app.ui.ClickListenerBase;

public class NotificationsCancelClickListener extends ClickListenerBase{
    public NotificationsCancelClickListener(DalmeZoNotificationsActivity activity){
        super();
        this.activity=activity;
    }
    @Override
    public void onClick(View view){
        DalmeZoNotificationsActivity activity=this.activity;

        // The result is set before finish so the caller receives it.
        activity.setResult(0);
        activity.finish();
    }

    private final DalmeZoNotificationsActivity activity;}
