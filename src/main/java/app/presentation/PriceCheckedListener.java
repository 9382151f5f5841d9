/*
 * Forwards the state of a switch on the price onboarding fragment to the presenter's
 * onPriceOptionToggled. Mode 0 passes the opposite of checked and every other mode passes checked
 * unchanged, so checking a mode 0 button reports false.
 */
package app.presentation;

import android.widget.CompoundButton;

import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingPriceFragment;

public final class PriceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SyviVoOnboardingPriceFragment fragment;

    public PriceCheckedListener(SyviVoOnboardingPriceFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (mode) {
            case 0:
                fragment.presenter.onPriceOptionToggled(!checked);
                return;
            default:
                fragment.presenter.onPriceOptionToggled(checked);
                return;
        }
    }
}
