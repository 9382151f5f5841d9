/*
 * Stand-in for com.helpshift.Core of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use. No network: it keeps the
 * install, the signed-in user and the push token in memory, and shows a chat push as a notification;
 * the install brings up the campaigns part (campaign.bridge.CampaignsPlugin), which gets the signed-in
 * user and the campaign pushes, and the engine's config, session and device side (faq.SdkInitTask,
 * x7.DownloaderProvider); each time the app comes to the foreground the session's analytics sends
 * the events that failed before again and the app launch event, and a login migrates the user's profile of the earlier SDK (migration).
 * The engine's requests find no chat server (app.network3.BaseRequest2): they fail as without a
 * connection, and the analytics keeps its unsent events.
 */
package com.helpshift;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.helpshift.exceptions.InstallException;

/** Installs the SDK and signs the user in and out. */
public final class Core {

    private static Object provider;
    private static boolean installed;
    private static InstallConfig installConfig;
    private static HelpshiftUser user;
    private static String deviceToken;
    private static String domain;

    private Core() {
    }

    /** Sets the SDK part that serves the support screens. */
    public static void init(Object apiProvider) {
        provider = apiProvider;
    }

    /** Fails when init has not run or a credential is missing. */
    public static void install(Application application, String apiKey, String domain, String appId,
                               InstallConfig config) throws InstallException {
        if (provider == null) {
            throw new InstallException("Core.init() must be called before install");
        }
        if (application == null || TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(domain) || TextUtils.isEmpty(appId)) {
            throw new InstallException("Install called with invalid arguments");
        }
        installConfig = config;
        Core.domain = domain;
        installed = true;
        // The SDK's own parts in the app find the application context here.
        common.AppContextHolder.init(application);
        if (common.AppContextHolder.platform == null) {
            common.AppContextHolder.platform = new platform.AndroidPlatform(application);
        }
        // The engine's device side for this app, then its config with the running session.
        common.AppContextHolder.downloaderProvider = new x7.DownloaderProvider();
        new faq.SdkInitTask().run();
        synchronized (app.foreground.ForegroundDispatcher.LOCK) {
            if (!app.foreground.ForegroundDispatcher.INSTANCE.listeners.contains(APP_LAUNCH)) {
                app.foreground.ForegroundDispatcher.INSTANCE.listeners.add(APP_LAUNCH);
            }
        }
        // The campaigns part of the SDK comes up with the install.
        java.util.Map<String, Object> campaignConfig = new java.util.HashMap<>();
        if (config != null) {
            if (config.notificationIcon != 0) {
                campaignConfig.put("notificationIcon", config.notificationIcon);
            }
            if (config.largeNotificationIcon != 0) {
                campaignConfig.put("largeNotificationIcon", config.largeNotificationIcon);
            }
            campaignConfig.put("font", config.font);
        }
        campaign.bridge.CampaignsPlugin campaigns = campaign.bridge.CampaignsPlugin.InstanceHolder.instance;
        campaigns.initLifecycle(application, apiKey, domain, appId, campaignConfig);
        campaigns.init(application, apiKey, domain, appId, campaignConfig);
    }

    /** Sends the app launch event on the engine's session whenever the app comes to the foreground. */
    private static final app.foreground.ForegroundListener APP_LAUNCH = new app.foreground.ForegroundListener() {
        @Override
        public void onForeground(Context context) {
            engineSession().post(() -> {
                engineSession().autoRetryFailedEventDM.retry();
                sendAppLaunchEvent();
            });
        }

        @Override
        public void onBackground(Context context) {
        }
    };

    /** The running session of the engine installed last. */
    static session.ConversationSession engineSession() {
        return ((sdk.AppConfig) common.AppContextHolder.appContainer).conversation;
    }

    /** The app launch event with the events recorded since the last one, for the signed-in user. */
    static void sendAppLaunchEvent() {
        HelpshiftUser current = user;
        try {
            engineSession().analytics.sendAppLaunchEvent(new model.AnalyticsSendRequest(
                    current != null ? current.identifier : null, deviceId(), false));
        } catch (com.helpshift.common.exception.RootAPIException e) {
            // kept as unsent and marked for retry by the analytics
        }
    }

    /** The device's id, as the engine sends it. */
    static String deviceId() {
        return android.provider.Settings.Secure.getString(
                common.AppContextHolder.appContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    public static boolean isInstalled() {
        return installed;
    }

    /** The support domain given at install. */
    public static String getDomain() {
        return domain;
    }

    public static InstallConfig getInstallConfig() {
        return installConfig;
    }

    /** Does nothing before install. */
    public static void login(HelpshiftUser helpshiftUser) {
        if (installed) {
            user = helpshiftUser;
            campaign.bridge.CampaignsPlugin.InstanceHolder.instance.setUser(
                    new plugin.ConversationStore(helpshiftUser.identifier, helpshiftUser.identifier));
            // The user's profile of the earlier SDK, if one is kept, is migrated on the session's queue.
            session.ConversationSession engine = engineSession();
            migration.MigrationTask migrationTask = new migration.MigrationTask(new migration.ProfileMigrator(
                    session.ConversationSession.engineProvider(), engine, new account.AnalyticsSendRequest(
                    null, helpshiftUser.identifier, deviceId(), helpshiftUser.email, null), null));
            engine.post(() -> {
                try {
                    migrationTask.run();
                } catch (com.helpshift.common.exception.RootAPIException e) {
                    // left FAILED and marked for retry by the task
                }
            });
        }
    }

    public static void logout() {
        user = null;
        com.helpshift.support.Support.unreadCount = 0;
        if (installed) {
            campaign.bridge.CampaignsPlugin.InstanceHolder.instance.clearUserData();
        }
    }

    /** The signed-in user, or null. */
    public static HelpshiftUser getUser() {
        return user;
    }

    /** The push token that chat messages are sent to. */
    public static void registerDeviceToken(Context context, String token) {
        deviceToken = token;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    /**
     * Shows the push's "alert" text under its "app_name" as a notification that opens the conversation
     * when tapped, and counts the message as unread; nothing before install.
     * A campaign push (one with a campaign id, "cid") goes to the campaigns part.
     */
    public static void handlePush(Context context, Intent intent) {
        if (!installed) {
            return;
        }
        if (intent.hasExtra("cid")) {
            campaign.bridge.CampaignsPlugin.InstanceHolder.instance.onPushReceived(context, intent);
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("helpshift_default_channel_id",
                    "In-app support", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new android.app.Notification.Builder(context, "helpshift_default_channel_id");
        } else {
            builder = new android.app.Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(intent.getStringExtra("app_name"))
                .setContentText(intent.getStringExtra("alert"))
                .setAutoCancel(true)
                .setContentIntent(android.app.PendingIntent.getActivity(context, 1,
                        new Intent(context, com.helpshift.support.activities.ParentActivity.class)
                                .putExtra(com.helpshift.support.fragments.SupportFragment.ARG_SCREEN,
                                        com.helpshift.support.Support.Screen.CONVERSATION)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE));
        com.helpshift.support.Support.unreadCount++;
        manager.notify(1, builder.build());
    }
}
