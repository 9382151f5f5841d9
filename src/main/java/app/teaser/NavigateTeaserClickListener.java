/*
 * Click handler that skips a teaser. It dismisses the snackbar, records the skip event through the
 * fragment's presenter, and reports the skip to the fragment's listener.
 */
package app.teaser;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import de.zalnolor.incontrol.application.campaigns.TeaserCoordinatorFragment;
import app.ui.ClickListenerBase;

public class NavigateTeaserClickListener extends ClickListenerBase {
    public final TeaserCoordinatorFragment fragment;
    public final TeaserSnackbar snackbar;

    public NavigateTeaserClickListener(TeaserCoordinatorFragment fragment, TeaserSnackbar snackbar) {
        this.fragment = fragment;
        this.snackbar = snackbar;
    }

    @Override
    public void onClicked(final View v) {
        snackbar.dismiss();
        final TeaserCoordinatorFragment f = fragment;
        // Tracking happens before onSkipped, so the event is recorded even if the listener moves
        // away from this screen.
        f.presenter.trackFirebaseEvent(fragment.teaserActions.getSkipEvent());
        f.listener.onSkipped();
    }
}
