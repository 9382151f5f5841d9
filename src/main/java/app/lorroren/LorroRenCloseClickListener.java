package app.lorroren;

import android.view.View;

import de.zalnolor.incontrol.featureapphelpcontact.vp.LorroRenFormFragment;

import app.ui.ClickListenerBase;

/**
 * controls the close button command.
 */
public class LorroRenCloseClickListener extends ClickListenerBase {

    public final LorroRenFormFragment fragment;

    /**
     * Creates a new close click listener.
     *
     * @param fragment       the fragment managed.
     */
    public LorroRenCloseClickListener(final LorroRenFormFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * forwards the close click to the presenter.
     *
     * @param view the clicked button view.
     */
    @Override
    public void onViewClicked(final View view) {
        // Close is routed to hideProgress, which in LorroRenFormPresenter calls view.close().
        fragment.presenter.hideProgress();
    }

}
