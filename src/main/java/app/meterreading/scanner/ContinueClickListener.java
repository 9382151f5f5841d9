/*
 * Handles clicks on the scanner's continue control by asking the add meter reading view to show
 * its hint, which it reaches through the scanner presenter and its data source.
 */
package app.meterreading.scanner;

import android.view.View;

import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scanner.MeterReadingScannerFragment;

import app.ui.ClickListenerBase;

public class ContinueClickListener extends ClickListenerBase {
	public final MeterReadingScannerFragment view;

	public ContinueClickListener(MeterReadingScannerFragment view) {
		this.view = view;
	}

	@Override
	public void onViewClick(View v) {
		((AddMeterReadingPresenter) ((MeterReadingScannerState) view.scannerPresenter).dataSource).view.showHint();
	}
}
