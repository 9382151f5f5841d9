/*
 * Click handler for the positive answer on the last-period screen: it sets the presenter's double
 * counter to true, the counterpart of LastPeriodNoListener.
 */
package app.friendsprofile;

import android.view.View;

import de.zalnolor.incontrol.application.syvivo.profile.lastperiod.SyviVoProfileLastPeriodFragment;

import app.ui.ClickListenerBase;

public class LastPeriodYesListener extends ClickListenerBase {

    public final SyviVoProfileLastPeriodFragment fragment;

    public LastPeriodYesListener(SyviVoProfileLastPeriodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.presenter.setDoubleCounter(true);
    }

}
