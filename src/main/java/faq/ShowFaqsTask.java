/*
 * Opens the FAQ screen from the given activity. It copies the caller's config map, logs it, and
 * turns it into intent extras through c_2.
 */
package faq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.time2.CredentialStore;
import core.ScreenUtils;
import com.helpshift.support.activities.ParentActivity;
import logging.EventFormatter;

import java.util.HashMap;
import java.util.Map;

public final class ShowFaqsTask implements Runnable {
    public final Activity activity;
    public final Map config;

    public ShowFaqsTask(Activity activity, Map config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void run() {
        Activity activity = this.activity;
        Map config = this.config;

        // The config is copied into a HashMap before use. The copy constructor needs a non-null
        // map.
        HashMap<String, Object> baseConfig = new HashMap<>(config);

        String logTag = "Helpshift_SupportInter";
        String message = "Show FAQs : ";

        CredentialStore.logEvent(logTag, message, null, EventFormatter.format("Config", baseConfig));

        Intent intent = new Intent(activity, ParentActivity.class);
        // The copied config is passed through c_2.e and then c_2.a to produce the Bundle carrying
        // the screen's extras.
        HashMap<String, Object> sectionData = com.helpshift.support.c_2.e(baseConfig);
        Bundle bundle = com.helpshift.support.c_2.a(sectionData);

        intent.putExtras(bundle);
        // The new screen follows the calling activity's full-screen state.
        intent.putExtra("showInFullScreen", ScreenUtils.isFullScreen(activity));
        intent.putExtra("decomp", false);
        // The extras set after the bundle replace any same-named keys it carried.
        intent.putExtra("isRoot", true);
        // Needs a live activity; the task starts the screen from that activity.
        activity.startActivity(intent);
    }
}
