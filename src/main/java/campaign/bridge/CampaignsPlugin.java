/*
 * Connects a plugin host to campaign features by moving values between callers and shared
 * singletons reached through InstanceHolder fields (SettingsManager, SessionManager,
 * AppContextHolder, BaseView). init copies typed config entries into the shared SettingsStore, and
 * initLifecycle hooks lifecycle and foreground tracking onto the application. setUser and
 * clearUserData act on the session's user data. onPushReceived turns a push Intent into at most
 * one notification per campaign id per user, reading icon, large-icon and push-disabled settings
 * from the same store, so settings written earlier shape later notifications. The push work is
 * posted to a main-thread handler instead of running on the caller's thread.
 */
package campaign.bridge;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import analytics.EventTracker;

import app.foreground.ForegroundDispatcher;
import app.session.SessionManager;
import app.session.SessionState;
import app.session.UserData;
import app.session.UserDataTask;
import app.time2.CredentialStore;

import com.helpshift.campaigns.models.AnalyticsEvent;
import com.helpshift.campaigns.models.CampaignSyncModel;
import com.helpshift.enums.ACTION_TYPE;
import com.helpshift.executors.ActionExecutor;
import com.helpshift.executors.CampaignActionExecutor;
import com.helpshift.notifications.NotificationChannelsManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.Builder;

import db.AppContainer;
import db.Dispatcher;
import db.MainThreadHandler;
import db.MainThreadTask;

import de.zalnolor.incontrol.R;

import hooks.CampaignHook;

import lifecycle.LifecycleTracker;

import logging.LogMessageMapper;

import menu2.CommonHelper;

import notification.CampaignKeys;
import notification.NotificationHelper;

import platform.AppContextHolder;
import platform.NotificationResources;

import plugin.AndroidPlatform;
import plugin.ConversationStore;
import plugin.PluginHost;

import settings.CampaignStateStore;
import settings.SettingsManager;
import settings.SettingsStore;

import startup.Bootstrap;

import sync.AppSession2;
import sync.BaseView;
import sync.ConversationStoreProvider;
import sync.SyncManager;

import ui.support.FontApplier;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Implements both PluginHost.Listener and CampaignHook but declares no fields, so every call reads
 * and writes the shared singletons; the shown code creates an instance only in InstanceHolder.
 */
public class CampaignsPlugin implements PluginHost.Listener, CampaignHook {

