/*
 * Shows one registration step in which a secret is entered, with an injected SecretInputView bound
 * as the layout's view model. Injection runs in onAttach, so the fields are ready when
 * onCreateView and onResume use them. Progress, API events and step navigation are not handled
 * here; each is passed on to the host activity after casting it to RegistrationScreen. The
 * fragment therefore has to be attached to an activity that implements that interface, or every
 * forwarding call throws ClassCastException.
 */
package de.zalnolor.incontrol.application.login.registration.vp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.InfoBoxBase;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.registration.BaseRegistrationContract$CustomerRegistrationStep;
import de.zalnolor.incontrol.common.BaseUxableFragment;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.local.SharedPreference;

import app.strings.AppPreconditions;

import javax.inject.Inject;

import app.model.RegistrationScreen;
import app.model.RegistrationStepContent;
import app.model.SecretInputView;

import app.api2.ApiHealthService;

import app.cysario.TrackingService;

public class RegisterCustomerSecretFragment extends BaseUxableFragment
		implements RegistrationStepContent {

	public static final int DEFAULT_INDEX = 0;

	@Inject
	public ApiHealthService apiHealthService;

	@Inject
	public SharedPreference sharedPreference;

	@Inject
	public TrackingService trackingService;

	@Inject
	public SecretInputView secretInputView;

	public InfoBoxBase binding;

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with attachToRoot false because the container adds the returned root itself.
		// The binding field is only set here, so setStepIndex and refresh throw
		// NullPointerException if they are called before the view exists.
		binding = DataBindingUtil.inflate(
				inflater,
				R.layout.fragment_customer_secret,
				container,
				false);
		binding.setViewModel(secretInputView);
		return binding.getRoot();
	}

	@Override
	public String getScreenName() {
		return "Registrieren_sicherheitscode_kunde";
	}

	@Override
	public void onAttach(Context context) {
		// Injection comes before super.onAttach so that the injected fields are set before any
		// later lifecycle callback reads them.
		AppPreconditions.injectFragment(this);
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only on first creation, so the screen name is reported and the
		// view model restarted each time the step becomes visible again.
		trackingService.setScreenName("CustomerSignupSecret");
		secretInputView.onStart();
	}

	@Override
	public void setStepIndex(int index) {
		// The index is used as a string resource id, not as a position, so an id that does not
		// exist throws Resources.NotFoundException.
		binding.infoBox.setText(getString(index));
	}

	@Override
	public void onApiEvent(
			ApiEvent<?, ?> event) {
		((RegistrationScreen) getActivity()).handleApiEvent(event);
	}

	/**
	 * The host activity's hideProgress is what closes the dialog here.
	 */
	@Override
	public void dismissDialog() {
		((RegistrationScreen) getActivity()).hideProgress();
	}

	@Override
	public void showProgress() {
		((RegistrationScreen) getActivity()).showProgress();
	}

	@Override
	public void refresh() {
		// Forces every binding expression to re-read the view model on the next frame.
		binding.invalidateAll();
	}

	@Override
	public void showStep(BaseRegistrationContract$CustomerRegistrationStep step) {
		((RegistrationScreen) getActivity()).showScreenStep(step);
	}

	@Override
	public void openStep(
			BaseRegistrationContract$CustomerRegistrationStep step,
			Bundle args) {
		((RegistrationScreen) getActivity()).openScreenStep(step, args);
	}
}
