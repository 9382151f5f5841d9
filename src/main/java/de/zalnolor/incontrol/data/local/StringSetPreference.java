package de.zalnolor.incontrol.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import app.repository2.SettingsItem;
import app.repository2.SettingsModule;

import java.util.HashSet;
import java.util.Set;

/**
 * Keep stops code shrinking from removing or renaming these constants. Each constant pairs a
 * stored key with the module whose preferences file holds it. A key that was never written reads as an empty set.
 */
@Keep
public enum StringSetPreference implements SettingsItem<Set<String>> {
    /* USER */
    NEW_INVOICE_RECEIVED("new_invoice_received", PreferenceContract$Module.USER),
    /* CONTRACT */
    FORECAST_PROBLEMATIC_READING_DATES("forecast_problematic_reading_dates", PreferenceContract$Module.CONTRACT);

    private final String key;
    private final SettingsModule module;

    StringSetPreference(String key, SettingsModule module) {
        this.key = key;
        this.module = module;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public SettingsModule getModule() {
        return module;
    }

    @Override
    public Set<String> get(Context context) {
        // A copy, because the set that SharedPreferences returns must not be changed.
        Set<String> values = ((PreferenceContract$Module) getModule()).getPreferences(context).getStringSet(key, null);
        return values == null ? new HashSet<String>() : new HashSet<String>(values);
    }

    @Override
    public boolean set(Context context, Set<String> value) {
        // A null value removes the key, so a later get gives the absent value again.
        SharedPreferences.Editor editor = ((PreferenceContract$Module) getModule()).getPreferences(context).edit();
        if (value != null) {
            editor.putStringSet(key, value);
        } else {
            editor.remove(key);
        }
        return editor.commit(); // synchronous
    }
}
