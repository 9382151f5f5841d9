/*
 * Click handler for the activity-type list's clear button. It empties the fragment's search field,
 * which fires any TextWatcher attached to that field.
 */
package app.trackoption.ui;

import com.quatato.trackoption.fragments.ActivityTypesListFragment;

public class ActivityTypeClearClickListener implements android.view.View.OnClickListener {
    public final ActivityTypesListFragment fragment;
    public ActivityTypeClearClickListener(ActivityTypesListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(android.view.View v) {
        fragment.searchEditText.setText("");
    }
}
