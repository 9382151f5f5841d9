/*
 * Click handler for the invoice switch fragment that always shows the incomplete-data warning on
 * its view binder's view, without checking the tariff summary.
 */
package app.invoice.flow;

import android.view.View;

import de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceSwitchFragment;
import app.ui.ClickListenerBase;

public class BillingSwitchRetryListener extends ClickListenerBase {

	public BillingSwitchRetryListener(SyviVoInvoiceSwitchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		((InvoiceView)this.fragment.viewBinder.view).showIncompleteDataWarning();
	}

	public final SyviVoInvoiceSwitchFragment fragment;

}
