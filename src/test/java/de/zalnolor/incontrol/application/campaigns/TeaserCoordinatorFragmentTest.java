package de.zalnolor.incontrol.application.campaigns;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.teaser.TeaserActions;
import app.teaser.TeaserSnackbar;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import java.lang.reflect.Proxy;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * I4, campaign teaser: the teaser fragment, injected by the app, shows no teaser bar before the user signs in; once
 * signed in it shows the bar, and while the bar is up no second one is built. The tree has no campaign's teaser
 * actions (TeaserActions), so the test gives the fragment one.
 */
@RunWith(RobolectricTestRunner.class)
public class TeaserCoordinatorFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void signedInUserSeesTheTeaserOnce() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(host);
        parent.setId(View.generateViewId());
        host.setContentView(parent);
        TeaserCoordinatorFragment fragment = new TeaserCoordinatorFragment();
        host.getSupportFragmentManager().beginTransaction().add(parent.getId(), fragment).commitNow();
        fragment.teaserActions = (TeaserActions) Proxy.newProxyInstance(TeaserActions.class.getClassLoader(),
                new Class<?>[] {TeaserActions.class}, (proxy, method, args) -> KwhappFirebaseEvent.values()[0]);

        fragment.showTeaserIfNeeded();
        assertNull(fragment.snackBar);

        running.logIn("anna@example.org", "Kwh-Test-1");
        fragment.showTeaserIfNeeded();
        shadowOf(Looper.getMainLooper()).idle();
        TeaserSnackbar shown = fragment.snackBar;
        assertTrue(shown.isShownOrQueued());
        fragment.showTeaserIfNeeded();
        assertSame(shown, fragment.snackBar);
    }
}
