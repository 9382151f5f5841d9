package app.dorbelia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.quatato.utils.QuatatoLogger;

import java.util.ArrayList;
import java.util.List;

import presenter.BasePresenter;

/**
 * Finds the views of an activity that stand for a screen of their own (the activity's content and
 * the root views of its fragments) and reports each one that is shown to the listener, which then
 * hears the views added under it and removed from it.
 */
public abstract class BaseViewScanner extends BasePresenter {

    public final Activity activity;

    public BaseViewScanner(Activity activity, ViewScanListener listener) {
        super(listener);
        this.activity = activity;
    }

    /** Looks at the target views again and reports those shown. */
    public abstract void scanViews();

    /**
     * The activity's content view and every view below it that is a fragment's root view.
     */
    public List<View> getTargetViews() {
        List<View> targets = new ArrayList<>();
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            targets.add(content);
            collectFragmentViews(content, targets);
        }
        return targets;
    }

    private static void collectFragmentViews(View view, List<View> targets) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (Constants.getFragmentKey(child) != null) {
                targets.add(child);
            }
            collectFragmentViews(child, targets);
        }
    }

    /**
     * A target view is shown: the listener hears the views added under it and removed from it.
     */
    public void onViewShown(String key, View view) {
        if (view instanceof ViewGroup && listener instanceof ViewGroup.OnHierarchyChangeListener) {
            QuatatoLogger.log(QuatatoLogger.DEBUG, "Screen shown: " + key);
            ((ViewGroup) view).setOnHierarchyChangeListener((ViewGroup.OnHierarchyChangeListener) listener);
        }
    }

    /**
     * An added view that is a target view (a fragment's root) is taken by this scanner: the views
     * are scanned again.
     */
    @Override
    public boolean onViewAdded(View view) {
        if (getTargetViews().contains(view)) {
            scanViews();
            return true;
        }
        return false;
    }
}
