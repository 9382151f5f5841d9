/* Stand-in for the chat engine's sync.AppSession2, which is not in the tree. */
package sync;

import android.content.Context;
import android.content.SharedPreferences;

/** The campaigns' preferences file ("HSCampaignsSharedPref"), one for the application. */
public class AppSession2 {
    private static AppSession2 instance;

    public final SharedPreferences prefs;

    AppSession2(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("HSCampaignsSharedPref", Context.MODE_PRIVATE);
    }

    public static synchronized AppSession2 getInstance(Context context) {
        if (instance == null) {
            instance = new AppSession2(context);
        }
        return instance;
    }
}
