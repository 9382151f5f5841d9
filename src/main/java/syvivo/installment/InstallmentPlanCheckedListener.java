/*
 * Sets the presenter's installment plan type when a toggle changes, with type choosing which
 * toggle state means FULL.
 */
package syvivo.installment;

import android.widget.CompoundButton;

import app.network3.InstallmentPresenter;

import de.zalnolor.incontrol.application.syvivo.profile.installment.SyviVoProfileInstallmentFragment;
import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;

import java.util.Objects;

public final class InstallmentPlanCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final SyviVoProfileInstallmentFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        InstallmentPresenter presenter;
        switch (type) {
            case 0:
                SyviVoProfileInstallmentFragment fragmentCopy = fragment;
                presenter = fragmentCopy.presenter;
                // Throws NullPointerException when the fragment has no presenter yet.
                Objects.requireNonNull(presenter);
                // Type 0: checked gives FULL, unchecked gives SHORT.
                presenter.planType = checked ? InstallmentPlanType.FULL : InstallmentPlanType.SHORT;
                break;
            default:
                fragmentCopy = fragment;
                presenter = fragmentCopy.presenter;
                Objects.requireNonNull(presenter);
                // Any other type inverts the mapping: checked gives SHORT, unchecked gives FULL.
                presenter.planType = !checked ? InstallmentPlanType.FULL : InstallmentPlanType.SHORT;
        }
    }

    public InstallmentPlanCheckedListener(SyviVoProfileInstallmentFragment fragment, int type) {
        // type is fixed at construction; 0 selects the first mapping and every other value selects
        // the second.
        this.type = type;
        this.fragment = fragment;
    }
}
