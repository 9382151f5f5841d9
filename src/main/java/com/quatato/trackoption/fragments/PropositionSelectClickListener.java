/*
 * Click handler that looks up the proposition at the parent listener's selected index and stores
 * it on the analytics session. It enables the submit control only when a proposition was found.
 */
package com.quatato.trackoption.fragments;

import android.view.View;

import com.quatato.android.infrastructure.server.entitys.Proposition;

import analytics.AnalyticsRequest;

public class PropositionSelectClickListener implements View.OnClickListener {

    public final PropositionsRootListFragment.Listener parent;

    public PropositionSelectClickListener(PropositionsRootListFragment.Listener listener) {
        this.parent = listener;
    }

    @Override
    public void onClick(View v) {
        Proposition proposition = null;

        int selectedIndex = parent.selection.selectedIndex;

        // An index of -1 means nothing is selected, so proposition stays null: the session
        // selection is cleared and submit is disabled.
        if (selectedIndex != -1) {
            proposition = parent.selection.propositions.get(selectedIndex);
        }

        AnalyticsRequest.getSession().setSelectedProposition(proposition);

        this.parent.menuController.setSubmitEnabled(proposition != null);
    }
}
