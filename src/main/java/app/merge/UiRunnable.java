/*
 * Bundles three small UI updates into one Runnable: the constructor used fixes kind and stores a
 * target with an int, and run applies that int to the target. Kind 0 sets a view's visibility,
 * kind 1 sets a progress bar's progress, and kind 2 sets a spinner's selection.
 */
package app.merge;

import android.view.View;

import de.zalnolor.incontrol.application.account_merge.AccountMergeProgressFragment;
import de.zalnolor.incontrol.application.login.DataLoadingActivity;
import de.zalnolor.incontrol.application.reminder.ReminderSetFragment;

public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final View view = (View) target;
                final int i = value;
                int defaultState = AccountMergeProgressFragment.DEFAULT_STATE;
                // value must be View.VISIBLE, INVISIBLE or GONE.
                view.setVisibility(i);
                return;
            }
            case 1: {
                final DataLoadingActivity activity = (DataLoadingActivity) target;
                final int i = value;
                // The true flag animates the change; this two-argument setProgress exists from API
                // level 24.
                activity.progressBar.setProgress(i, true);
                return;
            }
            // Kind 2, from the ReminderSetFragment constructor, ends up here.
            default: {
                final ReminderSetFragment reminderSetFragment = (ReminderSetFragment) target;
                final int i = value;
                reminderSetFragment.daySpinner.setSelection(i);
                return;
            }
        }
    }

    public UiRunnable(View view, int i) {
        this.kind = 0;
        this.target = view;
        this.value = i;
    }

    public UiRunnable(DataLoadingActivity dataLoadingActivity, int i) {
        this.kind = 1;
        this.target = dataLoadingActivity;
        this.value = i;
    }

    public UiRunnable(ReminderSetFragment reminderSetFragment, int i) {
        this.kind = 2;
        this.target = reminderSetFragment;
        this.value = i;
    }
}
