package dalmezo;

import android.view.View;

import de.zalnolor.incontrol.application.dalmezo.DalmeZoNotificationsActivity;
import app.ui.ClickListenerBase;
import resources.ResourceHelper;

/**
 * Closes the notifications screen with result -1 (RESULT_OK) after releasing resources.
 */
public class NotificationsCloseClickListener extends ClickListenerBase{
    public NotificationsCloseClickListener(DalmeZoNotificationsActivity activity){
        super();
        this.activity=activity;
    }
    @Override
    public void onClick(View view){
        DalmeZoNotificationsActivity activity=this.activity;

        // If release throws, setResult and finish are skipped, so the screen stays open.
        try{

            ResourceHelper.release(activity);
            activity.setResult(-1);
            activity.finish();
        }
        catch(Throwable e){
            // failures are ignored; the screen simply stays open
        }
    }

    private final DalmeZoNotificationsActivity activity;
}
