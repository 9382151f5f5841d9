/*
 * Keyboard-state listener for the activity-type search field. When the state flag turns false, it
 * empties the field and drops its focus, which resets the search.
 */
package app.trackoption.ui;

import com.quatato.trackoption.fragments.ActivityTypesListFragment;

public class ActivityTypeSearchFocusListener implements com.quatato.utils.SearchEditText.OnKeyboardListener {
    public final ActivityTypesListFragment fragment;
    public ActivityTypeSearchFocusListener(ActivityTypesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(com.quatato.utils.SearchEditText searchEditText, boolean b) {
        if (!b) {
            fragment.searchEditText.setText("");
            fragment.searchEditText.clearFocus();
        }
    }
}