    /**
     * Reads each config entry behind an instanceof check, so a missing or wrongly typed value
     * falls back to a default or is skipped instead of throwing. config itself must be non-null,
     * since config.get is called on it directly. Most values go both into a SettingsStore field
     * and, under the same key, into store.storage.
     */
    @Override
    public void init(Application application, String apiKey, String domain, String appId, Map<String, Object> config) {
        // Replaces the shared helper on every call, so a second init discards the helper set by
        // the first.
        LogMessageMapper.helper = new CommonHelper(6);
        BaseView baseView = BaseView.InstanceHolder.instance;

        SettingsManager settingsManager = SettingsManager.InstanceHolder.instance;

        // Defaults to true: a String "false" in config is not a Boolean and so leaves polling on.
        boolean enableInboxPolling = true;
        Object enableInboxPollingObj = config.get("enableInboxPolling");
        if (enableInboxPollingObj instanceof Boolean) {
            enableInboxPolling = ((Boolean) enableInboxPollingObj).booleanValue();
        }
        // The value is written to the field and to storage on every call, even when config lacks
        // the key.
        SettingsStore settingsStore = settingsManager.store;
        Boolean valueOf = Boolean.valueOf(enableInboxPolling);
        settingsStore.enableInboxPolling = valueOf;
        settingsStore.storage.put("enableInboxPolling", valueOf);
        Bootstrap bootstrap = Bootstrap.InstanceHolder.instance;
        SessionManager sessionManager = SessionManager.InstanceHolder.instance;
        EventTracker eventTracker = EventTracker.InstanceHolder.instance;
        // campaignState's flag is set to the opposite of store.isEnabled(): a true result stores
        // FALSE and a false result stores TRUE.
        if (settingsManager.store.isEnabled()) {
            settingsManager.campaignState.setEnabled(Boolean.FALSE);
        } else {
            settingsManager.campaignState.setEnabled(Boolean.TRUE);
        }
        // The three credentials are assigned first, then domain and platformId are checked and
        // cleared, and only after that are they copied to storage, so storage holds the checked
        // values from this call.
        SettingsStore settingsStore2 = settingsManager.store;
        settingsStore2.apiKey = apiKey;
        settingsStore2.domainName = domain;
        settingsStore2.platformId = appId;
        boolean isValidDomain = true;
        // A null domain stays null; a non-null one is kept only when a_2.A returns true for it,
        // otherwise the field becomes null.
        if (domain != null && !com.helpshift.util.a_2.A(domain)) {
            isValidDomain = false;
        }
        if (!isValidDomain) {
            settingsStore2.domainName = null;
        }
        boolean isValidPlatformId = true;
        String str3 = settingsStore2.platformId;
        // The same rule for platformId, using a_2.B on the field just set from appId.
        if (str3 != null && !com.helpshift.util.a_2.B(str3)) {
            isValidPlatformId = false;
        }
        if (!isValidPlatformId) {
            settingsStore2.platformId = null;
        }
        // h2 holds a null value for any field cleared above, and putAll passes that null on to
        // storage under the same key.
        HashMap<String, Serializable> h2 = new HashMap<>();
        h2.put("apiKey", settingsStore2.apiKey);
        h2.put("domainName", settingsStore2.domainName);
        h2.put("platformId", settingsStore2.platformId);
        settingsStore2.storage.putAll(h2);
        Object fontObj = config.get("font");
        // A non-String font sets both the field and FontApplier.fontAssetPath to null, so a font
        // from an earlier init does not survive a later one without it.
        settingsStore2.font = !(fontObj instanceof String) ? null : (String) fontObj;
        settingsStore2.storage.put("font", settingsStore2.font);
        FontApplier.fontAssetPath = settingsStore2.font;
        Object notificationSoundObj = config.get("notificationSound");
        // The sound goes only into storage; no SettingsStore field is set, and a non-Integer value
        // leaves any earlier storage entry as it was.
        if (notificationSoundObj instanceof Integer) {
            settingsStore2.storage.put("notificationSound", (Integer) notificationSoundObj);
        }
        Object iconObj = config.get("notificationIcon");
        // iconRes is replaced only when an Integer is given; otherwise the earlier value stays and
        // is what onPushReceived later checks with NotificationResources.
        if (iconObj instanceof Integer) {
            settingsStore2.iconRes = (Integer) iconObj;
            settingsStore2.storage.put("notificationIcon", settingsStore2.iconRes);
        }
        Object channelIdObj = config.get("campaignsNotificationChannelId");
        // channelId is set only for a String; other types or absence keep the previous value.
        if (channelIdObj instanceof String) {
            settingsStore2.channelId = (String) channelIdObj;
            settingsStore2.storage.put("campaignsNotificationChannelId", settingsStore2.channelId);
        }
        Object largeIconObj = config.get("largeNotificationIcon");
        // The instanceof test uses largeIconObj but the cast reads the same key again;
        // onPushReceived decodes this resource only when NotificationResources accepts it.
        if (largeIconObj instanceof Integer) {
            settingsStore2.largeIconRes = (Integer) config.get("largeNotificationIcon");
            settingsStore2.storage.put("largeNotificationIcon", settingsStore2.largeIconRes);
        }
        Object orientationObj = config.get("screenOrientation");
        // Without an Integer the orientation is set to -1 on every call instead of being left as
        // before.
        if (orientationObj instanceof Integer) {
            settingsStore2.setScreenOrientation((Integer) orientationObj);
        } else {
            settingsStore2.setScreenOrientation(-1);
        }
        Object sdkTypeObj = config.get("sdkType");
        // The "dp" session property gets sdkType when it is a String and "android" otherwise.
        if (sdkTypeObj instanceof String) {
            sessionManager.state.properties.putString("dp", (String) sdkTypeObj);
        } else {
            sessionManager.state.properties.putString("dp", "android");
        }
        Object disableBrandingObj = config.get("disableHelpshiftBranding");
        // Branding and animation flags default to FALSE, so omitting them in a later init turns an
        // earlier TRUE back off.
        if (disableBrandingObj instanceof Boolean) {
            settingsStore2.disableBranding = (Boolean) disableBrandingObj;
            settingsStore2.storage.put("disableHelpshiftBranding", settingsStore2.disableBranding);
        } else {
            settingsStore2.disableBranding = Boolean.FALSE;
            settingsStore2.storage.put("disableHelpshiftBranding", settingsStore2.disableBranding);
        }
        Object disableAnimationsObj = config.get("disableAnimations");
        if (disableAnimationsObj instanceof Boolean) {
            settingsStore2.setAnimationsDisabled((Boolean) disableAnimationsObj);
        } else {
            settingsStore2.setAnimationsDisabled(Boolean.FALSE);
        }
        AppSession2 appSession = AppSession2.getInstance(application);
        // The libraryVersion preference is rewritten only when the stored string differs; commit
        // writes synchronously.
        if (!"7.9.2-withCampaigns".equals(appSession.prefs.getString("libraryVersion", ""))) {
            appSession.prefs.edit().putString("libraryVersion", "7.9.2-withCampaigns").commit();
        }
    }

    @Override
    public ActionExecutor getActionExecutor() {
        // Returns a new CampaignActionExecutor on every call; nothing is cached.
        return new CampaignActionExecutor();
    }

