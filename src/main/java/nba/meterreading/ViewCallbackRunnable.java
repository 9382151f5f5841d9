/*
 * Runnable queued on the presenter's TaskQueue that shows one CostView dialog or action by kind: 1
 * the error dialog, 2 the success dialog, and 0 and every other kind the navigate-back action.
 */
package nba.meterreading;

public final class ViewCallbackRunnable implements Runnable {
    public final int kind;
    public final CostView view;

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.view.showNavigateBack();
                return;
            case 1:
                this.view.showErrorDialog();
                return;
            case 2:
                this.view.showSuccessDialog();
                return;
            default:
                this.view.showNavigateBack();
                return;
        }
    }

    public ViewCallbackRunnable(CostView costView, int i) {
        this.kind = i;
        this.view = costView;
    }
}
