package com.quatato.trackoption.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.trackoption.ui.RootFilterCheckedListener;

import com.quatato.android.infrastructure.server.entitys.Proposition;
import com.quatato.trackoption.TrackOptionActivity;

import de.zalnolor.incontrol.R;

import menu.AdminMenuController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import state.AnalyticsRequest;

/**
 * Chooses how a tracking point's proposition is found: automatically, or manually among the
 * top-level propositions.
 */
public class PropositionsRootListFragment extends Fragment {
    public Proposition[] propositions = new Proposition[0];
    public final Listener listener = new Listener();
    public final PropositionTree tree = new PropositionTree();
    public View rootList;

    /**
     * What the proposition rows report to: the row chosen and the submit action of the screen.
     */
    public static class Listener {
        public final Selection selection = new Selection();
        public AdminMenuController menuController;
    }

    /**
     * The listed propositions and the index of the one chosen, -1 for none.
     */
    public static class Selection {
        public List<Proposition> propositions = new ArrayList<>();
        public int selectedIndex = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.th_designer_fragment_proposition_root, container, false);
        if (getActivity() instanceof TrackOptionActivity) {
            listener.menuController = ((TrackOptionActivity) getActivity()).menuController;
        }
        listener.selection.propositions = Arrays.asList(propositions);
        tree.rootPropositions = propositions;
        tree.fragmentListener = listener;
        RadioGroup rows = view.findViewById(R.id.th_designer_list);
        rootList = rows;
        PropositionSelectClickListener selectClickListener = new PropositionSelectClickListener(listener);
        for (int i = 0; i < propositions.length; i++) {
            RadioButton row = new RadioButton(getContext());
            row.setText(propositions[i].getName());
            final int index = i;
            row.setOnClickListener(v -> {
                listener.selection.selectedIndex = index;
                selectClickListener.onClick(v);
            });
            rows.addView(row);
        }
        RadioGroup mode = view.findViewById(R.id.th_designer_proposition_mode);
        mode.setOnCheckedChangeListener(new RootFilterCheckedListener(this));
        if (AnalyticsRequest.current().selectedProposition != null) {
            mode.check(R.id.manually);
        }
        return view;
    }

    /**
     * Shows the top-level propositions to choose from; submit waits for a chosen one.
     */
    public void selectManual(boolean animate) {
        rootList.setVisibility(View.VISIBLE);
        tree.syncSelection();
    }

    /**
     * Hides the propositions: the proposition is found automatically, so none is chosen.
     */
    public void selectAutomatic(boolean animate) {
        rootList.setVisibility(View.GONE);
        AnalyticsRequest.current().setSelectedProposition(null);
        if (listener.menuController != null) {
            listener.menuController.setSubmitEnabled(true);
        }
    }
}
