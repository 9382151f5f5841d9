/*
 * Click handler for the negative answer on the last-period screen: it tells the fragment's
 * presenter to turn the double counter off, the counterpart of LastPeriodYesListener.
 */
package app.friendsprofile;

import android.view.View;

import de.zalnolor.incontrol.application.syvivo.profile.lastperiod.SyviVoProfileLastPeriodFragment;

import app.ui.ClickListenerBase;

public class LastPeriodNoListener extends ClickListenerBase {

    public final SyviVoProfileLastPeriodFragment fragment;

    public LastPeriodNoListener(SyviVoProfileLastPeriodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
      fragment.presenter.setDoubleCounter(false);
    }

}
