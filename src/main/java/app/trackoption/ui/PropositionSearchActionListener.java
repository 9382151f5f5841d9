/*
 * Handles the keyboard's search action in the proposition list. It hides the soft keyboard and
 * reports the event as consumed; any other action returns false so that default handling runs.
 */
package app.trackoption.ui;

import com.quatato.trackoption.fragments.PropositionListFragment;

public class PropositionSearchActionListener implements android.widget.TextView.OnEditorActionListener {
    public final PropositionListFragment fragment;
    public PropositionSearchActionListener(PropositionListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean onEditorAction(android.widget.TextView v, int actionId, android.view.KeyEvent event) {
		boolean result = false;
		if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
			android.app.Activity activity = fragment.getActivity();
			// The activity and the view are null-checked because the fragment may be detached when
			// the action arrives.
			android.view.inputmethod.InputMethodManager imm =
					(activity != null) ? (android.view.inputmethod.InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) : null;
			if (imm != null && fragment.getView() != null) {
				imm.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
			}
			result = true;
		}
		return result;
	}
}
