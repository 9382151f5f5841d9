/*
 * Stand-in for com.helpshift.campaigns.services.NotificationService of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.campaigns.services;

import android.app.IntentService;
import android.content.Intent;

/** Handles campaign notification actions; the stand-in has no campaign server and drops them. */
public class NotificationService extends IntentService {
    public NotificationService() {
        super("NotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
