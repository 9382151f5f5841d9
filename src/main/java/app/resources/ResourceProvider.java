package app.resources;

import app.contracts2.Contract;
import app.meterreading2.MeterReadingView2;

/**
 * Meter reading event handling of the consumption screen: when the network operator added a
 * reading, the screen shows its note about it (MeterReadingView2.navigateBack opens that dialog).
 */
public class ResourceProvider {

    public void loadContractDetails(Contract contract, MeterReadingView2 view) {
        view.navigateBack();
    }
}
