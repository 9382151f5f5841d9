/*
 * Shows an onboarding screen with two buttons: the primary one is wired to
 * SwitchConfirmClickListener and the secondary one to SwitchLaterClickListener, and each listener
 * gets this fragment. Once the host activity exists, the fragment wraps it in a StorageAdapter,
 * which requires the host to implement WizardView. On each resume it reports a fixed screen name
 * through the TrackingService held in presenter.
 */
package de.zalnolor.incontrol.application.syvivo.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.databinding.FragmentSyviVoOnboardingSwitchBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;

import app.storage.dao.StorageAdapter;

import app.cysario.TrackingService;

import app.presentation.WizardView;
import app.presentation.SwitchConfirmClickListener;
import app.presentation.SwitchLaterClickListener;

public class SyviVoOnboardingSwitchFragment extends BaseFragment {

    public TrackingService presenter;

    public StorageAdapter onboardingPresenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Fails at once if the host is not a WizardView, because the cast on the next line depends
        // on that interface.
        if (!(activity instanceof WizardView)) {
            throw new IllegalStateException("Activity have to implement OnboardingContract.OnboardingView");
        }
        onboardingPresenter = new StorageAdapter((WizardView) activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        FragmentSyviVoOnboardingSwitchBinding buttonsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_yello_friends_onboarding_switch, container, false);
        buttonsBinding.primaryButton.setOnClickListener(new SwitchConfirmClickListener(this));
        buttonsBinding.secondaryButton.setOnClickListener(new SwitchLaterClickListener(this));
        return buttonsBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is not assigned in this class, so it has to be set from outside before the
        // first resume.
        presenter.setScreenName("YFOnboardingSwitch");
    }
}
