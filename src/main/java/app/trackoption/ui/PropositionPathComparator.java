/*
 * Orders path strings split on the literal "path_separator". Strings without a second segment come
 * first, then strings are ordered by second-segment length, and ties fall back to whole-string
 * compareTo. For example, "a" < "xpath_separatorc" < "ypath_separatorbb".
 */
package app.trackoption.ui;

import com.quatato.trackoption.fragments.PropositionTree;

public class PropositionPathComparator implements java.util.Comparator {
	public PropositionPathComparator(PropositionTree tree) {}

	@Override
	public int compare(Object o1, Object o2) {
		String[] c = ((String) o1).split("path_separator");
		String[] l = ((String) o2).split("path_separator");
		if (c.length > 1 && l.length > 1) {
			if (c[1].length() == l[1].length()) {
				return ((String) o1).compareTo((String) o2);
			} else {
				return ((c[1].length() < l[1].length()) ? -1 : 1);
			}
		} else if (c.length <= 1 && l.length <= 1) {
			return ((String) o1).compareTo((String) o2);
		} else {
			return ((c.length <= 1) ? -1 : 1);
		}
	}
}
