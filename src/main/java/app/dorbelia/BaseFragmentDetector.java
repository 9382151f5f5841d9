/*
 * Finds every fragment of the activity, including nested children, and tags the views that belong
 * to them. collectAllFragments asks the subclass for top-level fragments and appends each one's
 * descendants through collectChildFragments; the three abstract methods are the only
 * platform-specific hooks. scanFragments tags from the content root downward, while onViewAdded
 * and onViewMoved rebuild the fragment list on every call and tag when a view is a fragment's root
 * or lies inside it. No fragment list is cached between calls.
 */
package app.dorbelia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.quatato.utils.QuatatoLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import presenter.BasePresenter;
import app.storage.TaggedWrapper;

public abstract class BaseFragmentDetector<T> extends BasePresenter {

    public Activity activity;

    public BaseFragmentDetector(Activity activity, ViewScanListener conversationalHolder) {
        super(conversationalHolder);
        this.activity = activity;
    }

    public abstract View getFragmentView(T fragment);

    public abstract List<T> findFragments(Activity activity);

    public abstract List<T> getChildFragments(T object);

    @Override
    public void scanFragments() {
        List<T> fragmentArray = collectAllFragments();
        // android.R.id.content is the activity's content root; when it is missing, only an INFO
        // line is logged and nothing is tagged.
        View root = activity.findViewById(android.R.id.content);
        if (root == null) {
            QuatatoLogger.log(QuatatoLogger.INFO, "Fragment interaction detection: content root view not found");
        } else {
            tagViewsForFragments(root, fragmentArray);
        }
    }

    @Override
    public boolean onViewAdded(View view) {
        List<T> fragmentArray = collectAllFragments();
        // The wrapper's isChildOf decides whether the view sits under a fragment's root view.
        TaggedWrapper taggedViewWrapper = TaggedWrapper.ofView(view);
        boolean isFragmentWithMovedView = false;
        for (int j = 0; j < fragmentArray.size(); j++) {
            T fragment = fragmentArray.get(j);
            if (fragment != null) {
                View fragmentView = getFragmentView(fragment);
                if (fragmentView != null) {
                    // The result is true only when the view is itself some fragment's root; for
                    // fragment A with root R, a view V inside R is tagged but returns false, while
                    // V == R returns true.
                    if (view == fragmentView) {
                        isFragmentWithMovedView |= true;
                    }
                    if (view == fragmentView || taggedViewWrapper.isChildOf(fragmentView)) {
                        // The fragment's root view is tagged, not the added view, even when the
                        // added view is only a descendant.
                        Constants.tagFragmentView(fragmentArray.get(j), fragmentView);
                    }
                }
            }
        }

        return isFragmentWithMovedView;
    }

    @Override
    public boolean onViewMoved(View view) {
        List<T> fragmentArray = collectAllFragments();
        TaggedWrapper taggedViewWrapper = TaggedWrapper.ofView(view);
        boolean isFragmentWithMovedView = false;
        for (int j = 0; j < fragmentArray.size(); j++) {
            T fragment = fragmentArray.get(j);
            if (fragment != null) {
                View fragmentView = getFragmentView(fragment);
                if (fragmentView != null) {
                    if (view == fragmentView) {
                        isFragmentWithMovedView |= true;
                    }
                    // Same matching and tagging as onViewAdded, so moved views are handled exactly
                    // like added ones.
                    if (view == fragmentView || taggedViewWrapper.isChildOf(fragmentView)) {
                        Constants.tagFragmentView(fragmentArray.get(j), fragmentView);
                    }
                }
            }
        }

        return isFragmentWithMovedView;
    }

    /**
     * At each view every fragment's root is compared, then each child is visited recursively, so
     * work grows with views times fragments and recursion depth follows the view hierarchy.
     */
    public final void tagViewsForFragments(View view, List<T> fragmentArray) {
        for (T fragment : fragmentArray) {
            if (fragment != null && getFragmentView(fragment) != null) {
                if (getFragmentView(fragment) == view) {
                    Constants.tagFragmentView(fragment, view);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tagViewsForFragments(((ViewGroup) view).getChildAt(i), fragmentArray);
            }
        }
    }

    /**
     * Direct children come first, then each child's descendants in order; children [B, C] where B
     * has child D give [B, C, D]. Null children stay in the list but are not recursed into.
     */
    public final List<T> collectChildFragments(T fragment) {
        List<T> fragments = new ArrayList<>();
        List<T> childFragments = getChildFragments(fragment);
        if (childFragments == null) return Collections.emptyList();
        fragments.addAll(childFragments);
        for (int i = 0; i < childFragments.size(); i++) {
            if (childFragments.get(i) != null) {
                fragments.addAll(collectChildFragments(childFragments.get(i)));
            }
        }
        return fragments;
    }

    /**
     * Null or empty results give an immutable empty list, so callers must not add to it; top level
     * [A] with A's child [B] gives [A, B].
     */
    public final List<T> collectAllFragments() {
        List<T> fragmentArray = findFragments(activity);
        if (fragmentArray == null || fragmentArray.isEmpty()) {
            return Collections.emptyList();
        }
        List<T> returnArray = new ArrayList<>();
        returnArray.addAll(fragmentArray);
        for (int i = 0; i < fragmentArray.size(); i++) {
            if (fragmentArray.get(i) != null) {
                returnArray.addAll(collectChildFragments(fragmentArray.get(i)));
            }
        }
        return returnArray;
    }
}
