/*
 * Shows a welcome label and one button, and the button's click goes to WelcomeNextClickListener
 * with this fragment. The label text comes from the "message" argument, or from a "message" entry
 * in saved state when one exists. On resume the fragment registers itself with the ScreenTracker
 * through trackScreen, and on pause it removes itself from the tracker's screens collection, so it
 * is tracked only while in the foreground. getScreenName supplies its fixed name. The host
 * activity must implement WizardView, which is checked before a StorageAdapter is built around it.
 */
package de.zalnolor.incontrol.application.syvivo.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.databinding.ButtonTextBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseUxableFragment;

import app.storage.dao.StorageAdapter;

import app.cysario.ScreenTracker;

import app.presentation.WizardView;
import app.presentation.WelcomeNextClickListener;

public class SyviVoWelcomeFragment extends BaseUxableFragment {

    public ScreenTracker welcomePresenter;
    public StorageAdapter onboardingPresenter;

    /**
     * Holds the label view from the binding made by the latest onCreateView.
     */
    public TextView messageView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Fails fast on a host that is not a WizardView, since the cast below depends on it.
        if (!(activity instanceof WizardView)) {
            throw new IllegalStateException("Activity have to implement OnboardingContract.OnboardingView");
        }
        onboardingPresenter = new StorageAdapter((WizardView) activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ButtonTextBinding buttonTextBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_yello_friends_welcome, container, false);
        messageView = buttonTextBinding.label;

        buttonTextBinding.button.setOnClickListener(new WelcomeNextClickListener(this));

        // Starts empty so the label is blank when there are no arguments; getString still returns
        // null when arguments exist without a "message" key.
        String message = "";
        Bundle args = getArguments();
        if (args != null) {
            message = args.getString("message");
        }

        // Saved state wins over the arguments only when it holds a "message" entry.
        if (savedInstanceState != null && savedInstanceState.containsKey("message")) {
            message = savedInstanceState.getString("message");
        }

        messageView.setText(message);
        return buttonTextBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the entry that trackScreen added in onResume.
        welcomePresenter.screens.remove(this);
    }

    @Override
    public void onResume() {
        // The tracker is told about this screen before the base-class resume runs.
        welcomePresenter.trackScreen(this);
        super.onResume();
    }

    @Override
    public String getScreenName() {
        return "Registrierung_erfolg_friend";
    }
}
