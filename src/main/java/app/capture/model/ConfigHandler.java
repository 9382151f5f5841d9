package app.capture.model;

import android.content.Context;

/**
 * The SDK's configuration kept in the "quatato" preferences: the site key of the running
 * configuration and the stored tracking id (tid).
 */
public class ConfigHandler extends ContextPreferencesStore {

    public String siteKey;

    public ConfigHandler(Context context) {
        super(context);
    }

    public String getTid() {
        return prefs.getString("one-tid", "");
    }

    public void setTid(String tid) {
        putString(tid, "one-tid");
    }
}
