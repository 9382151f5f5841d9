package app.dorbelia;

import android.view.ViewGroup;

/**
 * Hears the views added to and removed from an activity's hierarchy; the view and fragment
 * trackers are created for it.
 */
public interface ViewScanListener extends ViewGroup.OnHierarchyChangeListener {
}
