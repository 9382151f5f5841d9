package uitasks;

import de.zalnolor.incontrol.application.account_merge.AccountMergeProgressFragment;
import de.zalnolor.incontrol.data.events.ApiEventMergeAccounts;

/**
 * Posted on the merge progress view when the merge result arrives: hands the result to the
 * fragment's presenter on the main thread.
 */
public final class MeterReadingCallback implements Runnable {

    public final AccountMergeProgressFragment fragment;
    public final ApiEventMergeAccounts event;

    public MeterReadingCallback(AccountMergeProgressFragment fragment, ApiEventMergeAccounts event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void run() {
        fragment.presenter.onMergeResult(event);
    }
}
