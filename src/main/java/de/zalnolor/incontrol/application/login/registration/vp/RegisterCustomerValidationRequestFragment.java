/*
 * Shows a registration step that binds an injected ContractListView as the layout's presenter,
 * while the list of ChannelOption entries is held by the injected SecretVerificationView. The list
 * survives recreation through the saved instance state. onSaveInstanceState writes it as a
 * parcelable array under "communication_channels", and onCreateView reads that key back before the
 * layout is inflated. A reload item in the options menu asks the presenter to show the contract
 * list again. Intro, retry, info messages, progress, API events and step changes are forwarded to
 * the host activity cast to RegistrationScreen.
 */
package de.zalnolor.incontrol.application.login.registration.vp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.RadioOptionsBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.registration.BaseRegistrationContract$CustomerRegistrationStep;
import de.zalnolor.incontrol.common.BaseUxableFragment;
import de.zalnolor.incontrol.data.events.ApiEvent;

import app.strings.AppPreconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import app.model.ContractListView;
import app.model.OnboardingView;
import app.model.RegistrationScreen;
import app.model.SecretVerificationView;

import menu2.CommonHelper;

import registration.ChannelOption;

public class RegisterCustomerValidationRequestFragment extends BaseUxableFragment
		implements
		OnboardingView {

	public static final int DEFAULT_INDEX = 0;

	@Inject
	public SecretVerificationView verificationView;

	@Inject
	public ContractListView contractListView;

	public RadioOptionsBinding binding;

	@Inject
	public CommonHelper commonHelper;

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {

		// Restoring only happens on recreation, because a first start has no bundle, and only when
		// contractListView has been injected.
		if (savedInstanceState != null && contractListView != null) {
			try {
				// The array may come back typed as Parcelable[] instead of ChannelOption[], so its
				// elements are copied into a ChannelOption[]. If that fails, the catch leaves the
				// view model's list as it was.
				Parcelable[] parcelables = savedInstanceState.getParcelableArray(
						"communication_channels");
				ChannelOption[] array = parcelables != null
						? Arrays.copyOf(parcelables, parcelables.length, ChannelOption[].class)
						: null;
				List<ChannelOption> list;
				// When the key is missing the array is null, and an empty ArrayList is used.
				// Otherwise Arrays.asList returns a fixed-size list backed by the array, so add or
				// remove on it throws UnsupportedOperationException.
				if (array != null) {
					list = Arrays.asList(array);
				} else {
					list = new ArrayList<>();
				}
				verificationView.setContractList(list);
			} catch (ClassCastException e) {
				//do nothing
			}
		}

		// Inflated with attachToRoot false; the container attaches the returned root.
		binding = DataBindingUtil.inflate(
				inflater,
				R.layout.fragment_customer_registration_validation_code,
				container,
				false);
		binding.setPresenter(contractListView);
		// Without this call the framework never invokes onCreateOptionsMenu or
		// onOptionsItemSelected for this fragment.
		setHasOptionsMenu(true);
		return binding.getRoot();
	}

	@Override
	public String getScreenName() {
		return "Registrieren_validierungscode_anfrage_kunde";
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		final CommonHelper commonHelper = this.commonHelper;
		// The menu must be inflated before the helper can look up action_reload_data in it.
		inflater.inflate(R.menu.action_item_menu, menu);
		commonHelper.setMenuItemVisible(menu, R.id.action_reload_data);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true consumes the reload click. Every other item falls through to the
		// superclass.
		if (item.getItemId() == R.id.action_reload_data) {
			contractListView.showContractList();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttach(Context context) {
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
		// Called on every resume, so the presenter restarts whenever the step comes back into
		// view.
		contractListView.onStart();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// getContractList must return a non-null list or this throws NullPointerException. toArray
		// with a zero-length array allocates a ChannelOption[] of the right size; three options
		// give a length-3 array, stored under the key that onCreateView reads.
		List<ChannelOption> list = verificationView.getContractList();
		ChannelOption[] array = list.toArray(new ChannelOption[0]);
		outState.putParcelableArray("communication_channels", array);
	}

	@Override
	public void showIntro() {
		((RegistrationScreen) getActivity()).showIntroScreen();
	}

	@Override
	public void showRetry() {
		((RegistrationScreen) getActivity()).showRetry();
	}

	/**
	 * showSummary and showCompletion both show an info message through the activity and differ
	 * only in the string resource.
	 */
	@Override
	public void showSummary() {
		((RegistrationScreen) getActivity()).showInfoMessage(
				getString(R.string.register_customer_request_verfication_code_message));
	}

	@Override
	public void onApiEvent(
			ApiEvent<?, ?> event) {
		((RegistrationScreen) getActivity()).handleApiEvent(event);
	}

	@Override
	public void showCompletion() {
		((RegistrationScreen) getActivity()).showInfoMessage(
				getString(R.string.register_customer_reload_message));
	}

	@Override
	public void hideProgress() {
		((RegistrationScreen) getActivity()).hideProgress();
	}

	@Override
	public void refresh() {
		// Makes every binding expression re-read the presenter.
		binding.invalidateAll();
	}

	@Override
	public void showStep(BaseRegistrationContract$CustomerRegistrationStep step) {
		((RegistrationScreen) getActivity()).showScreenStep(step);
	}
}
