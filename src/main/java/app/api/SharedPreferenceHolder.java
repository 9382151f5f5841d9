/*
 * Holds one SharedPreference instance, set once in the constructor, for code that needs it.
 */
package app.api;

import de.zalnolor.incontrol.data.local.SharedPreference;

public class SharedPreferenceHolder {

    public final SharedPreference sharedPreference;

    public SharedPreferenceHolder(final SharedPreference sharedPreference) {
        this.sharedPreference = sharedPreference;
    }

}
