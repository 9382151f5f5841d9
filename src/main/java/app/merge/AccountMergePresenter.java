/*
 * Screen contract for the merge flow: lifecycle hooks, cancel and retry, the merge result and the
 * busy state.
 */
package app.merge;

import de.zalnolor.incontrol.data.events.ApiEventMergeAccounts;

public interface AccountMergePresenter {
    void onCancel();

    boolean isMerging();

    void onMergeResult(ApiEventMergeAccounts accounts);

    void onRetry();

    void onDestroy();

    void onResume();
}
