/*
 * Hands Firebase push messages and token refreshes to the main thread as tasks. A message is
 * forwarded only when its data map has an "origin" entry equal to one fixed value; all its data
 * entries are then copied into an Intent's extras and posted as a FirebaseMessageTask. A new token
 * is posted as a FirebaseTokenTask. Both posts need AppContextHolder to report ready, and
 * otherwise the event is dropped with no retry.
 */
package de.zalnolor.incontrol.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import core.AppContextHolder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.time2.CredentialStore;

import db.AppContainer;
import db.MainThreadHandler;

import logging.Logger;

import java.util.Map;

import tasks.FirebaseMessageTask;
import tasks.FirebaseTokenTask;

public class IncontrolFirebaseMessagingService extends FirebaseMessagingService {
  @Override
  public void onCreate() {
    // Runs before super.onCreate, and onCreate precedes the message and token callbacks, so the
    // credential store is set up before either callback runs.
    CredentialStore.initialize(this);
    super.onCreate();
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    Map<String, String> remoteExtras = remoteMessage.getData();
    String origin = remoteExtras.get("origin");
    Logger.log("Framework Firebase: Message received %s", origin);
    // The null check on origin comes first, so a message without that key is skipped without a
    // NullPointerException.
    if (origin != null && origin.equals("helpshift") && remoteExtras.size() != 0) {
      Intent intent = new Intent();
      Bundle extras = new Bundle();
      for(Map.Entry<String, String> entry : remoteExtras.entrySet()) {
        extras.putString(entry.getKey(), entry.getValue());
      }
      intent.putExtras(extras);
      if(AppContextHolder.isReady()) {
        ((MainThreadHandler) AppContainer.mainThreadHolder).handler.post(new FirebaseMessageTask(this, intent));
      }
    }
  }

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);

    // The task gets the application context, not this service instance.
    Context context = getApplicationContext();
    if(AppContextHolder.isReady()) {
      ((MainThreadHandler) AppContainer.mainThreadHolder).handler.post(new FirebaseTokenTask(token, context));
    }
  }
}
