package de.zalnolor.incontrol.application.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.helpshift.support.Support;
import com.helpshift.support.activities.ParentActivity;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * I2, contact support: a user without a supplier contract (a friend) whose data is loaded reaches home, where the app
 * signs them in to the chat; on the contact screen the chat button opens the conversation, where a sent reply shows
 * in the message list, and the call button opens the dialer on the friends' sales line.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackContactActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void chatAndCallButtonsReachSupport() throws Exception {
        running.logIn("ben@example.org", "Kwh-Test-2");
        running.loadAccountData();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        FeedbackContactActivity screen = Robolectric.buildActivity(FeedbackContactActivity.class).setup().get();

        screen.findViewById(R.id.chatButton).performClick();
        assertEquals(Support.Screen.CONVERSATION, Support.shownScreen.kind);
        ParentActivity chat = Robolectric.buildActivity(ParentActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        String reply = "Wann kommt meine Abrechnung?";
        ((EditText) chat.findViewById(R.id.conversation_reply_field)).setText(reply);
        chat.findViewById(R.id.conversation_send_button).performClick();
        RecyclerView messages = chat.findViewById(R.id.conversation_messages);
        String shown = "";
        for (int i = 0; i < 40 && !shown.equals(reply); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            TextView text = messages.getChildCount() == 0 ? null
                    : messages.getChildAt(messages.getChildCount() - 1).findViewById(R.id.user_message_text);
            shown = text == null ? "" : text.getText().toString();
        }
        assertEquals(reply, shown);
        assertFalse(chat.findViewById(R.id.conversation_send_button).isEnabled());

        screen.findViewById(R.id.callButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(screen.getString(R.string.sales_contact_friends_phone), dial.getDataString());
    }
}
