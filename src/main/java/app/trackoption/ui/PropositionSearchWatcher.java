/*
 * Rebuilds the proposition list on every change to the search text. An empty query restores the
 * fragment's full propositions array. Otherwise, matches from propositionList are grouped by path
 * in the fragment's groupedPropositions map, the paths are sorted, and each group is emitted
 * behind a header row. The selection from the current AnalyticsRequest and the clear button's
 * visibility are then updated.
 */
package app.trackoption.ui;

import com.quatato.android.infrastructure.server.entitys.Proposition;
import com.quatato.trackoption.fragments.PropositionListFragment;

import state.AnalyticsRequest;

import proposition.PropositionAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class PropositionSearchWatcher implements android.text.TextWatcher {
	public final PropositionListFragment fragment;
	public PropositionSearchWatcher(PropositionListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(android.text.Editable arg0) {}

	@Override
	public void beforeTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {}

	@Override
	public void onTextChanged(java.lang.CharSequence s, int arg1, int arg2, int arg3) {
		// The map is shared with the fragment, so it would otherwise keep groups from the previous
		// keystroke.
		fragment.groupedPropositions.clear();
		//Check for search text string in collected list and prepare a sorted map
		String searchText = s.toString();
		searchText = searchText.toLowerCase();
		if (searchText.length() == 0) {
			fragment.adapter.setItems(Arrays.asList(fragment.propositions));
		} else {
			java.util.ArrayList<Proposition> foundPropositions = new java.util.ArrayList<Proposition>();
			for (int i = 0; i < fragment.propositionList.size(); i++) {
				if (fragment.propositionList.get(i).getName().toLowerCase().contains(searchText)) {
					java.util.ArrayList<Proposition> propositions = null;
					// Gets or creates the list for this proposition's path, then appends the
					// match.
					if (fragment.groupedPropositions.containsKey((fragment.propositionList.get(i).getPath()))) {
						propositions = fragment.groupedPropositions.get((fragment.propositionList.get(i).getPath()));
					}
					if (propositions == null) {
						propositions = new java.util.ArrayList<Proposition>();
					}
					propositions.add(fragment.propositionList.get(i));
					fragment.groupedPropositions.put(fragment.propositionList.get(i).getPath(), propositions);
				}
			}

			String c;
			java.util.List<Proposition> d2 = null;
			java.util.List<java.lang.String> f = new ArrayList<java.lang.String>();
			Iterator<Map.Entry<String, ArrayList<Proposition>>> iterator2 = fragment.groupedPropositions.entrySet().iterator();
			while (iterator2.hasNext()) {
				Map.Entry<String, ArrayList<Proposition>> pairs = iterator2.next();
				f.add(pairs.getKey());
			}
			// Uses the same ordering as PropositionPathComparator. Sorting a copy of the keys
			// makes the group order independent of the map's iteration order.
			Collections.sort(f, new java.util.Comparator() {
				@Override
				public int compare(Object lhs, Object rhs) {
					String[] c = ((String) lhs).split("path_separator");
					String[] l = ((String) rhs).split("path_separator");
					if (c.length > 1 && l.length > 1) {
						if (c[1].length() == l[1].length()) {
							return ((String) lhs).compareTo((String) rhs);
						} else {
							return ((c[1].length() < l[1].length()) ? -1 : 1);
						}
					} else if (c.length <= 1 && l.length <= 1) {
						return ((String) lhs).compareTo((String) rhs);
					} else {
						return ((c.length <= 1) ? -1 : 1);
					}
				}
			});
			Iterator<java.lang.String> keysBeenReturned = f.iterator();
			while (keysBeenReturned.hasNext()) {
				c = keysBeenReturned.next();
				// An empty path gets no header row. Example: the query "apple", with "Apple" under
				// "Fruit" and "Pineapple" under "", yields Pineapple, then the Fruit header, then
				// Apple, because "" sorts before "Fruit".
				if (!c.equals("")) {
					Proposition g = new Proposition("SEARCH_GROUP_ID", c);
					foundPropositions.add(g);
				}
				d2 = fragment.groupedPropositions.get(c);
				foundPropositions.addAll(d2);
			}
			PropositionAdapter adapter = fragment.adapter;
			// The items are replaced directly, and the stale row index is reset to -1 before the
			// adapter is notified.
			adapter.items = foundPropositions;
			adapter.selectedPosition = -1;
			adapter.notifyDataSetChanged();
		}
		// The selection is reapplied by id so the chosen proposition stays highlighted in
		// whichever list was just built.
		Proposition selectedProposition = (Proposition) AnalyticsRequest.current().selectedProposition;
		if (selectedProposition != null) {
			fragment.adapter.setSelectedId(selectedProposition.getId());
		}
		// The clear button shows only while the lowercased query is non-empty.
		if (searchText.length() == 0) {
			fragment.clearButton.setVisibility(android.view.View.GONE);
		} else {
			fragment.clearButton.setVisibility(android.view.View.VISIBLE);
		}
	}

}
