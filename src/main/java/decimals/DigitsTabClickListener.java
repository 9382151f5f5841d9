package decimals;

import android.view.View;

import de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals.CounterDecimalsFragment;

/** The first tab of the counts step: shows its input again. */
public final class DigitsTabClickListener implements View.OnClickListener {

    public final CounterDecimalsFragment fragment;

    public DigitsTabClickListener(CounterDecimalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refreshViews();
    }
}
