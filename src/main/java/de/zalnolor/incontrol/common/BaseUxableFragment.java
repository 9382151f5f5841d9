/*
 * Base fragment that injects itself on attach, is tracked in activityRegistry while resumed, and
 * stays registered on the default EventBus from onStart to onStop. Fragment transition animators
 * get a listener that deactivates transitionListener when an animation starts and activates it
 * again when the animation ends or is cancelled.
 */
package de.zalnolor.incontrol.common;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.navigation2.ActivityHost;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.helpers.Activatable;
import app.strings.AppPreconditions;
import app.cysario.ScreenTracker;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A base fragment providing necessary UX default management.
 *
 */
public abstract class BaseUxableFragment extends Fragment implements ActivityHost {

    @Inject
    protected ScreenTracker activityRegistry;

    /**
     * Not injected; a subclass must set it before an animator returned by onCreateAnimator starts,
     * because the animator's listener calls it.
     */
    protected Activatable transitionListener;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields exist for every later
        // lifecycle step.
        AppPreconditions.injectFragment(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        Animator animation = super.onCreateAnimator(transit, enter, nextAnim);
        // Only a non-null animator gets the listener; without an animator, transitionListener is
        // not touched.
        if (animation != null) {
            animation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    transitionListener.deactivate();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    transitionListener.activate();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Cancelling also reactivates, so an interrupted transition does not leave the
                    // listener deactivated.
                    transitionListener.activate();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    //do nothing
                }
            });
        }
        return animation;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.activityRegistry.screens.remove(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.activityRegistry.trackScreen(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, unlike BaseActivity, which registers only while
        // resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void onEvent(ApiEvent<?, ?> event) {
    }

    //// ActivityHost  /////////////////////////////////////////////////////////////////////////////////

    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is not attached.
        return this.getActivity();
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    public boolean isSwipeEnabled() {
        // Swiping is off by default, and subclasses override this to turn it on.
        return false;
    }

}
