package de.zalnolor.incontrol.featureapphelpcontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.helpshift.support.activities.ParentActivity;
import com.helpshift.support.fragments.QuestionListFragment;
import com.helpshift.support.fragments.SingleQuestionFragment;

import de.HelpSupport;
import dto.FaqDto;
import sdk.FaqServer;
import de.HelpSupportRouter;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.LoginActivity;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqListFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.LorroRenFormFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.RunningApp;

/**
 * I1 with the chat off (a customer) and the help link-out off (the build setting isDscEnabled false): a user who opened
 * help on the login screen logs in; the help then lists the FAQ of the logged-in user, and the contact of an answer leads
 * through the contact preview to the form, which sends the message; Back on the thank-you screen, as its "Zurück zur
 * Hilfe", shows the FAQ list alone.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void faqContactFormSendsTheMessage() throws Exception {
        HelpSupportRouter router = (HelpSupportRouter) running.bound(HelpSupport.class);
        router.setDscLinkOutEnabled(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(login).clickMenuItem(R.id.action_helpshift_message);
        Robolectric.buildActivity(FaqActivity.class, shadowOf(login).getNextStartedActivity()).setup().get().finish();
        running.logIn("anna@example.org", "Kwh-Test-1");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        router.showHelp();

        FaqActivity help = Robolectric.buildActivity(FaqActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = help.findViewById(R.id.recyclerView);
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        help.findViewById(R.id.writeEmailButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        LorroRenFormFragment form = (LorroRenFormFragment) help.getSupportFragmentManager().findFragmentById(R.id.container);
        form.binding.inputField.setText("Bitte rufen Sie mich an.");
        form.binding.footerButton.performClick();
        for (int i = 0; i < 100 && running.backend().state().serviceRequests().isEmpty(); i++) {
            RunningApp.settle();
        }
        assertEquals("Bitte rufen Sie mich an.", running.backend().state().serviceRequests().get(0)
                .getAsJsonObject("request").get("body").getAsString());
        // The system Back key on the thank-you screen leads where its "Zurück zur Hilfe" leads.
        help.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, help.getSupportFragmentManager().getFragments().size());
        assertTrue(help.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FaqListFragment);
    }

    /** With the link-out off, the help lists the bundled FAQ questions and a question opens its answer; with the chat on, the FAQs are the chat SDK's. */
    @Test
    public void helpListsTheFaqAndAQuestionOpensItsAnswer() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        HelpSupportRouter router = (HelpSupportRouter) running.bound(HelpSupport.class);
        router.setDscLinkOutEnabled(false);
        router.showHelp();

        FaqActivity help = Robolectric.buildActivity(FaqActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = help.findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter().getItemCount() > 0);
        TextView question = list.getChildAt(0).findViewById(R.id.entryTitle);
        assertTrue(question.getText().length() > 0);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView answer = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(answer.getText().length() > 0);

        // With the chat on (a login with device), a FAQ section opens the chat SDK's FAQ screen, which lists the FAQ server's FAQs of that section.
        FaqDto faq = new FaqDto();
        faq.questionId = faq.publishId = faq.language = "1";
        faq.sectionId = "29";
        faq.title = "Wie lese ich meinen Zähler ab?";
        faq.body = "<p>Am Display.</p>";
        FaqServer.faqs.add(faq);
        router.login("ben@example.org", true);
        router.showFaqSection("29");
        ParentActivity faqScreen = Robolectric.buildActivity(ParentActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        QuestionListFragment faqs = (QuestionListFragment) faqScreen.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 100 && faqs.labels.isEmpty(); i++) {
            RunningApp.settle();
        }
        assertEquals(faq.title, faqs.labels.get(0));
        // A tap shows the FAQ's answer in the web view.
        faqs.listView.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        SingleQuestionFragment single = (SingleQuestionFragment) faqScreen.getSupportFragmentManager().findFragmentById(R.id.support_parent_container);
        assertEquals(faq.body, shadowOf(single.webView).getLastLoadDataWithBaseURL().data);
    }
}
