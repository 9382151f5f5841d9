/*
 * Click handler for the proposition list's clear button. It empties the fragment's search field,
 * which fires any TextWatcher attached to that field.
 */
package app.trackoption.ui;

import com.quatato.trackoption.fragments.PropositionListFragment;

public class PropositionClearClickListener implements android.view.View.OnClickListener {
	public final PropositionListFragment fragment;
	public PropositionClearClickListener(PropositionListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(android.view.View v) {
		fragment.searchEditText.setText("");
	}
}
