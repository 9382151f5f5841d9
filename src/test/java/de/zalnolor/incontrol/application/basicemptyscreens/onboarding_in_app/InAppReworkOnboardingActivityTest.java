package de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ComponentTestApp.proxy;

import android.content.Intent;
import android.os.Looper;

import app.account.TrackingSettingsResolver;
import app.cysario.TrackingService;
import app.di.AppComponentImpl;
import app.navigation3.FlowNavigator;
import app.repository.UserSettingsRepository;
import de.zalnolor.incontrol.R;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.ComponentTestApp;

/**
 * Job J4 (in-app tour): the tour activity, injected by the component, offers the consent layer and opens
 * the welcome page, whose "later" button cancels the tour. (The tour pages inflate their binding through
 * the data binding mapper, which is not in the build yet.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ComponentTestApp.class)
public class InAppReworkOnboardingActivityTest {

    private final List<String> consentLayers = new ArrayList<>();

    @Before
    public void bind() {
        AppComponentImpl component = ((ComponentTestApp) RuntimeEnvironment.getApplication()).component;
        component.bindings.put(TrackingService.class, () -> proxy(TrackingService.class, (p, m, a) -> null));
        component.bindings.put(FlowNavigator.class, () -> proxy(FlowNavigator.class, (p, m, a) -> {
            if (m.getName().equals("openLogout")) {
                consentLayers.add("consent layer");
            }
            return null;
        }));
        // nothing stored yet: no accepted consent version
        component.bindings.put(TrackingSettingsResolver.class, () -> new TrackingSettingsResolver(
                proxy(UserSettingsRepository.class, (p, m, a) ->
                        m.getName().equals("observeUserId") ? Observable.empty() : Single.just(false))));
    }

    @Test
    public void welcomePageOffersConsentAndLater() {
        Intent intent = new Intent().putExtra(InAppReworkOnboardingActivity.ARG_START_FROM_MENU, true);
        InAppReworkOnboardingActivity activity =
                Robolectric.buildActivity(InAppReworkOnboardingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, consentLayers.size());

        OnBoardingWelcomeFragment welcome = (OnBoardingWelcomeFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_host);
        welcome.getBinding().secondaryButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(InAppReworkOnboardingActivity.RESULT_CANCEL_MENU, shadowOf(activity).getResultCode());
    }
}
