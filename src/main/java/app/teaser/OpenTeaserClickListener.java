/*
 * Click handler that opens the teaser's target app. It dismisses the snackbar, starts the intent
 * from teaserActions, and tracks the open event, all inside an activate and deactivate pair on the
 * fragment.
 */
package app.teaser;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import de.zalnolor.incontrol.application.campaigns.TeaserCoordinatorFragment;
import app.ui.ClickListenerBase;

public class OpenTeaserClickListener extends ClickListenerBase {
    public final TeaserCoordinatorFragment fragment;
    public final TeaserSnackbar snackbar;

    public OpenTeaserClickListener(TeaserCoordinatorFragment fragment, TeaserSnackbar snackbar) {
        this.fragment = fragment;
        this.snackbar = snackbar;
    }

    @Override
    public void onClicked(final View v) {

        fragment.activatable.activate();
        // getContext returns null while the fragment is not attached. In that case nothing is
        // dismissed, started or tracked, but activatable is still deactivated.
        if(fragment.getContext()!=null) {
            snackbar.dismiss();
            fragment.startActivity(fragment.teaserActions.createOpenAppIntent());
            fragment.presenter.trackFirebaseEvent(fragment.teaserActions.getOpenEvent());
        }
        fragment.activatable.deactivate();
    }
}
