/*
 * Opens a screen for the verification step. It reads the "gp_number_key" intent extra, hands it to
 * the injected TermsView, binds that view as the layout model, and sets up a back toolbar and an
 * info text. As the ErrorMessageView, clearError disables the injected Activatable and shows a
 * progress dialog, and hideError dismisses that dialog and re-enables it. The back button and the
 * two error callbacks finish with the same exit animation but report different results to the
 * caller.
 */
package de.zalnolor.incontrol.application.login.registration.vp;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import app.databinding.CodeInputBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseActivity;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.Activatable;

import javax.inject.Inject;

import app.model.ErrorMessageView;
import app.model.TermsView;

import ui.toolbar.ToolbarController;

public class RegistrationVerificationRequestActivity extends BaseActivity
		implements
		ErrorMessageView {

	public ProgressIndicatorDialog progressDialog;

	@Inject
	public TermsView termsView;

	@Inject
	public Activatable activatable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final CodeInputBinding rootView = DataBindingUtil.setContentView(
				this,
				R.layout.activity_registration_verification_request);
		// A missing extra yields null, which is passed to openTermsUrl unchanged.
		final String gasPointNumber = getIntent().getStringExtra(
				"gp_number_key");
		termsView.openTermsUrl(gasPointNumber);
		rootView.setViewModel(termsView);
		final ToolbarController toolbar = new ToolbarController(this);
		toolbar.setupBackToolbar(
				rootView.contentInfo.toolbar,
				getString(R.string.registration_verification_screen_title));
		rootView.infoBox.setText(
				getString(R.string.registration_verification_code_input_info));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The result must be set before finish so that the starting activity's
				// onActivityResult receives it.
				setResult(RESULT_CANCELED);
				finish();
				// Called right after finish so that this pair of animations replaces the default
				// exit transition.
				overridePendingTransition(
						R.anim.zoom_pop_enter,
						R.anim.slide_down);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public String getScreenName() {
		return "Registrieren_validierungscode_verifizierung_kunde";
	}

	@Override
	public String getErrorMessage(
			ApiEvent<?, ?> event) {
		return event.getStatusMessage(this);
	}

	@Override
	public void showNetworkError() {
		// A network error reports RESULT_OK, while showGenericError and the home button report
		// RESULT_CANCELED.
		setResult(RESULT_OK);
		finish();
		overridePendingTransition(
				R.anim.zoom_pop_enter,
				R.anim.slide_down);
	}

	@Override
	public void showGenericError() {
		setResult(RESULT_CANCELED);
		finish();
		overridePendingTransition(
				R.anim.zoom_pop_enter,
				R.anim.slide_down);
	}

	@Override
	public void clearError() {
		// Dismissing first means a dialog from an earlier call is closed before the field is
		// replaced by a new one.
		hideError();
		activatable.deactivate();
		final DialogBuilder builder = new DialogBuilder(this);
		progressDialog = builder.createProgressDialog();
		progressDialog.show();
	}

	@Override
	public void hideError() {
		// Before clearError has ever run, the field is null and nothing happens. The field is not
		// cleared after dismissal, so later calls dismiss the same dialog again.
		if (progressDialog != null) {
			progressDialog.dismiss();
			if (!activatable.isActive()) {
				activatable.activate();
			}
		}
	}
}
