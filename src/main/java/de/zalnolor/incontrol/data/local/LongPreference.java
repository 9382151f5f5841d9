/*
 * Typed access to long-valued settings. Each constant's get reads its key from the
 * SharedPreferences of its module, and set writes or removes that key there with a blocking
 * commit. The enum holds only the key and the module, so every call needs a Context. The group
 * markers show which module file holds each key: USER, CONTRACT, FRIENDS_ONBOARDING or DEVICE.
 */
package de.zalnolor.incontrol.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import app.repository2.SettingsItem;
import app.repository2.SettingsModule;

/**
 * Keep stops code shrinking from removing or renaming these constants. Each constant pairs a
 * stored key with the module whose preferences file holds it. A key that was never written reads as null.
 */
@Keep
public enum LongPreference implements SettingsItem<Long> {
    /* USER */
    SYNC_DATE("sync_date", PreferenceContract$Module.USER),
    DIRECT_DEBIT_DIALOG_LAST_SHOWN_DATE("direct_debit_dialog_last_shown_date", PreferenceContract$Module.USER),
    /**
     * Holds a count rather than a time; the same Long storage serves both kinds of value.
     */
    DIRECT_DEBIT_DIALOG_TIMES_SHOWN("direct_debit_dialog_times_shown", PreferenceContract$Module.USER),
    NBA_SERVICE_INFO_SHOWN("nba_service_info_shown", PreferenceContract$Module.USER),
    API_CAMPAIGN_LAST_TIME_SHOWN("api_campaign_last_time_shown", PreferenceContract$Module.USER),
    /* CONTRACT */
    REMINDER_DAYSELECTION_CONTRACT("reminder_dayselection", PreferenceContract$Module.CONTRACT),
    COUNTER_TYPE_KEY_CONTRACT("counter_type_key", PreferenceContract$Module.CONTRACT),
    COUNTER_DECIMALS_CONTRACT("counter_decimals", PreferenceContract$Module.CONTRACT),
    COUNTER_PRE_DECIMALS_CONTRACT("counter_pre_decimals", PreferenceContract$Module.CONTRACT),
    METER_READING_OUTDATED_DIALOG_SHOWN("meter_reading_outdated_dialog_shown", PreferenceContract$Module.CONTRACT),
    REMOTELY_ADDED_METER_READING_DATE("remotely_added_meter_reading_date", PreferenceContract$Module.CONTRACT),
    /* FRIENDS_ONBOARDING */
    ONBOARDING_CONSUMPTION("onboarding_consumption", PreferenceContract$Module.FRIENDS_ONBOARDING),
    ONBOARDING_PERSONS("onboarding_persons", PreferenceContract$Module.FRIENDS_ONBOARDING),
    ONBOARDING_START_DATE("onboarding_start_date", PreferenceContract$Module.FRIENDS_ONBOARDING),
    ONBOARDING_END_DATE("onboarding_end_date", PreferenceContract$Module.FRIENDS_ONBOARDING),
    ONBOARDING_INSTALLMENTS_COUNT("onboarding_installments_count", PreferenceContract$Module.FRIENDS_ONBOARDING),
    /* DEVICE */
    ACCEPTED_TRACKING_SETTINGS_VERSION("accepted_tracking_settings_version", PreferenceContract$Module.DEVICE),
    DEMO_MODE_DIALOG_LAST_SHOWN("demo_mode_dialog_last_shown", PreferenceContract$Module.DEVICE),
    ENTRY_ACTIVATION_EMAIL_LAST_RESENT_MILLIS("entry_activation_email_last_resent_millis", PreferenceContract$Module.DEVICE),
    MIGRATION_INFO_SCREEN_TIMESTAMP("migration_info_screen_timestamp", PreferenceContract$Module.DEVICE);

    private final String key;
    private final SettingsModule module;

    LongPreference(String key, SettingsModule module) {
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
    public Long get(Context context) {
        // getModule is declared as SettingsModule, so it is cast back to PreferenceContract$Module
        // to reach getPreferences. Every constant above passes a PreferenceContract$Module, so the
        // cast holds.
        SharedPreferences preferences = ((PreferenceContract$Module) getModule()).getPreferences(context);
        // contains is checked first because getLong alone cannot tell a stored 0 from a missing
        // key. With no key the result is null; with 0 stored it is 0L.
        return preferences.contains(key) ? Long.valueOf(preferences.getLong(key, 0L)) : null;
    }

    @Override
    public boolean set(Context context, Long value) {
        // A null value removes the key, so a later get gives the absent value again.
        SharedPreferences.Editor editor = ((PreferenceContract$Module) getModule()).getPreferences(context).edit();
        if (value != null) {
            editor.putLong(key, value);
        } else {
            editor.remove(key);
        }
        // commit returns whether the write reached storage, and false means it failed. apply would
        // return at once and give no result.
        return editor.commit(); // synchronous
    }
}
