/*
 * A single callback object that implements several listener interfaces and stores whatever target
 * its constructor received. onSuccess treats the target as an Activity. When the result is Boolean
 * true and that activity is a StartupListener, it calls onPositiveResult; otherwise it does
 * nothing.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

import app.startup.StartupListener;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.invoices.InvoicesAdapter;
import de.zalnolor.incontrol.application.invoices.InvoicesFragment;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity;
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbPreviousProviderFragment;
import de.zalnolor.incontrol.application.dalmezo.dnb.ItemSource;
import de.zalnolor.incontrol.common.dialog.DialogMeterNotRecognized;
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;
import de.zalnolor.incontrol.common_ui.views.TutorialView;
import de.zalnolor.incontrol.common_ui.widget.slider.HorizontalNumberSlider;
import de.zalnolor.incontrol.common_ui.widget.slider.ScaleLayoutManager;

public final class ResultCallback implements TutorialView.TutorialDismissListener, InvoicesAdapter.InvoiceClickListener,
		ItemSource.ItemClickListener, DialogMeterNotRecognized.MeterTypeCallback,
		ScaleLayoutManager.ItemSelectionListener, OnSuccessListener {

	/**
	 * Can hold an activity, fragment, intent or slider, depending on the constructor used.
	 */
	public final Object target;

	public ResultCallback(Activity target) {
		this.target = target;
	}

	public ResultCallback(Intent target) {
		this.target = target;
	}

	public ResultCallback(MainActivity target) {
		this.target = target;
	}

	public ResultCallback(InvoicesFragment target) {
		this.target = target;
	}

	public ResultCallback(AddMeterReadingActivity target) {
		this.target = target;
	}

	public ResultCallback(DnbPreviousProviderFragment target) {
		this.target = target;
	}

	public ResultCallback(TransparentDialogActivity target) {
		this.target = target;
	}

	public ResultCallback(HorizontalNumberSlider target) {
		this.target = target;
	}

	@Override
	public void onSuccess(Object result) {
		// Built with an Intent, fragment or slider, this cast throws a ClassCastException when a
		// success result arrives.
		Activity activity = (Activity) target;
		Boolean success = (Boolean) result;
		// A null result counts as false, so nothing is called.
		if ((success != null ? success.booleanValue() : false) && activity instanceof StartupListener) {
			((StartupListener) activity).onPositiveResult();
		}
	}

}
