package tasks;

import android.content.Context;
import android.content.Intent;

import com.helpshift.Core;

/**
 * Hands a chat push message, its data as the intent's extras, to the chat SDK on the main thread,
 * which shows it as a notification.
 */
public class FirebaseMessageTask implements Runnable {

    public final Context context;
    public final Intent intent;

    public FirebaseMessageTask(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        Core.handlePush(context, intent);
    }
}
