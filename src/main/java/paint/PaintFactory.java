package paint;

import de.zalnolor.incontrol.data.local.SharedPreference;

import java.util.Collections;
import java.util.Set;

/**
 * The contract numbers that have a new invoice not yet opened, kept in the user's preferences.
 */
public class PaintFactory {

    public final SharedPreference sharedPreference;

    public PaintFactory(SharedPreference sharedPreference) {
        this.sharedPreference = sharedPreference;
    }

    public Set<String> getKeys() {
        Set<String> keys = sharedPreference.getPreference(SharedPreference.NEW_INVOICE_RECEIVED);
        return keys != null ? keys : Collections.emptySet();
    }
}
