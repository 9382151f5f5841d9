/*
 * Builds a bare RecyclerView that lists a sorted copy of attributes in single-choice mode and
 * passes each row click on to selectionListener when one is set. attributes must be filled before
 * onCreateView runs.
 */
package com.quatato.trackoption.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attributes.AttributeListAdapter;
import app.trackoption.ui.AttributeNameComparator;

import com.quatato.android.infrastructure.server.entitys.AttributeData;

import de.zalnolor.incontrol.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The data attributes as a single-choice list, by name whatever the case.
 */
public class AttributeList extends Fragment {
    public List<AttributeData> attributes = new ArrayList<>();
    public AttributeListAdapter adapter;
    public View.OnClickListener selectionListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        // Sorting a copy leaves attributes in the caller's order; the comparator is given this
        // fragment.
        List<AttributeData> sorted = new ArrayList<>(attributes);
        Collections.sort(sorted, new AttributeNameComparator(this));
        adapter = new AttributeListAdapter(inflater.getContext(), true, sorted, v -> {
            // selectionListener is read on each click, so it can be set or replaced after the view
            // is built.
            if (selectionListener != null) {
                selectionListener.onClick(v);
            }
        });
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }
}
