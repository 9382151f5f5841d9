/*
 * Click handler on a teaser snackbar that asks the coordinating fragment to show its teaser
 * snackbar and then dismisses the snackbar it was built with.
 */
package app.teaser;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import de.zalnolor.incontrol.application.campaigns.TeaserCoordinatorFragment;
import app.ui.ClickListenerBase;

public class DismissTeaserClickListener extends ClickListenerBase {
    public final TeaserCoordinatorFragment fragment;
    public final TeaserSnackbar snackbar;

    public DismissTeaserClickListener(TeaserCoordinatorFragment fragment, TeaserSnackbar snackbar) {
        this.fragment = fragment;
        this.snackbar = snackbar;
    }

    @Override
    public void onClicked(final View v) {
        // Runs before the dismiss, so the fragment acts while this snackbar is still showing.
        fragment.showTeaserSnackBar();
        snackbar.dismiss();
    }
}
