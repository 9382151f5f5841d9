/*
 * Handles a click by casting the presenter view of the captured MeterReadingDalteRexFragment to
 * MeterReadingView2 and asking it to switch to its tariff-change display.
 */
package app.dalterex;

import android.view.View;

import app.ui.ClickListenerBase;
import app.meterreading.view.MeterReadingView2;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.dalterex.MeterReadingDalteRexFragment;

public class DalteRexGrantClickListener extends ClickListenerBase {

    public final MeterReadingDalteRexFragment fragment;

    public DalteRexGrantClickListener(MeterReadingDalteRexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MeterReadingView2) fragment.presenter.view).showTariffChange();
    }
}
