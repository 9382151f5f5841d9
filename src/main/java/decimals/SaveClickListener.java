package decimals;

import android.view.View;

import de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals.CounterDecimalsFragment;

/** The save button of the counts step: hands both entered counts to the presenter. */
public final class SaveClickListener implements View.OnClickListener {

    public final CounterDecimalsFragment fragment;

    public SaveClickListener(CounterDecimalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.save(fragment.digitsEdit.getData(), fragment.decimalsEdit.getData());
    }
}
