/*
 * Handles a click by casting the presenter view of the captured MeterReadingDalteRexFragment to
 * MeterReadingView2 and asking it to show its retry state.
 */
package app.dalterex;

import android.view.View;

import app.ui.ClickListenerBase;
import app.meterreading.view.MeterReadingView2;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.dalterex.MeterReadingDalteRexFragment;

public class DalteRexDenyClickListener extends ClickListenerBase {

    public final MeterReadingDalteRexFragment fragment;

    public DalteRexDenyClickListener(MeterReadingDalteRexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MeterReadingView2) fragment.presenter.view).showRetry();
    }
}
