/*
 * Checked-change listener used by both the installments onboarding fragment and the settings
 * fragment; the target is kept as Object and cast according to the mode. The installment modes
 * pass the state, or its opposite, to the installments presenter. In the settings mode, switching
 * on records a tracking event and opens the fragment's preferences overview. Switching off shows a
 * progress dialog and subscribes to a revoke call whose result arrives on the Android main thread.
 */
package app.presentation;

import android.widget.CompoundButton;

import de.zalnolor.incontrol.application.settings.SettingsFragment;
import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingInstallmentsFragment;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import settings.SettingsRunnable;
import app.survey2.ResultConsumer;

import java.util.HashMap;

/**
 * 模式：0-分期选项 1-分期选项（取反） 2-设置中的分析许可：开启时请求许可，关闭时撤销许可。
 */
public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public ToggleCheckedListener(SyviVoOnboardingInstallmentsFragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    public ToggleCheckedListener(SettingsFragment fragment) {
        // Only this constructor sets mode 2. The installments constructor accepts any mode, so
        // installments callers must pass 0 or 1 to stay out of the settings branch.
        this.mode = 2;
        this.target = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (mode) {
            case 0:
                ((SyviVoOnboardingInstallmentsFragment) target).presenter
                        .onInstallmentsToggled(checked);
                return;
            case 1:
                ((SyviVoOnboardingInstallmentsFragment) target).presenter
                        .onInstallmentsToggled(!checked);
                return;
            default:
                {
                    SettingsFragment fragment = (SettingsFragment) target;
                    if (checked) {
                        // Records the event with an empty parameter map before the overview opens.
                        fragment.tracker.trackQuatatoEvent("/Permission/Profiling/FromSettings", new HashMap<>());
                        fragment.preferences.openOverview(fragment.requireActivity());
                    } else {
                        // onProfilingDisabled runs before the revoke request is sent.
                        fragment.onProfilingDisabled();
                        DialogBuilder builder = new DialogBuilder(fragment.getActivity());
                        builder.message = "Einen Moment bitte ...";
                        (fragment.progressDialog = builder.createProgressDialog()).show();
                        // Adding the subscription to the fragment's disposables ties it to that
                        // container. The first handler is SettingsRunnable in mode 1, and errors
                        // go to ResultConsumer, which also receives the switch that was toggled.
                        fragment.disposables.add(fragment.profilingSource.revokePermissions()
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new SettingsRunnable(fragment, 1), new ResultConsumer(fragment, compoundButton)));
                    }
                    return;
                }
        }
    }
}
