package app.di;

import android.content.Context;

/**
 * Holds the context that IncontrolDataProvider hands to each ContractDataRepository it builds.
 */
public final class SubmitMeterReadingBaseBinding {
    public final Context dependency;

    public SubmitMeterReadingBaseBinding(Context dependency) {
        this.dependency = dependency;
    }
}
