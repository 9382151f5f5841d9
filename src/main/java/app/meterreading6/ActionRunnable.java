/*
 * Runs one view call picked by kind: 0, or any value other than 1, calls showContent, and 1 calls
 * showLoading. MeterReadingController.load passes kind 0 to ConsumerBinding and runs kind 1 in
 * doFinally.
 */
package app.meterreading6;

import app.functions.ThrowingRunnable;

public final class ActionRunnable implements ThrowingRunnable {

    public final int kind;

    public final ConsumptionView target;

    public ActionRunnable(ConsumptionView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
            case 0:
                this.target.showContent();
                return;
            case 1:
                this.target.showLoading();
        }
    }
}
