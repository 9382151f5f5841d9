/*
 * Turns navigation state changes into fragment transactions on one container. handleStateChange
 * only posts a task to the main looper. When that task runs, applyTransaction builds a single
 * transaction: it picks animations from the change's direction and finds or creates the fragment
 * for the new top key. It then removes fragments whose keys left the history, adds, replaces or
 * attaches the top fragment, and commits. The visibility map of the FragmentVisibilityTracker,
 * which this object must be, is cleared before the transaction is built, and a clearer for it runs
 * on commit.
 */
package app.navigation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.FragmentVisibilityClearer;
import app.base.FragmentVisibilityTracker;

import com.zhuinden.simplestack.History;
import com.zhuinden.simplestack.StateChange;

import de.zalnolor.incontrol.application.FragmentVisibility;


import java.util.List;

public class FragmentTransitioner {

    public final FragmentManager fragmentManager;

    /**
     * View id that receives the top fragment when it is added or replaced.
     */
    public final int containerId;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public FragmentTransitioner(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }


    /** Applies the change on the main thread, after what is already queued there. */
    public final void handleStateChange(StateChange stateChange) {
        // The posted task skips the change if the fragment manager has been destroyed by the time
        // it runs.
        handler.post(new TransitionTask(this, stateChange));
    }

    public final void applyTransaction(StateChange request) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The transaction is not added to the back stack; the history comes from the state change
        // keys.
        transaction.disallowAddToBackStack();

        // Direction 1 uses the zoom-pop animations and -1 uses the zoom animations. Any other
        // value gets the standard fragment-open transition.
        if (request.getDirection() == 1) {
            transaction.setCustomAnimations(
                    de.zalnolor.incontrol.R.anim.zoom_pop_enter,
                    de.zalnolor.incontrol.R.anim.zoom_pop_exit,
                    de.zalnolor.incontrol.R.anim.zoom_pop_enter,
                    de.zalnolor.incontrol.R.anim.zoom_pop_exit);
        } else if (request.getDirection() == -1) {
            transaction.setCustomAnimations(
                    de.zalnolor.incontrol.R.anim.zoom_enter,
                    de.zalnolor.incontrol.R.anim.zoom_exit,
                    de.zalnolor.incontrol.R.anim.zoom_enter,
                    de.zalnolor.incontrol.R.anim.zoom_exit);

        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }

        // Null when the previous history is empty.
        FragmentKey oldTop = request.<FragmentKey>getPreviousKeys().size() > 0
                ? request.<FragmentKey>getPreviousKeys().get(request.<FragmentKey>getPreviousKeys().size() - 1)
                : null;

        if (oldTop != null) {
            fragmentManager.findFragmentByTag(oldTop.getFragmentTag());
        }

        // The new history must not be empty, or get(-1) throws.
        FragmentKey newTop = request.<FragmentKey>getNewKeys().get(request.<FragmentKey>getNewKeys().size() - 1);
        Fragment top = fragmentManager.findFragmentByTag(newTop.getFragmentTag());
        // An existing fragment with the top key's tag is reused unless it is being removed.
        // Otherwise a new one is created, through DateTimeUtils when the key is a FragmentScreen.
        if (top == null || top.isRemoving()) {
            // A new fragment reads its screen's arguments from its own arguments bundle.
            top = newTop instanceof app.navigation4.FragmentScreen
                    ? app.util.DateTimeUtils.createFragment((app.navigation4.FragmentScreen) newTop) : newTop.createFragment();
        }

        // applyTransaction works only when this object is a FragmentVisibilityTracker; otherwise
        // this cast throws.
        FragmentVisibilityTracker handler = (FragmentVisibilityTracker) this;

        // Visibilities from the previous change are cleared now, and a FragmentVisibilityClearer
        // for the tracker runs once this transaction commits.
        handler.visibilities.clear();
        FragmentVisibilityClearer clearer = new FragmentVisibilityClearer(handler);
        transaction.runOnCommit(clearer);

        History<FragmentKey> oldHistory =
                request.getPreviousKeys();

        History<FragmentKey> newHistory =
                request.getNewKeys();

        // Fragments whose keys are still in the new history go to detachFragment when isAttached
        // returns false. Fragments whose keys left the history are removed.
        for (FragmentKey key : oldHistory) {
            Fragment fragment = fragmentManager.findFragmentByTag(key.getFragmentTag());
            if (fragment != null) {
                if (newHistory.contains(key)) {
                    if (!isAttached(fragment)) {
                        detachFragment(transaction, fragment);
                    }
                } else {
                    transaction.remove(fragment);
                }
            }
        }

        for (FragmentKey key : newHistory) {
            Fragment fragment = fragmentManager.findFragmentByTag(key.getFragmentTag());
            // The top key gets add when no fragment has its tag, and replace when that fragment is
            // being removed. When isAttached returns true it gets attach plus a SHOWING mark.
            // Other keys follow the same detach rule as the loop above.
            if (key.equals(request.<FragmentKey>getNewKeys().get((request.<FragmentKey>getNewKeys().size() - 1)))) {
                if (fragment == null) {
                    transaction.add(containerId, top, key.getFragmentTag());
                } else {
                    if (fragment.isRemoving()) {
                        transaction.replace(containerId, top, key.getFragmentTag());
                    } else {
                        if (isAttached(fragment)) {
                            transaction.attach(fragment);
                            handler.visibilities.put(fragment, FragmentVisibility.SHOWING);
                        }
                    }
                }
            } else {
                if (fragment != null) {
                    if (!isAttached(fragment)) {
                        detachFragment(transaction, fragment);
                    }
                }
            }
        }
        // Allowing state loss means the commit does not throw after the activity state is saved,
        // but the change may be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }


    public boolean isAttached(Fragment fragment) {
        throw null;
    }

    public void detachFragment(FragmentTransaction transaction, Fragment fragment) {
        throw null;
    }

}
