package de.zalnolor.incontrol.application.entry.loginmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.AccountActivationBinding;
import app.databinding.ContractTileBinding;
import app.databinding.LoginMethodFragmentBindingImpl;
import app.databinding.OnboardingBinding;

import auth.AuthRepository;

import com.auth0.android.provider.WebAuthProvider;

import de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragment;
import de.zalnolor.incontrol.application.entry.contractmigrationsuccess.GallaTraSuccessFragment;
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity;
import de.zalnolor.incontrol.application.entry.switchcontract.SwitchContractFragment;
import de.zalnolor.incontrol.application.login.LoginProgressActivity;
import de.zalnolor.incontrol.application.onboarding.OnboardingFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import testsupport.RunningApp;

/**
 * A4, register with the mEK account: the intro's sign-up button opens the sign-in page of the Auth0 domain that the
 * API environment names (the stand-in) in the browser; the page's answer, handed back as the browser does, signs the
 * account in, the older app account of the same e-mail is migrated, and the entry flow starts the data loading for it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginMethodFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    /** The entry's screen of that type, once it shows (within 10 s). */
    private static <T extends Fragment> T shown(EntryMainActivity entry, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : entry.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
            Thread.sleep(50);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The browser's part: posts the sign-in form with the page's parameters and returns where it redirects. */
    private static String signIn(Uri page, String email, String password) throws Exception {
        StringBuilder form = new StringBuilder("email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"));
        for (String name : page.getQueryParameterNames()) {
            form.append('&').append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(page.getQueryParameter(name), "UTF-8"));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(page.buildUpon().clearQuery().build().toString()).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(302, post.getResponseCode());
        return post.getHeaderField("Location");
    }

    private ActivityController<EntryMainActivity> entryScreen;

    /** Opens the entry, takes the mEK login (or the intro's sign-up) and signs in on the sign-in page as the browser would. */
    private EntryMainActivity signInWithMek(String email, String password, boolean signUp) throws Exception {
        // A browser for the sign-in page, as a device has one.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser);
        entryScreen = Robolectric.buildActivity(EntryMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EntryMainActivity.class)).setup();
        EntryMainActivity entry = entryScreen.get();
        OnboardingFragment intro = shown(entry, OnboardingFragment.class);
        if (signUp) {
            ((OnboardingBinding) DataBindingUtil.getBinding(intro.requireView())).skipButton.performClick();
        } else {
            ((OnboardingBinding) DataBindingUtil.getBinding(intro.requireView())).nextButton.performClick();
            LoginMethodFragment method = shown(entry, LoginMethodFragment.class);
            ((LoginMethodFragmentBindingImpl) DataBindingUtil.getBinding(method.requireView())).mboundView5.performClick();
        }
        Intent page = null;
        for (int i = 0; i < 200 && page == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            page = shadowOf(entry).getNextStartedActivity();
        }
        Uri authorize = page.getParcelableExtra("com.auth0.android.EXTRA_AUTHORIZE_URI");
        assertEquals(running.backend().baseUrl() + "authorize", authorize.buildUpon().clearQuery().build().toString());
        WebAuthProvider.resume(new Intent(Intent.ACTION_VIEW, Uri.parse(signIn(authorize, email, password))));
        return entry;
    }

    /** Ben, who has an older app account (non-customer), signs up with mEK: his account is migrated, then loaded. */
    @Test
    public void mekSignUpMigratesTheOlderAccountAndStartsTheDataLoading() throws Exception {
        EntryMainActivity entry = signInWithMek("ben@example.org", "Mek-Ben-1", true);
        GallaTraSuccessFragment migrated = shown(entry, GallaTraSuccessFragment.class);
        ((android.view.View) ((ContractTileBinding) DataBindingUtil.getBinding(migrated.requireView())).primaryView).performClick();
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 200 && (started == null || !started.intent.getComponent().getClassName().equals(LoginProgressActivity.class.getName())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult next = shadowOf(entry).getNextStartedActivityForResult();
            started = next != null ? next : started;
        }
        assertEquals(LoginProgressActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(10001, started.requestCode);
        assertEquals("ben@example.org", running.bound(AuthRepository.class).getMekSession().getUsername());
    }

    /**
     * A5: an mEK account whose e-mail is not confirmed waits on the activation screen, which mails the link again;
     * once the mail's link is followed, the app notices on return and goes on to the choice of contract.
     */
    @Test
    public void unconfirmedMekEmailWaitsForActivationAndGoesOnOnceConfirmed() throws Exception {
        EntryMainActivity entry = signInWithMek("mia@example.org", "Kwh-Test-4", false);
        AccountActivationFragment waiting = shown(entry, AccountActivationFragment.class);
        assertNull(running.backend().state().lastMail("mia@example.org"));

        AccountActivationBinding screen = (AccountActivationBinding) DataBindingUtil.getBinding(waiting.requireView());
        screen.resendLink.performClick();
        for (int i = 0; i < 200 && running.backend().state().lastMail("mia@example.org") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(running.backend().state().lastMail("mia@example.org"));
        assertFalse(running.bound(AuthRepository.class).getMekSession().isAccountActivated());

        // The user follows the mail's link in the browser and comes back to the app.
        URL confirm = new URL(running.backend().baseUrl() + "verify/" + running.backend().state().lastMail("mia@example.org"));
        assertEquals(200, ((HttpURLConnection) confirm.openConnection()).getResponseCode());
        entryScreen.pause().resume();
        shown(entry, SwitchContractFragment.class);
        assertTrue(running.bound(AuthRepository.class).getMekSession().isAccountActivated());
    }
}
