/*
 * Stand-in for com.helpshift.support.Support of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use. No network and no screens
 * of its own: it keeps the language, delegate and breadcrumbs, and records the support screen
 * that was asked for last, and the count of chat messages that came by push since the user last saw
 * the conversation (getNotificationCount hands it as a Bundle). showConversation opens the
 * conversation in the stand-in ParentActivity; isConversationActive answers from that conversation,
 * kept on the device side (ViewableConversation): open once the user has written in it.
 * The FAQ screens and the dynamic form open in ParentActivity through the tree's ShowFaqsTask, with
 * the config as extras; once the SDK is installed, the language and the breadcrumbs also go to the
 * tree's SetLanguageTask and BreadCrumbTask.
 */
package com.helpshift.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.helpshift.conversation.activeconversation.ViewableConversation;
import com.helpshift.support.activities.ParentActivity;
import com.helpshift.support.flows.Flow;
import com.helpshift.support.fragments.QuestionListFragment;
import com.helpshift.support.fragments.SupportFragment;

import faq.BreadCrumbTask;
import faq.SetLanguageTask;
import faq.ShowFaqsTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The support screens: conversation, FAQs and forms, and the state they share. */
public final class Support {

    /** Told of the SDK's events; the app's delegate takes none of them. */
    public interface Delegate {
    }

    /** A support screen as it was asked for. */
    public static final class Screen {
        public static final int CONVERSATION = 1;
        public static final int FAQS = 2;
        public static final int FAQ_SECTION = 3;
        public static final int SINGLE_FAQ = 4;
        public static final int DYNAMIC_FORM = 5;

        public final int kind;
        public final String title;
        public final String publishId;
        public final ApiConfig config;
        public final List<Flow> flows;

        public Screen(int kind, String title, String publishId, ApiConfig config, List<Flow> flows) {
            this.kind = kind;
            this.title = title;
            this.publishId = publishId;
            this.config = config;
            this.flows = flows;
        }
    }

    private static final Support INSTANCE = new Support();

    public static String language;
    public static Delegate delegate;
    public static final List<String> breadCrumbs = new ArrayList<>();
    /** The support messages that came by push since the user last saw the conversation. */
    public static int unreadCount;
    /** The screen asked for last, or null. */
    public static Screen shownScreen;
    /** The flows of the dynamic form shown last. */
    public static List<Flow> formFlows;

    private Support() {
    }

    public static Support getInstance() {
        return INSTANCE;
    }

    public static void show(Screen screen) {
        shownScreen = screen;
    }

    public static void setSDKLanguage(String languageCode) {
        language = languageCode;
        if (common.AppContextHolder.appContainer != null) {
            new SetLanguageTask(languageCode).run();
        }
    }

    public static void setDelegate(Delegate supportDelegate) {
        delegate = supportDelegate;
    }

    public static void leaveBreadCrumb(String breadCrumb) {
        if (breadCrumb != null) {
            breadCrumbs.add(breadCrumb);
        }
        if (common.AppContextHolder.appContainer != null) {
            new BreadCrumbTask(breadCrumb).run();
        }
    }

    /** Whether the signed-in user's conversation holds messages and is still open. */
    public static boolean isConversationActive() {
        if (!(common.AppContextHolder.downloaderProvider instanceof x7.DownloaderProvider)) {
            return false;
        }
        x7.DownloaderProvider device = (x7.DownloaderProvider) common.AppContextHolder.downloaderProvider;
        conversation.Conversation open = device.getStorage().dao.conversations.get(device.storage.get(ViewableConversation.key()));
        return open != null && !open.messages.isEmpty() && open.isActive();
    }

    /**
     * Answers the count of unread support messages to the success handler, as the SDK does: a Bundle
     * with the count under "value".
     */
    public static void getNotificationCount(Handler success, Handler failure) {
        if (success != null) {
            Message message = success.obtainMessage();
            Bundle count = new Bundle();
            count.putInt("value", unreadCount);
            message.obj = count;
            success.sendMessage(message);
        }
    }

    public static void showConversation(Activity activity) {
        show(new Screen(Screen.CONVERSATION, null, null, null, null));
        activity.startActivity(new Intent(activity, ParentActivity.class).putExtra(SupportFragment.ARG_SCREEN, Screen.CONVERSATION));
    }

    public static void showFAQs(Activity activity, ApiConfig config) {
        show(new Screen(Screen.FAQS, null, null, config, null));
        new ShowFaqsTask(activity, faqConfig(Screen.FAQS, null, config)).run();
    }

    public static void showFAQSection(Activity activity, String sectionPublishId, ApiConfig config) {
        show(new Screen(Screen.FAQ_SECTION, null, sectionPublishId, config, null));
        new ShowFaqsTask(activity, faqConfig(Screen.FAQ_SECTION, sectionPublishId, config)).run();
    }

    public static void showSingleFAQ(Activity activity, String questionPublishId, ApiConfig config) {
        show(new Screen(Screen.SINGLE_FAQ, null, questionPublishId, config, null));
        new ShowFaqsTask(activity, faqConfig(Screen.SINGLE_FAQ, questionPublishId, config)).run();
    }

    public static void showDynamicForm(Activity activity, String title, List<Flow> flows) {
        show(new Screen(Screen.DYNAMIC_FORM, title, null, null, flows));
        formFlows = flows;
        HashMap<String, Object> form = faqConfig(Screen.DYNAMIC_FORM, null, null);
        form.put("title", title);
        new ShowFaqsTask(activity, form).run();
    }

    /** The FAQ screen's config as ShowFaqsTask takes it: the screen, the publish id and the options. */
    private static HashMap<String, Object> faqConfig(int screen, String publishId, ApiConfig config) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(QuestionListFragment.ARG_FAQ_SCREEN, screen);
        map.put(QuestionListFragment.ARG_PUBLISH_ID, publishId);
        if (config != null) {
            map.put("enableContactUs", config.enableContactUs);
            map.put("conversationPrefillText", config.conversationPrefillText);
            map.put("showConversationResolutionQuestion", config.showConversationResolutionQuestion);
            if (config.withTagsMatching != null) {
                HashMap<String, Object> filter = new HashMap<>();
                filter.put("operator", config.withTagsMatching.operator);
                filter.put("tags", config.withTagsMatching.tags);
                map.put("withTagsMatching", filter);
            }
        }
        return map;
    }
}
