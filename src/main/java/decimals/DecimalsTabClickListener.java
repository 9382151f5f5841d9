package decimals;

import android.view.View;

import de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals.CounterDecimalsFragment;

/** The second tab of the counts step: the other input shows, with the images for the counts. */
public final class DecimalsTabClickListener implements View.OnClickListener {

    public final CounterDecimalsFragment fragment;

    public DecimalsTabClickListener(CounterDecimalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.digitsTab.setActivated(false);
        fragment.decimalsTab.setActivated(true);
        fragment.digitsEdit.setVisibility(View.VISIBLE);
        fragment.decimalsEdit.setVisibility(View.GONE);
        fragment.updateImages(fragment.decimalsEdit.getData(), fragment.digitsEdit.getData(), false);
    }
}
