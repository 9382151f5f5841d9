package app.survey2;

import android.app.Activity;

/**
 * Shows the user an info message with a header over the given activity.
 */
public interface DeviceInfoProvider {
    void showInfo(Activity activity, String header, String message);
}
