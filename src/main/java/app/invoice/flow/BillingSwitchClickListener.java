/*
 * Handles a click on the invoice switch fragment: it reads the tariff summary through the
 * fragment's view binder and then either warns about incomplete data or enters the wizard.
 */
package app.invoice.flow;

import android.view.View;

import app.contract.ContractDetails;
import app.contract.rx.UserDataSource;
import app.invoicing.ui.InvoicingViewBinder;
import de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceSwitchFragment;
import app.ui.ClickListenerBase;

public class BillingSwitchClickListener extends ClickListenerBase {

	public BillingSwitchClickListener(SyviVoInvoiceSwitchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		InvoicingViewBinder binder = this.fragment.viewBinder;
		ContractDetails contractDetails = ((UserDataSource) binder.target).getTariffSummary();
		// A null summary also goes to the wizard. Only a summary that exists but is not opted in
		// shows the incomplete-data warning.
		if (contractDetails != null && !contractDetails.isOptedIn()) {
			((InvoiceView) binder.view).showIncompleteDataWarning();
		} else {
			((InvoiceView) binder.view).proceedToWizard();
		}
	}

	public final SyviVoInvoiceSwitchFragment fragment;

}
