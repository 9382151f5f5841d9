package app.dorbelia;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the platform fragments (android.app.Fragment) of an activity that is no FragmentActivity,
 * through the activity's and the fragments' own fragment managers.
 */
@SuppressWarnings("deprecation")
public class PlatformFragmentDetector extends BaseFragmentDetector<Fragment> {
    public PlatformFragmentDetector(Activity activity, ViewScanListener listener) {
        super(activity, listener);
    }

    @Override
    public View getFragmentView(Fragment fragment) {
        return fragment.getView();
    }

    @Override
    public List<Fragment> findFragments(Activity activity) {
        return new ArrayList<>(activity.getFragmentManager().getFragments());
    }

    @Override
    public List<Fragment> getChildFragments(Fragment fragment) {
        return fragment.isAdded() ? new ArrayList<>(fragment.getChildFragmentManager().getFragments()) : null;
    }
}
