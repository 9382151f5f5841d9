package decimals;

import de.zalnolor.incontrol.data.local.SharedPreference;

import meterconfig.MeterConfigurationListener;

/**
 * Saves the digit and decimal counts of the active contract's meter and ends the configuration flow.
 */
public class CounterDecimalsPresenter {

    public final MeterConfigurationListener listener;
    public final CounterDecimalsView view;
    public final SharedPreference preferences;

    public CounterDecimalsPresenter(MeterConfigurationListener listener, CounterDecimalsView view, SharedPreference preferences) {
        this.listener = listener;
        this.view = view;
        this.preferences = preferences;
    }

    public void save(int digits, int decimals) {
        // The fragment's "decimals" input is the places before the point (its example images are the vk_ ones),
        // its "digits" input the places after it (nk_ images).
        preferences.savePreference(SharedPreference.PREFERENCE_COUNTER_PRE_DECIMALS, (long) decimals);
        preferences.savePreference(SharedPreference.PREFERENCE_COUNTER_DECIMALS, (long) digits);
        preferences.savePreference(SharedPreference.PREFERENCE_COUNTER_DECIMALS_DEFINED, Boolean.TRUE);
        listener.closeScreen();
    }
}
