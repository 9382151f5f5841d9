package de.zalnolor.incontrol.application.campaigns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.navigation3.AppNavigator;

import app.time2.CredentialStore;

public class CamaignBroadcastReceiver extends BroadcastReceiver {
    public AppNavigator campaignHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs on each broadcast, before campaignHandler is used on the next line.
        CredentialStore.inject(this, context);
        campaignHandler.buildHomeIntent(context);
    }
}
