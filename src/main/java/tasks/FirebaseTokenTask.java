package tasks;

import android.content.Context;

import com.helpshift.Core;

/**
 * Hands a new push token to the chat SDK, on the main thread, so its push messages reach this
 * device.
 */
public class FirebaseTokenTask implements Runnable {

    public final String token;
    public final Context context;

    public FirebaseTokenTask(String token, Context context) {
        this.token = token;
        this.context = context;
    }

    @Override
    public void run() {
        Core.registerDeviceToken(context, token);
    }
}
