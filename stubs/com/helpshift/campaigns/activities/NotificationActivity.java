/*
 * Stand-in for com.helpshift.campaigns.activities.NotificationActivity of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.campaigns.activities;

import android.app.Activity;
import android.os.Bundle;

/** Opened from a campaign notification; the stand-in has no campaign screen and closes. */
public class NotificationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
