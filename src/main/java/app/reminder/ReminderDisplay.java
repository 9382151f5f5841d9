package app.reminder;

/**
 * The screen that shows a meter reading reminder; MeterBuilder is handed it as its listener.
 */
public interface ReminderDisplay {
}
