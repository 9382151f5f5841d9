package app.teaser;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import de.zalnolor.incontrol.application.campaigns.TeaserCoordinatorFragment;
import app.common.ClickListenerBase;

public class NavigateTeaserClickListener extends ClickListenerBase {
    public final TeaserCoordinatorFragment fragment;
    public final TeaserSnackbar snackbar;

    public NavigateTeaserClickListener(TeaserCoordinatorFragment fragment, TeaserSnackbar snackbar) {
        this.fragment = fragment;
        this.snackbar = snackbar;
    }

    @Override
    public void onClicked(final View v) {
        snackbar.b(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL);
        final TeaserCoordinatorFragment f = fragment;
        f.presenter.trackEvent(fragment.teaserActions.getSkipEvent(), null);
        f.skipListener.onSkipped();
    }
}
