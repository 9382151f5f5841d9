/*
 * Runs meter configuration as a sequence of steps. It starts with the counter-type chooser. If a
 * digital type is picked while a contract is active, it adds the decimals step; otherwise it
 * closes. It is the MeterConfigurationListener the step fragments call back into.
 */
package de.zalnolor.incontrol.application.settings.meterconfiguration;

import android.os.Bundle;
import android.view.Menu;

import app.contracts2.Contract;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.settings.CounterType;
import de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals.CounterDecimalsFragment;
import de.zalnolor.incontrol.application.settings.meterconfiguration.countertypechooser.CounterTypeChooserFragment;
import de.zalnolor.incontrol.common.StepAnimationActivity;
import de.zalnolor.incontrol.data.DataInteractor;

import meterconfig.MeterConfigurationListener;

import app.merge.ActionConsumer;

public class MeterConfigurationActivity extends StepAnimationActivity implements MeterConfigurationListener {

	public static final int DEFAULT_RESULT = 0;

	public DataInteractor contractRepository;

	@Override
	public void finish() {
		super.finish();
		// Enter animation 0 means the screen below gets no animation, while this one leaves with
		// slide_down.
		overridePendingTransition(0, R.anim.slide_down);
	}

	@Override
	public void closeScreen() {
		finish();
	}

	@Override
	public void openSupport() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If a step controller is present, it receives an ActionConsumer for this activity before
		// the first step is pushed.
		getStepController().ifPresent(new ActionConsumer(this));
		pushStep(new CounterTypeChooserFragment());
	}

	@Override
	public void onCounterTypeSelected(CounterType type) {
		Contract contract = contractRepository.getActiveContract();
		// Decimal places are only configured for digital meters of an existing contract
		if(type == CounterType.DIGITAL && contract != null) {
			pushStep(new CounterDecimalsFragment());
		} else {
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items.
		return true;
	}
}
