/*
 * Orders ActivityTypeItem objects by name with case-sensitive String.compareTo, so "Zumba" sorts
 * before "aerobics". Both arguments must be ActivityTypeItem, or the casts throw.
 */
package app.trackoption.ui;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;
import com.quatato.trackoption.fragments.ActivityTypesListFragment;

public class ActivityTypeNameComparator implements java.util.Comparator {
	public ActivityTypeNameComparator(ActivityTypesListFragment fragment) {}

	@Override
	public int compare(Object o1, Object o2) {
		ActivityTypeItem o1_ = (ActivityTypeItem) o1;
		ActivityTypeItem o2_ = (ActivityTypeItem) o2;
		return o1_.getName().compareTo(o2_.getName());
	}
}
