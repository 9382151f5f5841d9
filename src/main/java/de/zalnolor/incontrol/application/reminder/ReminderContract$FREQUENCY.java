/*
 * Reminder frequencies, each carrying the array resource of day choices shown for it.
 */
package de.zalnolor.incontrol.application.reminder;

import de.zalnolor.incontrol.R;

public enum ReminderContract$FREQUENCY {

    /**
     * Order matters: spinner positions are mapped to values() by index.
     */
    WEEK(R.array.reminder_day_selection_weekly),
    TWO_WEEKS(R.array.reminder_day_selection_two_weeks),
    MONTH(R.array.reminder_day_selection_monthly);

    private int daySelection;

    ReminderContract$FREQUENCY(int value) {
        this.daySelection = value;
    }

    public int getDaySelection() {
        return daySelection;
    }
}
