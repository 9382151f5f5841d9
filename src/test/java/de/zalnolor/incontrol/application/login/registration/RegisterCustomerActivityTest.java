/*
 * Walks the customer registration step by step as a user would, with the running app's backend
 * answering. The step helper waits until the wanted fragment is on top before its fields are
 * filled. Screens started for a result, such as the verification code entry, are built by hand
 * from the captured intent, and their result is fed back to the registration with receiveResult,
 * so that it goes on to the credentials step. The final checks read the result code, the answer
 * code carried in the result intent, and the stored session.
 */
package de.zalnolor.incontrol.application.login.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.CodeInputBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.application.login.RegistrationSwitcherActivity;
import de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerCodeFragment;
import de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerCredentialsFragment;
import de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerSecretFragment;
import de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerValidationRequestFragment;
import de.zalnolor.incontrol.application.login.registration.vp.RegistrationVerificationRequestActivity;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testsupport.RunningApp;

/**
 * B2, register as customer: from the registration choice, the registration code, the secret it asks for (the
 * postcode), the verification code sent to the customer's one channel, then e-mail (a malformed address keeps the
 * submit off) and password; the backend creates the account, which waits for its activation (860), and the
 * registration ends with that answer, also after the user pressed Back and chose to go on registering.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterCustomerActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    /**
     * Polls up to 200 rounds, settling the app first in each, and returns the last fragment in the
     * manager's list once it has the wanted type. While an earlier step is still on top it keeps
     * waiting; a step that never comes ends in an AssertionError naming it.
     */
    private static <T extends Fragment> T step(RegisterCustomerActivity screen, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            RunningApp.settle();
            List<Fragment> shown = screen.getSupportFragmentManager().getFragments();
            if (!shown.isEmpty() && type.isInstance(shown.get(shown.size() - 1))) {
                return type.cast(shown.get(shown.size() - 1));
            }
        }
        throw new AssertionError("Step not shown: " + type.getSimpleName());
    }

    @Test
    public void customerRegistersWithCodeSecretAndVerificationCode() throws Exception {
        RegistrationSwitcherActivity choice = Robolectric.buildActivity(RegistrationSwitcherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegistrationSwitcherActivity.class)).setup().get();
        // The switcher's customer button starts the registration for a result; the start is only
        // captured, so the registration screen is built from that intent.
        choice.findViewById(R.id.yelloCustomersButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(choice).getNextStartedActivityForResult();
        RegisterCustomerActivity screen = Robolectric.buildActivity(RegisterCustomerActivity.class, started.intent).setup().get();

        RegisterCustomerCodeFragment code = step(screen, RegisterCustomerCodeFragment.class);
        // The code and the postcode 10115 must match an account in the backend state, or the
        // secret and validation steps never follow and step() fails.
        code.binding.inputField.setText("R-2001");
        code.binding.submitButton.performClick();
        RegisterCustomerSecretFragment secret = step(screen, RegisterCustomerSecretFragment.class);
        secret.binding.tertiaryInput.setText("10115");
        secret.binding.actionButton.performClick();
        // Requesting the verification code opens a separate screen instead of a new fragment, so
        // the loop waits for that start rather than for a step.
        step(screen, RegisterCustomerValidationRequestFragment.class).binding.primaryButton.performClick();
        ShadowActivity.IntentForResult verification = null;
        for (int i = 0; i < 200 && verification == null; i++) {
            RunningApp.settle();
            verification = shadowOf(screen).getNextStartedActivityForResult();
        }
        assertEquals(RegistrationVerificationRequestActivity.class.getName(), verification.intent.getComponent().getClassName());

        RegistrationVerificationRequestActivity codeScreen = Robolectric.buildActivity(RegistrationVerificationRequestActivity.class,
                verification.intent).setup().get();
        // The code screen's layout is data bound; its binding is taken from the first child of the
        // content view.
        CodeInputBinding entry = DataBindingUtil.getBinding(((ViewGroup) codeScreen.findViewById(android.R.id.content)).getChildAt(0));
        // The verification code is whatever the backend last recorded as sent for the address,
        // typed in as the user would read it.
        entry.codeInput.setText(running.backend().state().lastMail("carla@example.org"));
        entry.primaryButton.performClick();
        for (int i = 0; i < 200 && !codeScreen.isFinishing(); i++) {
            RunningApp.settle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(codeScreen).getResultCode());
        // Robolectric does not deliver the code screen's result by itself; handing RESULT_OK to
        // the registration is what moves it on to the credentials step.
        shadowOf(screen).receiveResult(verification.intent, Activity.RESULT_OK, null);

        RegisterCustomerCredentialsFragment credentials = step(screen, RegisterCustomerCredentialsFragment.class);
        // Back on the credentials step raises the suggestion with id 10026; answering it with the
        // negative label keeps the registration open, so the fragment taken above stays in use.
        screen.onBackPressed();
        RunningApp.answerSuggestion(screen, 10026, R.string.dialog_secondary_action_negative_label);
        // An address without an @ keeps the button off even with a password typed; correcting the
        // address then enables it.
        credentials.binding.emailInput.setText("carla.example.org");
        credentials.binding.passwordInput.setText("Kwh-Carla-1");
        assertFalse(credentials.binding.primaryButton.isEnabled());
        credentials.binding.emailInput.setText("carla@example.org");
        credentials.binding.primaryButton.performClick();
        // Account creation and sign-in run asynchronously, so settling repeats, up to 200 rounds,
        // until the registration finishes.
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            RunningApp.settle();
        }
        assertTrue(screen.isFinishing());
        // Result 200 carries the 860 answer; the session is nonetheless already stored, as the
        // last check shows.
        assertEquals(200, shadowOf(screen).getResultCode());
        assertEquals("860", ((ApiResponse) shadowOf(screen).getResultIntent().getSerializableExtra("success_message")).getApiCode());
        assertTrue(running.bound(auth.AuthRepository.class).isLoggedIn());
    }
}
