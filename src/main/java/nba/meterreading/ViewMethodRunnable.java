/*
 * ThrowingRunnable for CostView by kind: 0 shows content when passed to ConsumerBinding in
 * onResult, and any other kind shows the refresh prompt when the last sync check completes.
 */
package nba.meterreading;

import app.functions.ThrowingRunnable;

public final class ViewMethodRunnable implements ThrowingRunnable {
    public final int kind;
    public final CostView view;

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.view.showContent();
                return;
            default:
                this.view.showRefreshPrompt();
                return;
        }
    }

    public ViewMethodRunnable(CostView costView, int i) {
        this.kind = i;
        this.view = costView;
    }
}
