/*
 * Shows the activity types in activityTypes as a single-choice list with a search field, and gives
 * this fragment to its search, keyboard and clear listeners. The selection lives in the shared
 * AnalyticsRequest. onCreateView marks the type already selected there, D0 makes the type with id
 * c the selection, and choosing a row enables the submit button of the host TrackOptionActivity.
 * activityTypes must be set before onCreateView, because the adapter gets a new list copied from
 * it at that moment.
 */
package com.quatato.trackoption.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activitytype.ActivityTypeAdapter;
import app.trackoption.ui.ActivityTypeClearClickListener;
import app.trackoption.ui.ActivityTypeSearchFocusListener;
import app.trackoption.ui.ActivityTypeSearchWatcher;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;
import com.quatato.trackoption.TrackOptionActivity;
import com.quatato.utils.SearchEditText;

import de.zalnolor.incontrol.R;

import java.util.ArrayList;
import java.util.Arrays;

import state.AnalyticsRequest;

/**
 * The workspace's activity types as a single-choice list with a search field that filters them
 * by name.
 */
public class ActivityTypesListFragment extends Fragment {
    /**
     * Starts empty so that D0 and onCreateView work before any types are set; assigning a new
     * array after onCreateView leaves the adapter's list unchanged.
     */
    public ActivityTypeItem[] activityTypes = new ActivityTypeItem[0];
    /** The id of the activity type chosen before, or null. */
    public String c;
    public SearchEditText searchEditText;
    public View clearButton;
    public ActivityTypeAdapter adapter;

    /**
     * Makes the activity type with the id c the selection.
     */
    public void D0() {
        // Each item whose id equals c is selected in turn, so with duplicate ids the last one
        // wins; a null c matches nothing and leaves the earlier selection in place.
        for (ActivityTypeItem item : activityTypes) {
            if (item.getId() != null && item.getId().equals(c)) {
                AnalyticsRequest.current().setSelectedActivityType(item);
            }
        }
        // adapter is null until onCreateView runs; the selection still reaches AnalyticsRequest,
        // and onCreateView marks it in the new adapter from there.
        if (adapter != null) {
            adapter.setSelectedId(c);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.th_designer_fragment_search_list, container, false);
        searchEditText = view.findViewById(R.id.th_designer_search);
        clearButton = view.findViewById(R.id.th_designer_search_clear);
        // The activity and its menu are looked up at click time, so a click while detached or
        // before the options menu exists enables nothing.
        adapter = new ActivityTypeAdapter(new ArrayList<>(Arrays.asList(activityTypes)), v -> {
            TrackOptionActivity activity = (TrackOptionActivity) getActivity();
            if (activity != null && activity.menuController != null) {
                activity.menuController.setSubmitEnabled(true);
            }
        });
        RecyclerView list = view.findViewById(R.id.th_designer_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        searchEditText.addTextChangedListener(new ActivityTypeSearchWatcher(this));
        searchEditText.setOnKeyboardListener(new ActivityTypeSearchFocusListener(this));
        clearButton.setOnClickListener(new ActivityTypeClearClickListener(this));
        // Restores the mark of a type chosen earlier, for example when the view is built again.
        ActivityTypeItem selected = (ActivityTypeItem) AnalyticsRequest.current().selectedActivityType;
        if (selected != null) {
            adapter.setSelectedId(selected.getId());
        }
        return view;
    }
}
