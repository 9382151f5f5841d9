/*
 * Drives a simple-stack Backstack whose state changer passes each change to
 * ExtendedFragmentVisibilityTracker and completes it at once. The test then looks fragments up by
 * tag in a real activity's fragment manager. It checks what a forward step and a back step leave
 * attached, detached or removed.
 */
package app.navigation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zhuinden.simplestack.Backstack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.base.ExtendedFragmentVisibilityTracker;

/**
 * The entry flow's navigation: going forward keeps the previous screen's fragment (detached), going
 * back removes the screen left and shows the kept one again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentTransitionerTest {

    /**
     * The lookups below use the key's name as the fragment tag. equals and hashCode go by name
     * alone, so two keys with the same name count as one screen.
     */
    public static class Key extends FragmentKey {
        final String name;

        Key(String name) {
            this.name = name;
        }

        @Override
        public Fragment createFragment() {
            // Every key makes a plain empty Fragment, because the test only looks at its attach
            // state.
            return new Fragment();
        }

        @Override
        public String toString() {
            return name;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && ((Key) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the name goes into the parcel, so it is all the state a key saves.
            dest.writeString(name);
        }
    }

    @Test
    public void forwardDetachesPreviousScreen_backRemovesTop() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // This is the same container id the tracker is given below.
        container.setId(4711);
        activity.setContentView(container);
        ExtendedFragmentVisibilityTracker transitioner =
                new ExtendedFragmentVisibilityTracker(activity.getSupportFragmentManager(), 4711);
        Backstack backstack = new Backstack();
        backstack.setup(Collections.singletonList(new Key("start")));
        // The changer completes each change right after handling it, so no change is left pending.
        backstack.setStateChanger((stateChange, callback) -> {
            transitioner.handleStateChange(stateChange);
            callback.stateChangeComplete();
        });
        // Idling the main looper runs the pending fragment work of each step before the checks.
        ShadowLooper.idleMainLooper();

        backstack.goTo(new Key("login"));
        ShadowLooper.idleMainLooper();
        Fragment start = activity.getSupportFragmentManager().findFragmentByTag("start");
        Fragment login = activity.getSupportFragmentManager().findFragmentByTag("login");
        assertTrue(start.isDetached());
        assertTrue(login.isAdded() && !login.isDetached());

        backstack.goBack();
        ShadowLooper.idleMainLooper();
        // After the back step no fragment is tagged login, and start, which the forward step only
        // detached, is attached again.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("login"));
        assertFalse(start.isDetached());
    }
}
