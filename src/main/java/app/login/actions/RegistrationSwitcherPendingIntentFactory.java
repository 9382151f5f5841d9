package app.login.actions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import de.zalnolor.incontrol.application.login.RegistrationSwitcherActivity;
import de.zalnolor.incontrol.helpers.PendingIntentsKt;

/**
 * Opens the choice of registration (customer or non-customer), as the notification that customer registration is
 * available again does.
 */
public class RegistrationSwitcherPendingIntentFactory implements PendingIntentFactory {

    @Override
    public PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, RegistrationSwitcherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntentsKt.createActivityPendingIntent(context, 79, intent);
    }
}
