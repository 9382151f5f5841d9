/*
 * Switches the root proposition list between manual and automatic mode from a radio group. The
 * R.id.manually button selects manual; any other checked id, including -1 when the group is
 * cleared, selects automatic.
 */
package app.trackoption.ui;

import com.quatato.trackoption.fragments.PropositionsRootListFragment;

import de.zalnolor.incontrol.R;

public class RootFilterCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {
	public final PropositionsRootListFragment fragment;
	public RootFilterCheckedListener(PropositionsRootListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
		if (checkedId == R.id.manually) {
			fragment.selectManual(true);
		} else {
			fragment.selectAutomatic(true);
		}
	}
}
