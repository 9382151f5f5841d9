/*
 * Click handler that closes the implausible meter readings activity and reports a cancelled result
 * to whoever started it.
 */
package app.invoice.flow;

import android.view.View;

import de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceImplausibleMeterReadingsActivity;
import app.ui.ClickListenerBase;

public class ImplausibleReadingsCancelListener extends ClickListenerBase {

	public ImplausibleReadingsCancelListener(SyviVoInvoiceImplausibleMeterReadingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// 0 equals Activity.RESULT_CANCELED, so the caller sees the readings as not confirmed.
		this.activity.setResult(0);
		this.activity.finish();
	}

	public final SyviVoInvoiceImplausibleMeterReadingsActivity activity;
}
