package de.zalnolor.incontrol.application.entry.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.LoginFragmentBinding;
import app.databinding.LoginMethodFragmentBindingImpl;
import app.databinding.OnboardingBinding;

import de.zalnolor.incontrol.application.entry.login.LoginFragment;
import de.zalnolor.incontrol.application.entry.loginmethod.LoginMethodFragment;
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity;
import de.zalnolor.incontrol.application.login.LoginProgressActivity;
import de.zalnolor.incontrol.application.onboarding.OnboardingFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testsupport.RunningApp;

/**
 * A2, the entry flow: without a session it opens on the intro pages; their login button leads to the choice of
 * login method, the old-credentials choice to the e-mail/password login, where a wrong password is told and the
 * right one starts the data loading.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryMainActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    private static <T extends Fragment> T shown(EntryMainActivity entry, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : entry.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " not shown: " + entry.getSupportFragmentManager().getFragments());
    }

    /** What the entry starts next (plain starts are listed with the for-result ones), waiting up to 10 s. */
    private static ShadowActivity.IntentForResult nextStarted(EntryMainActivity entry) throws InterruptedException {
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(entry).getNextStartedActivityForResult();
        }
        return started;
    }

    @Test
    public void introLeadsToLoginMethodThenOldCredentialsLoginWhichStartsTheDataLoading() throws Exception {
        EntryMainActivity entry = Robolectric.buildActivity(EntryMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EntryMainActivity.class)).setup().get();

        OnboardingFragment intro = shown(entry, OnboardingFragment.class);
        ((OnboardingBinding) DataBindingUtil.getBinding(intro.requireView())).nextButton.performClick();

        LoginMethodFragment method = shown(entry, LoginMethodFragment.class);
        ((LoginMethodFragmentBindingImpl) DataBindingUtil.getBinding(method.requireView())).mboundView3.performClick();

        LoginFragment login = shown(entry, LoginFragment.class);
        LoginFragmentBinding form = (LoginFragmentBinding) DataBindingUtil.getBinding(login.requireView());
        form.usernameField.setText("anna@example.org");
        form.passwordField.setText("Falsch-1");
        form.loginButton.performClick();
        ShadowActivity.IntentForResult refused = nextStarted(entry);
        // The token endpoint's answer to a wrong password is what the user is told.
        assertEquals(GenericLockScreenActivity.class.getName(), refused.intent.getComponent().getClassName());
        assertEquals("E-Mail-Adresse oder Passwort ist falsch.", refused.intent.getStringExtra("message"));

        // A moment later (the button takes one tap per half second), the right password.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.passwordField.setText("Kwh-Test-1");
        form.loginButton.performClick();
        ShadowActivity.IntentForResult started = nextStarted(entry);

        assertNotNull(started);
        assertEquals(LoginProgressActivity.class.getName(), started.intent.getComponent().getClassName());
    }
}
