package paint;

import app.meterreading.view.MeterReadingView2;

import de.zalnolor.incontrol.data.local.SharedPreference;

import java.util.Collections;
import java.util.Set;

/**
 * The contract numbers that have a new invoice not yet opened, kept in the user's preferences. For
 * the scanner teaser it holds the meter reading screen that the teaser's buttons act on.
 */
public class PaintFactory {

    public final SharedPreference sharedPreference;

    public final MeterReadingView2 view;

    public PaintFactory(SharedPreference sharedPreference) {
        this.sharedPreference = sharedPreference;
        this.view = null;
    }

    public PaintFactory(MeterReadingView2 view) {
        this.sharedPreference = null;
        this.view = view;
    }

    public Set<String> getKeys() {
        Set<String> keys = sharedPreference.getPreference(SharedPreference.NEW_INVOICE_RECEIVED);
        return keys != null ? keys : Collections.emptySet();
    }
}
