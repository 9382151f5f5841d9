/*
 * Filters the activity-type list as the user types. On each text change it toggles the clear
 * button, rebuilds the adapter's items from the fragment's activityTypes array, and then restores
 * the selection saved in the current AnalyticsRequest. Only onTextChanged does any work; the other
 * two TextWatcher callbacks are empty.
 */
package app.trackoption.ui;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;
import com.quatato.trackoption.fragments.ActivityTypesListFragment;

import state.AnalyticsRequest;

import activitytype.ActivityTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ActivityTypeSearchWatcher implements android.text.TextWatcher {
	public final ActivityTypesListFragment fragment;

	public ActivityTypeSearchWatcher(ActivityTypesListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(android.text.Editable arg0) {}

	@Override
	public void beforeTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {}

	@Override
	public void onTextChanged(java.lang.CharSequence s, int arg1, int arg2, int arg3) {
		if (s.length() == 0) {
			fragment.clearButton.setVisibility(android.view.View.GONE);
		} else {
			fragment.clearButton.setVisibility(android.view.View.VISIBLE);
		}
		List<ActivityTypeItem> activityTypes = new ArrayList<ActivityTypeItem>();
		if (s == "" || fragment.activityTypes == null) {
			ActivityTypeAdapter adapter = fragment.adapter;
			// When there is no source array, the adapter gets an empty list instead of null.
			adapter.items = ((null != fragment.activityTypes) ? Arrays.asList(fragment.activityTypes) : Collections.<ActivityTypeItem>emptyList());
			adapter.selectedPosition = -1;
			adapter.notifyDataSetChanged();
		} else {
			String searchText = s.toString();
			searchText = searchText.toLowerCase();
			Iterator iterator = (Arrays.asList(fragment.activityTypes)).iterator();
			while (iterator.hasNext()) {
				ActivityTypeItem activityType = (ActivityTypeItem) iterator.next();
				// Matching is a case-insensitive substring test: the query "run" keeps "Running"
				// and "Trail run".
				if (activityType.getName().toLowerCase().contains(searchText)) {
					activityTypes.add(activityType);
				}
			}
			ActivityTypeAdapter adapter = fragment.adapter;
			adapter.items = activityTypes;
			// Resetting selectedPosition to -1 drops the old row index, which no longer fits the
			// new list; the selection is set again by id below.
			adapter.selectedPosition = -1;
			adapter.notifyDataSetChanged();
		}
		// Reapplying the selection by id keeps the chosen type highlighted wherever it lands in
		// the filtered list.
		ActivityTypeItem selectedActivityType = (ActivityTypeItem) AnalyticsRequest.current().selectedActivityType;
		if (selectedActivityType != null) {
			fragment.adapter.setSelectedId(selectedActivityType.getId());
		}
	}

}
