/*
 * Reminder screen callbacks: progress, error, closing, and saving or cancelling by contract id.
 */
package app.reminder;

public interface ReminderActions {
    void showProgress();

    void showError();

    void hideProgress();

    void close();

    void saveReminder(String contractId);

    void cancelReminder(String contractId);
}
