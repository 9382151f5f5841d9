/*
 * Runs a delayed UI step for DataLoadingActivity, chosen by kind: 0 logs out, 1 finishes the
 * activity, and 2 and 3 animate the progress bar to 50 and 99. DataLoadingSyncReceiver posts kinds
 * 0 and 1 with a 500 ms delay once a sync has finished.
 */
package app.login.actions;

import app.base.AccountErrorConsumer;

import de.zalnolor.incontrol.application.login.DataLoadingActivity;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class DataLoadingRunnable implements Runnable {

    public final DataLoadingActivity activity;

    /**
     * Any value other than 0, 1 or 2 takes the default branch and sets the progress to 99, the
     * same as 3.
     */
    public final int kind;

    public DataLoadingRunnable(DataLoadingActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DataLoadingActivity dataLoadingActivity = activity;
                // Logs out and hands the result to AccountErrorConsumer for this activity.
                dataLoadingActivity.logoutUserUseCase.logout()
                        .subscribe(new ConsumerSingleObserver<>(new AccountErrorConsumer(dataLoadingActivity), Functions.ON_ERROR_MISSING));
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                activity.progressBar.setProgressAnimated(50, true);
                break;
            case 3:
            default:
                activity.progressBar.setProgressAnimated(99, true);
                break;
        }
    }
}
