package de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.account.TrackingSettingsResolver;
import app.cysario.TrackingService;
import app.di.AppComponentImpl;
import app.injection.InjectorProvider;
import app.navigation3.FlowNavigator;
import app.repository.UserSettingsRepository;
import dagger.android.AndroidInjector;
import de.zalnolor.incontrol.R;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job J4 (in-app tour): the tour activity, injected by the component, offers the consent layer and opens
 * the welcome page, whose "later" button cancels the tour. (The tour pages inflate their binding through
 * the data binding mapper, which is not in the build yet.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InAppReworkOnboardingActivityTest.TourApp.class)
public class InAppReworkOnboardingActivityTest {

    static final List<String> consentLayers = new ArrayList<>();

    /** The app's own Application is not in the build yet: this one hands out the component's injector. */
    public static class TourApp extends Application implements InjectorProvider {
        AppComponentImpl component;

        @Override
        public void onCreate() {
            super.onCreate();
            component = new AppComponentImpl(null, null, null, null, null, null,
                    new app.di.AndroidContextModule(this), null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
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

        @Override
        public AndroidInjector<Object> getInjector() {
            return component.activityInjector();
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    @Test
    public void welcomePageOffersConsentAndLater() {
        consentLayers.clear();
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
