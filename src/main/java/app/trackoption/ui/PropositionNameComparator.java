/*
 * Orders Proposition objects by name with case-sensitive String.compareTo. Both arguments must be
 * Proposition, or the casts throw ClassCastException.
 */
package app.trackoption.ui;

import com.quatato.android.infrastructure.server.entitys.Proposition;
import com.quatato.trackoption.fragments.PropositionTree;

public class PropositionNameComparator implements java.util.Comparator {
	public PropositionNameComparator(PropositionTree tree) {}

	@Override
	public int compare(Object o1, Object o2) {
		Proposition o1_ = (Proposition) o1;
		Proposition o2_ = (Proposition) o2;
		return o1_.getName().compareTo(o2_.getName());
	}
}