    @Override
    public void initLifecycle(Application application, String apiKey, String domain, String appId, Map<String, Object> args) {
        // When a_2.k returns true for AppSession2's stored libraryVersion, the value from the
        // "HSJsonData" preferences file is copied over it; if that file has none, the empty string
        // is copied.
        if (com.helpshift.util.a_2.k(AppSession2.getInstance(application).prefs.getString("libraryVersion", ""))) {
            String version = application.getSharedPreferences("HSJsonData", 0).getString("libraryVersion", "");
            AppSession2.getInstance(application).prefs.edit().putString("libraryVersion", version).commit();
        }
        // Hands the application, the credentials and ConversationStoreProvider.INSTANCE to d_2.a
        // under the "HSCampaignsSharedPref" name before AppContextHolder.init runs.
        com.helpshift.util.d_2.a(application, "HSCampaignsSharedPref", apiKey, domain, appId, ConversationStoreProvider.INSTANCE);
        AppContextHolder.init(application);
        boolean manualTracking = false;
        if (args != null && args.containsKey("manualLifecycleTracking")) {
            manualTracking = ((Boolean) args.get("manualLifecycleTracking")).booleanValue();
        }
        // A new tracker is made on each call and becomes lifecycleCallback only when none is set,
        // so after repeated calls the callback is the first tracker while every tracker is still
        // added as a foreground listener.
        LifecycleTracker tracker = new LifecycleTracker();
        if (AppContextHolder.lifecycleCallback == null) {
            AppContextHolder.lifecycleCallback = tracker;
        }
        ForegroundDispatcher fd = ForegroundDispatcher.INSTANCE;
        // start runs before this tracker is registered, and the listener list is changed only
        // while holding ForegroundDispatcher.LOCK.
        fd.start(application, manualTracking);
        synchronized (ForegroundDispatcher.LOCK) {
            fd.listeners.add(tracker);
        }
    }

    @Override
    public boolean clearUserData() {
        SessionManager.InstanceHolder.instance.userData.reset();
        return true;
    }

    @Override
    public boolean setUser(ConversationStore user) {
        UserData data = SessionManager.InstanceHolder.instance.userData;
        Object userIdentity = user.id;
        // Example: an id of "null" matches the third list element, so it is treated exactly like a
        // null id.
        if (Arrays.asList(new String[]{null, "", "null"}).contains(userIdentity)) {
            data.reset();
            return false;
        }
        // data is passed as both of the first two constructor arguments, and the task runs on
        // data.executor instead of the caller's thread.
        UserDataTask task = new UserDataTask(data, data, user);
        data.executor.submit(task);
        return true;
    }

    @Override
    public void setPlatform(Context context, String value) {
        SessionState state = SessionManager.InstanceHolder.instance.state;
        state.properties.putString("pt", value);
        state.storage.put("data_type_device", 1);
    }

