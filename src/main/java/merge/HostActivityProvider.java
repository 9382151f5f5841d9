package merge;

import android.app.Activity;

/** A screen of the account merge that hands out the activity hosting it. */
public interface HostActivityProvider {
    Activity getHostActivity();
}
