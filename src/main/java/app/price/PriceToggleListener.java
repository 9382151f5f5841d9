/*
 * Reacts to a toggle by writing the fixed-price choice into the fragment's form state and marking
 * it configured, then showing the same choice on the fragment.
 */
package app.price;

import android.widget.CompoundButton;

import de.zalnolor.incontrol.application.syvivo.profile.price.SyviVoProfilePriceFragment;

public final class PriceToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SyviVoProfilePriceFragment fragment;
    /**
     * 0 stores the inverse of the toggle; any other value stores it unchanged.
     */
    public final int mode;

    public PriceToggleListener(SyviVoProfilePriceFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        // Both branches set configured to true, so after any toggle the save sends configured as
        // true, even for a contract that was not terminated.
        switch (this.mode) {
            // Mode 0 stores the inverse of the toggle's state
            case 0: {
                this.fragment.presenter.checked = !checked;
                this.fragment.presenter.configured = true;
                ((SyviVoProfilePriceFragment) this.fragment.presenter.view).setFixedPriceSelected(!checked);
                return;
            }
            default: {
                this.fragment.presenter.checked = checked;
                this.fragment.presenter.configured = true;
                ((SyviVoProfilePriceFragment) this.fragment.presenter.view).setFixedPriceSelected(checked);
                return;
            }
        }
    }
}
