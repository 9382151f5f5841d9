/*
 * On click, casts the fragment's presenter view to MeterReadingView2 and calls showError on it.
 */
package app.scanner;

import android.view.View;

import app.meterreading.view.MeterReadingView2;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser.MeterReadingScannerTeaserFragment;

import app.ui.ClickListenerBase;

public class ScannerTeaserOpenListener extends ClickListenerBase {
	public final MeterReadingScannerTeaserFragment fragment;

	public ScannerTeaserOpenListener(MeterReadingScannerTeaserFragment meterReadingScannerTeaserFragment) {
		this.fragment = meterReadingScannerTeaserFragment;
	}

	/**
	 * The presenter's view must already be a MeterReadingView2 when the click arrives, or the cast
	 * fails.
	 */
	@Override
	public void onClicked(View view) {
		((MeterReadingView2)this.fragment.presenter.view)
				.showError();
	}
}
