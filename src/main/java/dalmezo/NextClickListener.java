package dalmezo;

import android.view.View;

import app.ui.ClickListenerBase;
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbPreviousProviderFragment;

/** Hands the provider picked in the previous-provider step on to the wizard, which goes on. */
public class NextClickListener extends ClickListenerBase {
    public final DnbPreviousProviderFragment fragment;

    public NextClickListener(DnbPreviousProviderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClicked(View view) {
        PreviousProviderPresenterImpl presenter = (PreviousProviderPresenterImpl) fragment.presenter;
        presenter.dalmeZoView.trackPreSupplierTap();
        presenter.dalmeZoView.onProviderSelected(presenter.selectedProvider);
    }
}
