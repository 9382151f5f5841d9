/*
 * Click handler for the invoice progress fragment that asks its InvoiceProgressReceiver
 * presenter's view to retry loading. The presenter must be that receiver type, or the cast throws.
 */
package app.invoice.flow;

import android.view.View;

import de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceProgressFragment;
import app.ui.ClickListenerBase;

public class ProgressRetryListener extends ClickListenerBase {
	public ProgressRetryListener(SyviVoInvoiceProgressFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		InvoiceProgressReceiver receiver = (InvoiceProgressReceiver)this.fragment.presenter;
		receiver.view.retryLoading();
	}

	public final SyviVoInvoiceProgressFragment fragment;

}
