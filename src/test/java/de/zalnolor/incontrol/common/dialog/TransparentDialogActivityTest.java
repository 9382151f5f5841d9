/*
 * Follows a reading entry from the home screen through to a survey submission stored by the test
 * backend. Once the entry's result is handed back, main starts the survey dialog activity for a
 * result. The test builds that activity, answers both scales and passes the dialog's result back
 * into main, which sends it on. Each hand-over is polled for because its work finishes
 * asynchronously.
 */
package de.zalnolor.incontrol.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.databinding.AbstractSurveyBinding;

import com.google.gson.JsonObject;

import de.zalnolor.incontrol.application.MainActivity;

import java.time.Duration;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testsupport.RunningApp;

/**
 * I3, the NPS survey: after a reading entered from home, the analytics SDK's suggestion opens it; the survey dialog (dialog_type 18)
 * sends nothing until both scales are answered; the user's satisfaction (5 of 5), recommendation (9 of 10) and the survey's ids come back as its result, and the app's survey
 * launcher submits them to Zenloop (the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class TransparentDialogActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void answeredSurveyReachesZenloop() throws Exception {
        running.acceptTrackingConsent();
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        for (int i = 0; i < 20; i++) RunningApp.settle();
        // A reading entered from home: once the entry has saved it (D1), the analytics SDK's answer suggests the survey.
        String add = main.getString(de.zalnolor.incontrol.R.string.button_label_enter_new_meter_reading);
        // contentEquals compares the characters of any CharSequence, so a styled label still
        // matches the string resource.
        View button = RunningApp.find(main.findViewById(android.R.id.content), v -> v instanceof TextView && add.contentEquals(((TextView) v).getText()));
        // Drops the starts made while the screens came up, so later reads see only what the tap
        // causes.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        button.performClick();
        Intent entry = shadowOf(main).getNextStartedActivityForResult().intent;
        // Answering the entry's start with RESULT_OK, as a saved reading does, is what leads main
        // to start the survey.
        shadowOf(main).receiveResult(entry, android.app.Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult start = null;
        for (int wait = 0; wait < 200 && start == null; wait++) {
            RunningApp.settle();
            // Each round empties the queue of starts for a result and keeps the one with request
            // code 60006; after 200 rounds without it, start stays null.
            for (ShadowActivity.IntentForResult f; (f = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
                if (f.requestCode == 60006) start = f;
            }
        }
        TransparentDialogActivity dialog = Robolectric.buildActivity(TransparentDialogActivity.class, start.intent).setup().get();
        // Advancing a second of looper time lets the dialog's delayed posts run before its views
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AbstractSurveyBinding survey = ((NpsSurveyDialog) dialog.dialogView).binding;

        // Index 4 is the fifth point of the satisfaction scale, the 5 of 5.
        survey.satisfactionScale.binding.rootLayout.getChildAt(4).performClick();
        // A high score needs no comment; the recommendation question stays.
        assertEquals(View.GONE, survey.inputLayout.getVisibility());
        assertEquals(View.VISIBLE, survey.commentLabel.getVisibility());
        // Sending stays disabled until the recommendation scale is answered as well.
        assertFalse(survey.primaryButton.isEnabled());
        survey.npsScale.binding.seekBar.setProgress(9);
        assertTrue(survey.primaryButton.isEnabled());
        survey.primaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(10201, shadowOf(dialog).getResultCode());
        Intent result = shadowOf(dialog).getResultIntent();
        assertEquals("9", result.getStringExtra("key.result.netPromoterScore"));
        assertEquals("5", result.getStringExtra("key.result.customerSatisfactionScore"));
        // The survey result reaches main only through this call, with the same request intent and
        // result code.
        shadowOf(main).receiveResult(start.intent, 10201, result);

        List<JsonObject> sent = running.backend().state().npsSubmissions();
        // Waits until the first submission carries its additional answers, not merely until some
        // submission exists.
        for (int wait = 0; wait < 100 && (sent.isEmpty() || !sent.get(0).has("additionalAnswers")); wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            sent = running.backend().state().npsSubmissions();
        }
        assertEquals(1, sent.size());
        assertEquals(9, sent.get(0).get("nps").getAsInt());
        assertEquals("S-100", sent.get(0).get("survey").getAsString());
        assertEquals("Q-1", sent.get(0).getAsJsonArray("additionalAnswers").get(0).getAsJsonObject()
                .get("question").getAsString());
    }
}
