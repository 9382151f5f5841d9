/*
 * Runs the chat and contact flows against the RunningApp class rule, whose login and backend both
 * tests of this class share. Each test logs in, loads data and builds MainActivity twice with the
 * launcher intent. It then alternates main-looper idling with short sleeps so that work finished
 * on other threads gets posted back before the contact screen is built. Robolectric only records
 * activity starts, so each step takes the recorded intent from the shadow and builds the next
 * activity from it by hand. Every wait is capped by a round count, so a stalled flow fails an
 * assertion instead of hanging.
 */
package de.zalnolor.incontrol.application.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.helpshift.conversation.activeconversation.ViewableConversation;
import com.helpshift.conversation.activeconversation.message.AdminAttachmentMessageDM;
import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.support.Support;
import com.helpshift.support.activities.ParentActivity;
import com.helpshift.support.fragments.QuestionListFragment;
import com.helpshift.support.fragments.SupportFragment;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.RunningApp;

/**
 * I2, contact support: a user without a supplier contract (a friend) whose data is loaded reaches home, where the app
 * signs them in to the chat; on the contact screen the chat button opens the conversation, where a sent reply shows
 * in the message list, and the call button opens the dialer on the friends' sales line. With that conversation open,
 * "Feedback" offers it: the prompt's "Unterhaltung öffnen" leads through the chat's FAQ screen ("Kontakt") to it.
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
        // The first launcher instance is built and dropped. Only the second is kept for the
        // Feedback menu step at the end.
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Twenty rounds of an idle plus a 50 ms sleep give about one second of real time for
        // background results to reach the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        FeedbackContactActivity screen = Robolectric.buildActivity(FeedbackContactActivity.class).setup().get();

        screen.findViewById(R.id.chatButton).performClick();
        // Checks through Support.shownScreen that the chat button asked for the conversation
        // screen. The chat activity itself is then built from the intent the click recorded.
        assertEquals(Support.Screen.CONVERSATION, Support.shownScreen.kind);
        ParentActivity chat = Robolectric.buildActivity(ParentActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        String reply = "Wann kommt meine Abrechnung?";
        ((EditText) chat.findViewById(R.id.conversation_reply_field)).setText(reply);
        chat.findViewById(R.id.conversation_send_button).performClick();
        RecyclerView messages = chat.findViewById(R.id.conversation_messages);
        // It starts empty so the loop runs at least once. The loop stops early when the newest row
        // shows the reply, or after 40 rounds of about 50 ms each.
        String shown = "";
        for (int i = 0; i < 40 && !shown.equals(reply); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // The last child is the newest row. An empty list, or a row without a
            // user_message_text view, counts as nothing shown yet and yields "".
            TextView text = messages.getChildCount() == 0 ? null
                    : messages.getChildAt(messages.getChildCount() - 1).findViewById(R.id.user_message_text);
            shown = text == null ? "" : text.getText().toString();
        }
        assertEquals(reply, shown);
        assertFalse(chat.findViewById(R.id.conversation_send_button).isEnabled());

        screen.findViewById(R.id.callButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dial intent is read from the contact screen's shadow because that activity started
        // it, not the chat.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The whole data string is compared with the resource, so any difference in formatting
        // between the two fails the test.
        assertEquals(screen.getString(R.string.sales_contact_friends_phone), dial.getDataString());

        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.FEEDBACK);
        String open = main.getString(R.string.open_conversation);
        // The dialog is taken from ShadowDialog.getLatestDialog, and its option is matched by the
        // open_conversation resource text, so a change to that wording does not break the lookup.
        RunningApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && open.contentEquals(((TextView) v).getText())).performClick();
        ParentActivity faq = Robolectric.buildActivity(ParentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The first fragment of the FAQ activity is taken to be the question list. Its items fill
        // in asynchronously, so up to 40 settle rounds wait for the contact entry.
        QuestionListFragment list = (QuestionListFragment) faq.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 40 && !list.items.contains(QuestionListFragment.CONTACT_US); i++) {
            RunningApp.settle();
        }
        // The row position is looked up by its label rather than fixed, so the contact row may sit
        // anywhere in the list.
        list.listView.performItemClick(null, list.labels.indexOf(main.getString(R.string.hs__contact_us_btn)), 0);
        // The contact row must start another activity whose ARG_SCREEN extra names the
        // conversation screen. The 0 is returned only when that extra is missing.
        assertEquals(Support.Screen.CONVERSATION, shadowOf(faq).getNextStartedActivity().getIntExtra(SupportFragment.ARG_SCREEN, 0));
    }

    @Test
    public void aTapOnADownloadedAttachmentOpensItInAViewerApp() throws Exception {
        running.logIn("ben@example.org", "Kwh-Test-2");
        running.loadAccountData();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        // Both launcher instances are dropped. Only the side effects of their setup are needed
        // before the contact screen is built.
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The host's part: support has sent a file, which the chat has downloaded to the app's storage.
        FeedbackContactActivity screen = Robolectric.buildActivity(FeedbackContactActivity.class).setup().get();
        File file = new File(screen.getFilesDir(), "Abschlagsplan.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4".getBytes(StandardCharsets.US_ASCII));
        }
        // The message is built and filled in field by field, then added straight to the active
        // conversation's message list, so the chat shows it without a backend round trip.
        AdminAttachmentMessageDM sent = new AdminAttachmentMessageDM("", "2026-12-19", System.currentTimeMillis(),
                new Author("agent-1", "Kundenservice", Author.AuthorRole.AGENT));
        sent.u = file.getName();
        sent.t = file.getAbsolutePath();
        sent.y = "application/pdf";
        // The file's long length is narrowed to int. The eight bytes written above fit easily.
        sent.size = (int) file.length();
        sent.B = AdminAttachmentMessageDM.AdminGenericAttachmentState.DOWNLOADED;
        // The message is tied to the active conversation's local id and added before the chat
        // opens, so the newly built chat lists it.
        sent.g = ViewableConversation.getActive().conversation.localId;
        ViewableConversation.getActive().conversation.messages.add(sent);

        screen.findViewById(R.id.chatButton).performClick();
        ParentActivity chat = Robolectric.buildActivity(ParentActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Ten settle rounds give the message list time to bind its rows before the attachment view
        // is searched for.
        for (int i = 0; i < 10; i++) {
            RunningApp.settle();
        }
        // RunningApp.find searches the message list's views for the one with the admin_message id,
        // which is the injected attachment, and clicks it.
        RunningApp.find(chat.findViewById(R.id.conversation_messages), v -> v.getId() == R.id.admin_message).performClick();
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // A file:// address may not leave the app (Android 7 on); a content:// one that the viewer may read does.
        assertEquals("content", view.getData().getScheme());
        // The authority must equal the package name plus ".fileprovider", so the provider used for
        // sharing has to be declared with exactly that authority.
        assertEquals(chat.getPackageName() + ".fileprovider", view.getData().getAuthority());
        // Without the read-grant flag the viewer app would receive the content address but could
        // not open it.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
