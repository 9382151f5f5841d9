/*
 * Maps optional remaining days to a state: 0 gives SAME_DAY_ACTIVE, any other count below 31
 * (negatives too) gives ACTIVE, and empty or 31 and above gives INACTIVE.
 */
package de.zalnolor.incontrol.common_ui.views.view_state;

import java.util.Optional;

public enum ViewElementState {
	INACTIVE, ACTIVE, SAME_DAY_ACTIVE;

	public static ViewElementState fromRemainingDays(Optional<Integer> remainingDays) {
		return remainingDays.map(
				days -> days == 0 ?
						SAME_DAY_ACTIVE :
						days < 31 ?
								ACTIVE :
								INACTIVE)
				.orElse(INACTIVE);
	}
}
