/*
 * Click handler that closes the implausible meter readings activity and reports a confirmed result
 * to whoever started it.
 */
package app.invoice.flow;

import android.view.View;

import de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceImplausibleMeterReadingsActivity;
import app.ui.ClickListenerBase;

public class ImplausibleReadingsConfirmListener extends ClickListenerBase {
	public ImplausibleReadingsConfirmListener(SyviVoInvoiceImplausibleMeterReadingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// -1 equals Activity.RESULT_OK, which the caller receives as the readings being confirmed.
		this.activity.setResult(-1);
		this.activity.finish();
	}

	public final SyviVoInvoiceImplausibleMeterReadingsActivity activity;

}
