package com.quatato.trackoption.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.trackoption.ui.PropositionClearClickListener;
import app.trackoption.ui.PropositionSearchActionListener;
import app.trackoption.ui.PropositionSearchFocusListener;
import app.trackoption.ui.PropositionSearchWatcher;

import com.quatato.android.infrastructure.server.entitys.Proposition;
import com.quatato.utils.SearchEditText;

import de.zalnolor.incontrol.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import proposition.PropositionAdapter;
import state.AnalyticsRequest;

/**
 * The workspace's propositions as a single-choice list: the top level while the search field is
 * empty, else every proposition whose name holds the search text, grouped under its path.
 */
public class PropositionListFragment extends Fragment {
    /** The top-level propositions. */
    public Proposition[] propositions = new Proposition[0];
    /** All propositions, each stamped with its path (PropositionTree). */
    public List<Proposition> propositionList = new ArrayList<>();
    /** The search's matches by path. */
    public final HashMap<String, ArrayList<Proposition>> groupedPropositions = new HashMap<>();
    public SearchEditText searchEditText;
    public View clearButton;
    public PropositionAdapter adapter;

    /**
     * Takes the top-level propositions and lists all of them with their paths.
     */
    public void setPropositions(Proposition[] propositions) {
        this.propositions = propositions;
        PropositionTree tree = new PropositionTree();
        tree.addPropositions("", propositions);
        this.propositionList = tree.flatPropositions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.th_designer_fragment_search_list, container, false);
        searchEditText = view.findViewById(R.id.th_designer_search);
        clearButton = view.findViewById(R.id.th_designer_search_clear);
        adapter = new PropositionAdapter(Arrays.asList(propositions));
        RecyclerView list = view.findViewById(R.id.th_designer_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        searchEditText.addTextChangedListener(new PropositionSearchWatcher(this));
        searchEditText.setOnKeyboardListener(new PropositionSearchFocusListener(this));
        searchEditText.setOnEditorActionListener(new PropositionSearchActionListener(this));
        clearButton.setOnClickListener(new PropositionClearClickListener(this));
        Proposition selected = (Proposition) AnalyticsRequest.current().selectedProposition;
        if (selected != null) {
            adapter.setSelectedId(selected.getId());
        }
        return view;
    }
}