    @Override
    public void onPushReceived(Context context, Intent intent) {
        Dispatcher handler = AppContainer.mainThread;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The current user's id keys the per-user record of received campaigns and is
                // passed as the user for the campaign sync; it may be null, which HashMap accepts
                // as a key.
                String irrelevant = SessionManager.InstanceHolder.instance.userData.user.id;

                // A missing cid gives null, which HashSet stores and compares like any other id.
                String campaignId = intent.getStringExtra("cid");

                SettingsManager settingsManager = SettingsManager.InstanceHolder.instance;
                CampaignStateStore stateStore = settingsManager.campaignState;

                // Unchecked cast of the stored record, mapping user id to a set of campaign ids; a
                // stored value that is not a HashMap throws ClassCastException here.
                HashMap<String, HashSet<String>> receivedPushCampaigns = (HashMap<String, HashSet<String>>) stateStore.store.get("hs__received_push_campaigns");

                // With no record yet, an empty map is made; it is saved only once an id is added
                // below.
                if (receivedPushCampaigns == null) {
                    receivedPushCampaigns = new HashMap<>();
                }


                HashSet<String> campaignIds = receivedPushCampaigns.get(irrelevant);
                if (campaignIds == null) {
                    campaignIds = new HashSet<>();
                }

                // a campaign already received for this user is not shown again
                boolean z = campaignIds.contains(campaignId);

                // The set is changed in place and the whole map put back, so a newly made map or
                // set gets stored. Example: stored {u1:[c7]} with cid c8 for user u1 becomes
                // {u1:[c7,c8]} and continues; cid c7 sets z, stores nothing and builds no
                // notification.
                if (!z) {
                    campaignIds.add(campaignId);
                    receivedPushCampaigns.put(irrelevant, campaignIds);
                    stateStore.store.put("hs__received_push_campaigns", receivedPushCampaigns);
                }


                Builder notificationBuilder = null;
                if (!z) {

                    // These extras give the action, its data, the body text, the title and the
                    // button category; any of them may be null.
                    String action = intent.getStringExtra("hsp.a");
                    String data = intent.getStringExtra("hsp.d");
                    String alert = intent.getStringExtra("alert");
                    String message = intent.getStringExtra("app_name");
                    String extra = intent.getStringExtra("category");

                    // Two slots, one per button. Java zero-fills them, so without a matching
                    // category every slot keeps id 0, icon 0, a null label and false flags.
                    int[] actionIds = new int[2];
                    int[] actionIcons = new int[2];
                    String[] actionTitles = new String[2];
                    boolean[] isForegroundAction = new boolean[2];
                    boolean[] isAuthenticationRequired = new boolean[2];
                    Resources resources = context.getResources();
                    // the category selects the two notification actions
                    if (extra != null) {
                        // c starts at 65535 and changes only when a case's equals check matches;
                        // the hashCode switch only picks where testing starts, and a failed equals
                        // falls through into the following cases. If c stays 65535, the second
                        // switch matches no case.
                        char c = 65535;
                        switch (extra.hashCode()) {
                            case 103558:
                                if (extra.equals("hs1")) {
                                    c = 0;
                                    break;
                                }
                            case 103559:
                                if (extra.equals("hs2")) {
                                    c = 1;
                                    break;
                                }
                            case 103560:
                                if (extra.equals("hs3")) {
                                    c = 2;
                                    break;
                                }
                            case 103561:
                                if (extra.equals("hs4")) {
                                    c = 3;
                                    break;
                                }
                            case 103562:
                                if (extra.equals("hs5")) {
                                    c = 4;
                                    break;
                                }
                            case 103563:
                                if (extra.equals("hs6")) {
                                    c = 5;
                                    break;
                                }
                            case 103564:
                                if (extra.equals("hs7")) {
                                    c = 6;
                                    break;
                                }
                            case 103565:
                                if (extra.equals("hs8")) {
                                    c = 7;
                                    break;
                                }
                            case 103566:
                                if (extra.equals("hs9")) {
                                    c = 8;
                                    break;
                                }
                            case 3210346:
                                if (extra.equals("hs10")) {
                                    c = 9;
                                    break;
                                }
                            case 3210347:
                                if (extra.equals("hs11")) {
                                    c = 10;
                                    break;
                                }
                            case 3210348:
                                if (extra.equals("hs12")) {
                                    c = 11;
                                    break;
                                }
                            case 3210349:
                                if (extra.equals("hs13")) {
                                    c = 12;
                                    break;
                                }
                            case 3210350:
                                if (extra.equals("hs14")) {
                                    c = 13;
                                    break;
                                }
                            case 3210351:
                                if (extra.equals("hs15")) {
                                    c = 14;
                                    break;
                                }
                            case 3210352:
                                if (extra.equals("hs16")) {
                                    c = 15;
                                    break;
                                }
                            case 3210353:
                                if (extra.equals("hs17")) {
                                    c = 16;
                                    break;
                                }
                            case 3210354:
                                if (extra.equals("hs18")) {
                                    c = 17;
                                    break;
                                }
                            case 3210355:
                                if (extra.equals("hs19")) {
                                    c = 18;
                                    break;
                                }
                            case 3210377:
                                if (extra.equals("hs20")) {
                                    c = 19;
                                    break;
                                }
                            case 3210378:
                                if (extra.equals("hs21")) {
                                    c = 20;
                                    break;
                                }
                            case 3210379:
                                if (extra.equals("hs22")) {
                                    c = 21;
                                    break;
                                }
                            case 3210380:
                                if (extra.equals("hs23")) {
                                    c = 22;
                                    break;
                                }
                            case 3210381:
                                if (extra.equals("hs24")) {
                                    c = 23;
                                    break;
                                }
                            case 3210382:
                                if (extra.equals("hs25")) {
                                    c = 24;
                                    break;
                                }
                            case 3210383:
                                if (extra.equals("hs26")) {
                                    c = 25;
                                    break;
                                }
                            case 3210384:
                                if (extra.equals("hs27")) {
                                    c = 26;
                                    break;
                                }
                            case 3210385:
                                if (extra.equals("hs28")) {
                                    c = 27;
                                    break;
                                }
                        }
                        // Index n gives action ids 100+2n and 101+2n. Example: "hs4" sets c to 3,
                        // giving ids 106 and 107 with accept and decline labels.
                        switch (c) {
                            case 0:
                                actionIds[0] = 100;
                                actionIds[1] = 101;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_yes);
                                actionTitles[1] = resources.getString(R.string.hs__cam_action_no);
                                actionIcons[0] = R.drawable.hs__cam_action_yes;
                                actionIcons[1] = R.drawable.hs__cam_action_no;
                                isForegroundAction[0] = true;
                                isForegroundAction[1] = false;
                                isAuthenticationRequired[0] = true;
                                isAuthenticationRequired[1] = false;
                                break;
                            // Same labels and icons as case 0, except slot 1 also requires
                            // authentication.
                            case 1:
                                actionIds[0] = 102;
                                actionIds[1] = 103;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_yes);
                                actionTitles[1] = resources.getString(R.string.hs__cam_action_no);
                                actionIcons[0] = R.drawable.hs__cam_action_yes;
                                actionIcons[1] = R.drawable.hs__cam_action_no;
                                isForegroundAction[0] = true;
                                isForegroundAction[1] = false;
                                isAuthenticationRequired[0] = true;
                                isAuthenticationRequired[1] = true;
                                break;
                            case 2:
                                actionIds[0] = 104;
                                actionIds[1] = 105;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_yes);
                                actionTitles[1] = resources.getString(R.string.hs__cam_action_no);
                                actionIcons[0] = R.drawable.hs__cam_action_yes;
                                actionIcons[1] = R.drawable.hs__cam_action_no;
                                isForegroundAction[0] = true;
                                isForegroundAction[1] = false;
                                isAuthenticationRequired[0] = true;
                                isAuthenticationRequired[1] = false;
                                break;
                            case 3:
                                actionIds[0] = 106;
                                actionIds[1] = 107;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_accept);
                                actionTitles[1] = resources.getString(R.string.hs__cam_action_decline);
                                actionIcons[0] = R.drawable.hs__cam_action_yes;
                                actionIcons[1] = R.drawable.hs__cam_action_no;
                                isForegroundAction[0] = true;
                                isForegroundAction[1] = false;
                                isAuthenticationRequired[0] = true;
                                isAuthenticationRequired[1] = false;
                                break;
                            case 4:
                                actionIds[0] = 108;
                                actionIds[1] = 109;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_accept);
                                actionTitles[1] = resources.getString(R.string.hs__cam_action_decline);
                                actionIcons[0] = R.drawable.hs__cam_action_yes;
                                actionIcons[1] = R.drawable.hs__cam_action_no;
                                isForegroundAction[0] = true;
                                isForegroundAction[1] = false;
                                isAuthenticationRequired[0] = true;
                                isAuthenticationRequired[1] = false;
                                break;
                            case 5:
                                actionIds[0] = 110;
                                actionIds[1] = 111;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_accept);
                                actionTitles[1] = resources.getString(R.string.hs__cam_action_decline);
                                actionIcons[0] = R.drawable.hs__cam_action_yes;
                                actionIcons[1] = R.drawable.hs__cam_action_no;
                                isForegroundAction[0] = true;
                                isForegroundAction[1] = false;
                                isAuthenticationRequired[0] = true;
                                isAuthenticationRequired[1] = false;
                                break;
                            // Single-button categories fill slot 0's label, icon and flags but
                            // still give slot 1 an id, so slot 1 keeps a null label, icon 0 and
                            // false flags.
                            case 6:
                                actionIds[0] = 112;
                                actionIds[1] = 113;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_shop_now);
                                actionIcons[0] = R.drawable.hs__cam_action_shop_now;
                                isForegroundAction[0] = true;
                                isAuthenticationRequired[0] = true;
                                break;
                            case 7:
                                actionIds[0] = 114;
                                actionIds[1] = 115;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_shop_now);
                                actionTitles[1] = resources.getString(R.string.hs__cam_action_later);
                                actionIcons[0] = R.drawable.hs__cam_action_shop_now;
                                actionIcons[1] = R.drawable.hs__cam_action_later;
                                isForegroundAction[0] = true;
                                isForegroundAction[1] = false;
                                isAuthenticationRequired[0] = true;
                                isAuthenticationRequired[1] = false;
                                break;
                            case 8:
                                actionIds[0] = 116;
                                actionIds[1] = 117;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_launch);
                                actionIcons[0] = R.drawable.hs__cam_action_launch;
                                isForegroundAction[0] = true;
                                isAuthenticationRequired[0] = true;
                                break;
                            case 9:
                                actionIds[0] = 118;
                                actionIds[1] = 119;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_launch);
                                actionTitles[1] = resources.getString(R.string.hs__cam_action_later);
                                actionIcons[0] = R.drawable.hs__cam_action_launch;
                                actionIcons[1] = R.drawable.hs__cam_action_later;
                                isForegroundAction[0] = true;
                                isForegroundAction[1] = false;
                                isAuthenticationRequired[0] = true;
                                isAuthenticationRequired[1] = false;
                                break;
                            // Uses the buy-now label with the shop-now icon, as case 11 does.
                            case 10:
                                actionIds[0] = 120;
                                actionIds[1] = 121;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_buy_now);
                                actionIcons[0] = R.drawable.hs__cam_action_shop_now;
                                isForegroundAction[0] = true;
                                isAuthenticationRequired[0] = true;
                                break;
                            case 11:
                                actionIds[0] = 122;
                                actionIds[1] = 123;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_buy_now);
                                actionTitles[1] = resources.getString(R.string.hs__cam_action_later);
                                actionIcons[0] = R.drawable.hs__cam_action_shop_now;
                                actionIcons[1] = R.drawable.hs__cam_action_later;
                                isForegroundAction[0] = true;
                                isForegroundAction[1] = false;
                                isAuthenticationRequired[0] = true;
                                isAuthenticationRequired[1] = false;
                                break;
                            case 12:
                                actionIds[0] = 124;
                                actionIds[1] = 125;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_book_now);
                                actionIcons[0] = R.drawable.hs__cam_action_book_now;
                                isForegroundAction[0] = true;
                                isAuthenticationRequired[0] = true;
                                break;
                            case 13:
                                actionIds[0] = 126;
                                actionIds[1] = 127;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_book_now);
                                actionTitles[1] = resources.getString(R.string.hs__cam_action_later);
                                actionIcons[0] = R.drawable.hs__cam_action_book_now;
                                actionIcons[1] = R.drawable.hs__cam_action_later;
                                isForegroundAction[0] = true;
                                isForegroundAction[1] = false;
                                isAuthenticationRequired[0] = true;
                                isAuthenticationRequired[1] = false;
                                break;
                            case 14:
                                actionIds[0] = 128;
                                actionIds[1] = 129;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_download);
                                actionIcons[0] = R.drawable.hs__cam_action_download;
                                isForegroundAction[0] = true;
                                isAuthenticationRequired[0] = true;
                                break;
                            case 15:
                                actionIds[0] = 130;
                                actionIds[1] = 131;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_share);
                                actionIcons[0] = R.drawable.hs__cam_action_share;
                                isForegroundAction[0] = true;
                                isAuthenticationRequired[0] = true;
                                break;
                            case 16:
                                actionIds[0] = 132;
                                actionIds[1] = 133;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_like);
                                actionIcons[0] = R.drawable.hs__cam_action_like;
                                isForegroundAction[0] = true;
                                isAuthenticationRequired[0] = true;
                                break;
                            case 17:
                                actionIds[0] = 134;
                                actionIds[1] = 135;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_like);
                                actionTitles[1] = resources.getString(R.string.hs__cam_action_dislike);
                                actionIcons[0] = R.drawable.hs__cam_action_like;
                                actionIcons[1] = R.drawable.hs__cam_action_dislike;
                                isForegroundAction[0] = true;
                                isForegroundAction[1] = false;
                                isAuthenticationRequired[0] = true;
                                isAuthenticationRequired[1] = false;
                                break;
                            case 18:
                                actionIds[0] = 136;
                                actionIds[1] = 137;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_like);
                                actionTitles[1] = resources.getString(R.string.hs__cam_action_share);
                                actionIcons[0] = R.drawable.hs__cam_action_like;
                                actionIcons[1] = R.drawable.hs__cam_action_share;
                                isForegroundAction[0] = true;
                                isForegroundAction[1] = false;
                                isAuthenticationRequired[0] = true;
                                isAuthenticationRequired[1] = false;
                                break;
                            case 19:
                                actionIds[0] = 138;
                                actionIds[1] = 139;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_send_feedback);
                                actionIcons[0] = R.drawable.hs__cam_action_send_feedback;
                                isForegroundAction[0] = true;
                                isAuthenticationRequired[0] = true;
                                break;
                            case 20:
                                actionIds[0] = 140;
                                actionIds[1] = 141;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_chat_now);
                                actionIcons[0] = R.drawable.hs__cam_action_chat_now;
                                isForegroundAction[0] = true;
                                isAuthenticationRequired[0] = true;
                                break;
                            case 21:
                                actionIds[0] = 142;
                                actionIds[1] = 143;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_read_faqs);
                                actionIcons[0] = R.drawable.hs__cam_action_help;
                                isForegroundAction[0] = true;
                                isAuthenticationRequired[0] = true;
                                break;
                            case 22:
                                actionIds[0] = 144;
                                actionIds[1] = 145;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_read_faq);
                                actionIcons[0] = R.drawable.hs__cam_action_help;
                                isForegroundAction[0] = true;
                                isAuthenticationRequired[0] = true;
                                break;
                            case 23:
                                actionIds[0] = 146;
                                actionIds[1] = 147;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_reply);
                                actionIcons[0] = R.drawable.hs__cam_action_reply;
                                isForegroundAction[0] = true;
                                isAuthenticationRequired[0] = true;
                                break;
                            case 24:
                                actionIds[0] = 148;
                                actionIds[1] = 149;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_open_help);
                                actionIcons[0] = R.drawable.hs__cam_action_help;
                                isForegroundAction[0] = true;
                                isAuthenticationRequired[0] = true;
                                break;
                            case 25:
                                actionIds[0] = 150;
                                actionIds[1] = 151;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_rate);
                                actionIcons[0] = R.drawable.hs__cam_action_rate;
                                isForegroundAction[0] = true;
                                isAuthenticationRequired[0] = true;
                                break;
                            case 26:
                                actionIds[0] = 152;
                                actionIds[1] = 153;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_rate);
                                actionTitles[1] = resources.getString(R.string.hs__cam_action_later);
                                actionIcons[0] = R.drawable.hs__cam_action_rate;
                                actionIcons[1] = R.drawable.hs__cam_action_later;
                                isForegroundAction[0] = true;
                                isForegroundAction[1] = false;
                                isAuthenticationRequired[0] = true;
                                isAuthenticationRequired[1] = false;
                                break;
                            // The only category whose second slot is also a foreground action;
                            // both slots require authentication.
                            case 27:
                                actionIds[0] = 154;
                                actionIds[1] = 155;
                                actionTitles[0] = resources.getString(R.string.hs__cam_action_rate);
                                actionTitles[1] = resources.getString(R.string.hs__cam_action_send_feedback);
                                actionIcons[0] = R.drawable.hs__cam_action_rate;
                                actionIcons[1] = R.drawable.hs__cam_action_send_feedback;
                                isForegroundAction[0] = true;
                                isForegroundAction[1] = true;
                                isAuthenticationRequired[0] = true;
                                isAuthenticationRequired[1] = true;
                                break;
                        }
                    }
                    // The five arrays are packed into a raw map and read back by these same keys
                    // with casts when the buttons are added, so a key renamed here must change
                    // there too.
                    HashMap hashMap = new HashMap();
                    hashMap.put("actionIds", actionIds);
                    hashMap.put("actionLabels", actionTitles);
                    hashMap.put("actionIcons", actionIcons);
                    hashMap.put("foregroundStatus", isForegroundAction);
                    hashMap.put("requiresAuth", isAuthenticationRequired);
                    // Holds the raw cid unless the show-inbox branch swaps in its safe key; this
                    // value is what the content intent and both buttons carry.
                    String campaignId2 = campaignId;

                    // Only when ACTION_TYPE.e(action) yields SHOW_INBOX does the push also store a
                    // key mapping and sync a campaign before the notification is built.
                    if (ACTION_TYPE.SHOW_INBOX == ACTION_TYPE.e(action)) {

                        String safeCampaignId = CampaignKeys.toSafeKey(campaignId);
                        campaignId2 = safeCampaignId;
                        CampaignStateStore store = SettingsManager.InstanceHolder.instance.campaignState;

                        // Stores the raw cid under a key built from the safe id, so the original
                        // id can be found from the safe one carried by the notification.
                        store.store.put("hs__change_set_id:" + safeCampaignId, campaignId);
                        // Without an expires extra the expiry is Long.MAX_VALUE; otherwise it is
                        // parsed, e.g. "3600" gives 3600, and a non-numeric value makes
                        // Long.parseLong throw NumberFormatException, ending the task before any
                        // notification is built.
                        String expiryStr = intent.getStringExtra("expires");
                        long expiry = Long.MAX_VALUE;
                        if (!CredentialStore.isNullOrEmpty(expiryStr)) {
                            expiry = Long.parseLong(expiryStr);
                        }
                        // The model takes the safe id, the hsp.d data, the current time in whole
                        // seconds (e.g. 1234567 ms becomes 1234), the expiry and false, and is
                        // synced for the current user id.
                        final CampaignSyncModel campaignModel = new CampaignSyncModel(safeCampaignId, data, System.currentTimeMillis() / 1000, expiry, false);
                        ((SyncManager) BaseView.InstanceHolder.instance.syncManager).sync(campaignModel, irrelevant);
                    }
                    // A null pushDisabled counts as enabled; only TRUE suppresses the
                    // notification, while the dedup record and any sync above have already
                    // happened.
                    Boolean pushDisabled = SettingsManager.InstanceHolder.instance.store.pushDisabled;
                    if (pushDisabled == null || !pushDisabled) {
                        PendingIntent createPendingIntent = NotificationHelper.createPendingIntent(context, action, data, campaignId2, AnalyticsEvent.a_2.c, true);
                        // When no PendingIntent can be made, the builder stays null and nothing is
                        // shown.
                        if (createPendingIntent != null) {
                            // The builder starts with a null channel id.
                            notificationBuilder = new Builder(context, (String) null);
                            notificationBuilder.setContentText(alert);

                            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                            // The alert is both the content text and the BigTextStyle text, so a
                            // long message can be expanded.
                            bigTextStyle.bigText(alert);
                            notificationBuilder.setStyle(bigTextStyle);

                            long currentTimeMillis = System.currentTimeMillis();
                            notificationBuilder.setWhen(currentTimeMillis);
                            notificationBuilder.setAutoCancel(true);
                            notificationBuilder.setContentIntent(createPendingIntent);
                            int[] iArr = (int[]) hashMap.get("actionIds");
                            int[] iArr2 = (int[]) hashMap.get("actionIcons");
                            String[] strArr = (String[]) hashMap.get("actionLabels");
                            boolean[] zArr = (boolean[]) hashMap.get("foregroundStatus");
                            boolean[] zArr2 = (boolean[]) hashMap.get("requiresAuth");
                            // Slot 1 is passed to addAction before slot 0. For a null or unknown
                            // category, both calls receive id 0, icon 0 and a null label.
                            NotificationHelper.addAction(notificationBuilder, context, intent, iArr[1], iArr2[1], strArr[1], campaignId2, zArr[1]);
                            NotificationHelper.addAction(notificationBuilder, context, intent, iArr[0], iArr2[0], strArr[0], campaignId2, zArr[0]);
                            // The private visibility applies whenever
                            // either action needs authentication. Every filled category sets
                            // requiresAuth on slot 0, so only a null or unknown category skips
                            // this.
                            if (zArr2[0] || zArr2[1]) {
                                notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
                            }
                            // The app_name extra becomes the title; without it, the title comes
                            // from a_2.d(context).
                            if (message != null) {
                                notificationBuilder.setContentTitle(message);
                            } else {
                                notificationBuilder.setContentTitle(com.helpshift.util.a_2.d(context));
                            }
                            // Small icon fallback: the configured iconRes when
                            // NotificationResources accepts it, else the app's logo, else the
                            // app's icon when the logo is 0.
                            Integer iconRes = SettingsManager.InstanceHolder.instance.store.iconRes;
                            if (!NotificationResources.isValidResource(context, iconRes)) {
                                iconRes = context.getApplicationInfo().logo;
                                if (iconRes == 0) {
                                    iconRes = context.getApplicationInfo().icon;
                                }
                            }
                            int icon = iconRes;
                            notificationBuilder.setSmallIcon(icon);

                            Integer largeIcon = SettingsManager.InstanceHolder.instance.store.largeIconRes;
                            // The large icon is optional: it is set only when the resource is
                            // accepted and BitmapFactory.decodeResource returns a bitmap, which it
                            // does not for a resource it cannot decode.
                            if (NotificationResources.isValidResource(context, largeIcon)) {
                                Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), largeIcon);
                                if (decodeResource != null) {
                                    notificationBuilder.setLargeIcon(decodeResource);
                                }
                            }

                            // The sound id is read from the AndroidPlatform storage under
                            // notificationSoundId, through AppContextHolder's context instead of
                            // the context given to this method.
                            Uri notificationSound = NotificationResources.getSoundUri(AppContextHolder.context, ((AndroidPlatform) AppContextHolder.platform).storage.getValue("notificationSoundId"));
                            // The result of a_2.p for the VIBRATE permission picks the defaults
                            // mask. In NotificationCompat's bits (sound 1, vibrate 2, lights 4,
                            // all -1), no custom sound gives -1 or 5 (sound and lights), and a
                            // custom sound gives 6 (vibrate and lights) or 4 (lights only),
                            // leaving the default-sound bit off alongside setSound.
                            boolean vibrateDevice = com.helpshift.util.a_2.p(context, "android.permission.VIBRATE");
                            if (notificationSound == null) {
                                notificationBuilder.setDefaults(vibrateDevice ? -1 : 5);
                            } else {
                                notificationBuilder.setSound(notificationSound);
                                notificationBuilder.setDefaults(vibrateDevice ? 6 : 4);
                            }
                        }
                    }
                }

                // show notification
                if (notificationBuilder != null) {
                    // The id for the posted notification is read from the intent again through
                    // NotificationHelper.getCampaignId, apart from the safe key given to the
                    // buttons.
                    String campaignId3 = NotificationHelper.getCampaignId(intent);
                    Notification build = notificationBuilder.build();
                    // The built notification goes with the CAMPAIGN type through
                    // NotificationChannelsManager's a, and that result and id are then passed to
                    // a_2.w.
                    Notification updatedNotification = new NotificationChannelsManager(context).a(build, NotificationChannelsManager.NotificationChannelType.CAMPAIGN);
                    com.helpshift.util.a_2.w(context, campaignId3, updatedNotification);
                }
            }
        };
        // post only queues the wrapped task, and tasks on one Handler run one after another, so
        // two copies of the same push are checked and recorded in turn.
        MainThreadHandler mainThreadHandler = (MainThreadHandler) handler;
        MainThreadTask tw = new MainThreadTask(mainThreadHandler, task);
        mainThreadHandler.handler.post(tw);
    }

    /**
     * These listener callbacks have empty bodies, so user, session, language, app version and
     * device changes touch no state here.
     */
    @Override
    public void onUserIdChanged(String userIdentity) { }

    @Override
    public void onSessionChanged(String sessionId) { }

    @Override
    public void onLanguageChanged(String language) { }

    @Override
    public void onAppVersionChanged(String version) { }

    @Override
    public void onDeviceChanged(String device) { }

    /**
     * Campaign updates are likewise ignored.
     */
    @Override
    public void onCampaignUpdated(com.helpshift.campaigns.models.a_2 campaign) {}

    /**
     * The shared instance is created when the JVM first initialises InstanceHolder, which happens
     * on the first read of instance.
     */
    public static class InstanceHolder {
        public static final CampaignsPlugin instance = new CampaignsPlugin();
    }


}
