/*
 * On click, casts the fragment's presenter view to MeterReadingView2 and calls showLoading on it.
 */
package app.scanner;

import android.view.View;

import app.meterreading.view.MeterReadingView2;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser.MeterReadingScannerTeaserFragment;

import app.ui.ClickListenerBase;

public class ScannerTeaserSecondaryListener extends ClickListenerBase {
	public final MeterReadingScannerTeaserFragment fragment;

	public ScannerTeaserSecondaryListener(MeterReadingScannerTeaserFragment meterReadingScannerTeaserFragment) {
		this.fragment = meterReadingScannerTeaserFragment;
	}

	/**
	 * Reads presenter.view at click time, so the view must be a MeterReadingView2 by then or the
	 * cast fails.
	 */
	@Override
	public void onClicked(View view) {
		((MeterReadingView2)this.fragment.presenter.view)
				.showLoading();
	}
}
