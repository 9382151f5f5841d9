package reminders;

/**
 * The reminder edit screen as its presenter holds it; ReminderSetFragment is the one.
 */
public interface ReminderSetView {
}
