package app.navigation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.FragmentVisibilityClearer;
import app.base.FragmentVisibilityTracker;

import com.zhuinden.simplestack.c_2;

import de.zalnolor.incontrol.application.FragmentVisibility;

import request.NetworkRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one fragment transaction per navigation request. It picks animations by direction,
 * reconciles the old and new histories by fragment tag, and puts the new top fragment into the
 * container.
 */
public class FragmentTransitioner {

    public final FragmentManager fragmentManager;

    public final int containerId;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public FragmentTransitioner(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }


    public final void applyTransaction(NetworkRequest request) {
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.i();

        // Direction 1 uses the pop zoom animations and -1 the plain zoom ones. Any other value
        // sets transaction.f instead of custom animations.
        if (request.direction == 1) {
            transaction.setCustomAnimations(
                    de.zalnolor.incontrol.R.anim.zoom_pop_enter,
                    de.zalnolor.incontrol.R.anim.zoom_pop_exit,
                    de.zalnolor.incontrol.R.anim.zoom_pop_enter,
                    de.zalnolor.incontrol.R.anim.zoom_pop_exit);
        } else if (request.direction == -1) {
            transaction.setCustomAnimations(
                    de.zalnolor.incontrol.R.anim.zoom_enter,
                    de.zalnolor.incontrol.R.anim.zoom_exit,
                    de.zalnolor.incontrol.R.anim.zoom_enter,
                    de.zalnolor.incontrol.R.anim.zoom_exit);

        } else {
            transaction.f = 4097;
        }

        // An empty previous key list yields no old top.
        FragmentKey oldTop = ((List<FragmentKey>)request.previousKeys).size() > 0
                ? ((List<FragmentKey>)request.previousKeys).get(((List<FragmentKey>)request.previousKeys).size() - 1)
                : null;

        if (oldTop != null) {
            fragmentManager.K(oldTop.getFragmentTag());
        }

        // newKeys must not be empty, otherwise get(-1) throws IndexOutOfBoundsException.
        FragmentKey newTop = ((List<FragmentKey>)request.newKeys).get(((List<FragmentKey>)request.newKeys).size() - 1);
        Fragment top = fragmentManager.K(newTop.getFragmentTag());
        // A fragment that is being removed is not reused; a new one is created from the key.
        if (top == null || top.isRemoving()) {
            top = newTop.createFragment();
        }

        // Only a FragmentVisibilityTracker may run this method. On a plain FragmentTransitioner
        // this cast throws ClassCastException.
        FragmentVisibilityTracker handler = (FragmentVisibilityTracker) this;

        // The visibility map is cleared before any SHOWING entries are added below. The clearer is
        // queued on the q list, which is created on first use.
        handler.visibilities.clear();
        FragmentVisibilityClearer clearer = new FragmentVisibilityClearer(handler);
        transaction.i();
        if (transaction.q == null) {
            transaction.q = new ArrayList<>();
        }
        transaction.q.add(clearer);

        c_2<FragmentKey> oldHistory =
                request.historyOf((List<FragmentKey>) request.previousKeys);

        c_2<FragmentKey> newHistory =
                request.newHistory();

        // Old-history fragments that are still in the new history are re-added if they are not
        // attached. The rest go to transaction.k. Tags with no fragment are skipped.
        for (FragmentKey key : oldHistory) {
            Fragment fragment = fragmentManager.K(key.getFragmentTag());
            if (fragment != null) {
                if (newHistory.a.contains(key)) {
                    if (!isAttached(fragment)) {
                        addFragment(transaction, fragment);
                    }
                } else {
                    transaction.k(fragment);
                }
            }
        }

        for (FragmentKey key : newHistory) {
            Fragment fragment = fragmentManager.K(key.getFragmentTag());
            // Only the last new key is treated as the top. Every other key is only re-added when
            // its fragment exists and is not attached.
            if (key.equals(((List<FragmentKey>) request.newKeys).get((((List<FragmentKey>) request.newKeys).size() - 1)))) {
                if (fragment == null) {
                    // No fragment exists under the top tag, so the fragment prepared above is
                    // added under that tag.
                    transaction.doAddOp(containerId, top, key.getFragmentTag(), 1);
                } else {
                    if (fragment.isRemoving()) {
                        transaction.l(containerId, top, key.getFragmentTag());
                    } else {
                        // An existing top that is neither being removed nor attached gets no op.
                        // An attached one gets op 7 and is recorded as SHOWING.
                        if (isAttached(fragment)) {
                            transaction.addOp(new FragmentTransaction.Op(
                                    7, fragment));
                            handler.visibilities.put(fragment, FragmentVisibility.SHOWING);
                        }
                    }
                }
            } else {
                if (fragment != null) {
                    if (!isAttached(fragment)) {
                        addFragment(transaction, fragment);
                    }
                }
            }
        }
        // Runs only after every op for both histories has been queued.
        transaction.g();
    }


    public boolean isAttached(Fragment fragment) {
        throw null;
    }

    public void addFragment(FragmentTransaction transaction, Fragment fragment) {
        throw null;
    }

}
