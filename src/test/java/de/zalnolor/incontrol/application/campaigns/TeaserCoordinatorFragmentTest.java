package de.zalnolor.incontrol.application.campaigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.cysario.TrackingService;
import app.teaser.TeaserActions;
import app.teaser.ViewHolder;
import auth.AuthRepository;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import teaser.SwipeController;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job I4 (campaign teaser): a signed-in user gets the teaser bar and its shown event once; while
 * the bar is up, no second one is built.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeaserCoordinatorFragmentTest {

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    @Test
    public void signedInUserSeesTheTeaserOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        activity.setContentView(parent);
        KwhappFirebaseEvent shownEvent = KwhappFirebaseEvent.values()[0];
        List<Object> tracked = new ArrayList<>();

        TeaserCoordinatorFragment fragment = new TeaserCoordinatorFragment();
        fragment.authRepository = proxy(AuthRepository.class,
                (p, method, args) -> method.getName().equals("isLoggedIn") ? Boolean.TRUE : null);
        fragment.presenter = proxy(TrackingService.class, (p, method, args) -> {
            if (method.getName().equals("trackFirebaseScreen")) {
                tracked.add(args[0]);
            }
            return null;
        });
        fragment.teaserActions = proxy(TeaserActions.class, (p, method, args) -> shownEvent);
        fragment.swipeController = new SwipeController();
        ViewHolder holder = new ViewHolder() {
        };
        holder.peekView = new FrameLayout(activity);
        holder.peekImage = new ImageView(activity);
        fragment.viewBindings = holder;
        fragment.parentView = parent;

        fragment.showTeaserIfNeeded();
        assertTrue(fragment.snackBar.isShownOrQueued());
        assertEquals(Collections.singletonList(shownEvent), tracked);

        fragment.showTeaserIfNeeded();
        assertEquals(1, tracked.size());
    }
}
