/*
 * Holds the scanner screen's collaborators and the torch flag. The click listeners reach them by
 * casting the fragment's presenter to this class. TorchToggleListener casts scannerListener to the
 * fragment and writes torchOn, and ContinueClickListener casts dataSource to the add meter reading
 * presenter.
 */
package app.meterreading.scanner;

import app.meterreading.view.AddMeterReadingPresenterBase;
import app.cysario.TrackingService;

import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.local.SharedPreference;

public class MeterReadingScannerState implements MeterReadingScannerPresenter {

	public final DataInteractor accountRepository;
	public final SharedPreference preferences;
	public final TrackingService tracker;

	/**
	 * Starts off and is updated after each toggle to the state the scanner view reports, not the
	 * one that was requested.
	 */
	public boolean torchOn = false;

	public final MeterReadingScannerListener scannerListener;
	public final AddMeterReadingPresenterBase dataSource;

	public MeterReadingScannerState(MeterReadingScannerListener scannerListener, AddMeterReadingPresenterBase dataSource, DataInteractor accountRepository, SharedPreference preferences, TrackingService tracker) {
		this.scannerListener = scannerListener;
		this.dataSource = dataSource;
		this.accountRepository = accountRepository;
		this.preferences = preferences;
		this.tracker = tracker;
	}
}
