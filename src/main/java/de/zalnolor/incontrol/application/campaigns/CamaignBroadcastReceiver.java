package de.zalnolor.incontrol.application.campaigns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.navigation3.AppNavigator;

import injection.Injector;

public class CamaignBroadcastReceiver extends BroadcastReceiver {
    public AppNavigator appNavigator;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs on each broadcast, before appNavigator is used on the next line.
        Injector.inject(this, context);
        Intent homeIntent = appNavigator.buildHomeIntent(context);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(homeIntent);
    }
}
