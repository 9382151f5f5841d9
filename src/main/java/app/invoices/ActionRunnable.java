/*
 * Bridges a loading-state action to the owner's callbacks, picked by kind.
 */
package app.invoices;

import app.functions.ThrowingRunnable;

public final class ActionRunnable implements ThrowingRunnable {

    public final InvoiceCallbacks owner;

    public final int kind;

    public ActionRunnable(InvoiceCallbacks invoiceCallbacks, int i) {
        this.kind = i;
        this.owner = invoiceCallbacks;
    }

    @Override
    public final void run() {
        // Kind 0 calls showLoading, and every other kind, such as 1 from the loader, calls
        // hideLoading.
        if (this.kind != 0) {
            this.owner.hideLoading();
        } else {
            this.owner.showLoading();
        }
    }
}
