package app.lorroren;

import android.view.View;

import de.zalnolor.incontrol.featureapphelpcontact.vp.LorroRenInfoFragment;

import app.ui.ClickListenerBase;

/**
 * Forwards the click to the info presenter.
 */
public class FaqInfoContactClickListener extends ClickListenerBase {

    public final LorroRenInfoFragment fragment;

    /**
     * Creates a new click listener.
     *
     * @param fragment the fragment managed.
     */
    public FaqInfoContactClickListener(final LorroRenInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * @param view the clicked button view.
     */
    @Override
    public void onViewClicked(final View view) {
        // Calls showEmpty, which in LorroRenInfoPresenter refreshes the view.
        fragment.presenter.showEmpty();
    }

}
