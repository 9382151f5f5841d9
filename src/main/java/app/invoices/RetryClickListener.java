package app.invoices;

import android.view.View;

import de.zalnolor.incontrol.application.invoices.InvoiceLoadingFailedFragment;

import app.ui.ClickListenerBase;

/**
 * Taps arrive through ClickListenerBase's onSingleClick and ask the fragment's injector to retry.
 */
public class RetryClickListener extends ClickListenerBase {
    public final InvoiceLoadingFailedFragment fragment;

    public RetryClickListener(InvoiceLoadingFailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View view) {
        // The failed screen sits in the invoice entry screen, which reloads the invoices.
        ((InvoiceCallbacks) this.fragment.getParentFragment()).showError();
    }
}
