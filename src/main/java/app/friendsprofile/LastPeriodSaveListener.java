/*
 * Click handler for saving on the last-period screen: it asks the presenter's view to show the
 * monthly selection with the invoice number, last-period date and values the presenter holds, read
 * at click time so later presenter changes are picked up.
 */
package app.friendsprofile;

import android.view.View;

import de.zalnolor.incontrol.application.syvivo.profile.lastperiod.SyviVoProfileLastPeriodFragment;

import app.ui.ClickListenerBase;

public class LastPeriodSaveListener extends ClickListenerBase {

  public final SyviVoProfileLastPeriodFragment fragment;

  public LastPeriodSaveListener(SyviVoProfileLastPeriodFragment fragment1) {
    fragment = fragment1;
  }

  @Override
  public void onClick(View v) {
    FriendsProfileLastPeriodPresenter presenter = fragment.presenter;
    presenter.profileView.showMonthlySelection(
        presenter.invoiceNumber
        , presenter.lastPeriodMillis
        , presenter.values
    );
  }

}
