/*
 * Maps each named string setting to a fixed key and to the preferences module that stores it, and
 * reads and writes that key through the module's SharedPreferences. get and set both cast the
 * module to PreferenceContract$Module to reach its preferences, so every constant's module must be
 * of that type. A null is never stored: set removes the key instead, and get returns null for an
 * absent key.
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
public enum StringPreference implements SettingsItem<String> {
    /* USER */
    USERNAME("username", PreferenceContract$Module.USER),
    PASSWORD("password", PreferenceContract$Module.USER),
    OAUTH_TOKEN("oauth_token", PreferenceContract$Module.USER),
    OAUTH_REFRESH_TOKEN("oauth_refresh_token", PreferenceContract$Module.USER),
    MEK_SESSION("mek_session", PreferenceContract$Module.USER),
    ADD_CONTRACT_TO_MEK_SESSION("add_contract_to_mek_session", PreferenceContract$Module.USER),
    HELPSHIFT_ID("helpshift_id", PreferenceContract$Module.USER),
    /**
     * The stored key is "selected", not one built from the constant's name. The key strings are
     * what sits on the device, so changing one leaves values saved under the old key unread.
     */
    SELECTED_CONTRACT("selected", PreferenceContract$Module.USER),
    PERMISSION_PROFILING_NEXT_TEASER_DATE("permission_profiling_next_teaser_date", PreferenceContract$Module.USER),
    CONTRACT_FIX_REQUEST_EMAIL_PENDING("contract_fix_request_email_pending", PreferenceContract$Module.USER),
    /* CONTRACT */
    REMINDER_TIME_CONTRACT("reminder_time", PreferenceContract$Module.CONTRACT),
    REMINDER_TIME_DESCRIPTION_CONTRACT("reminder_time_description", PreferenceContract$Module.CONTRACT),
    REMINDER_FREQUENCY_CONTRACT("reminder_frequency", PreferenceContract$Module.CONTRACT),
    INSTALLMENT_CHECK_SUCCESS_DIALOG_MODE_OF_PAYMENT("installment_check_success_dialog_mode_of_payment", PreferenceContract$Module.CONTRACT),
    INSTALLMENT_CHECK_SUCCESS_DIALOG_MONTHLY_INSTALLMENT("installment_check_success_dialog_monthly_installment", PreferenceContract$Module.CONTRACT),
    INSTALLMENT_CHECK_SUCCESS_DIALOG_VALID_FROM("installment_check_success_dialog_valid_from", PreferenceContract$Module.CONTRACT),
    DATE_OF_LATEST_METER_READING_ADDED_VIA_APP("date_of_latest_meter_reading_added_via_app", PreferenceContract$Module.CONTRACT),
    PENDING_FORECAST_FIX_REQUESTER_EMAIL("pending_forecast_fix_requester_email", PreferenceContract$Module.CONTRACT),
    /* FRIENDS_ONBOARDING */
    ONBOARDING_INSTALLMENT("onboarding_installment", PreferenceContract$Module.FRIENDS_ONBOARDING),
    ONBOARDING_BASE_PRICE("onboarding_base_price", PreferenceContract$Module.FRIENDS_ONBOARDING),
    ONBOARDING_WORKING_PRICE("onboarding_working_price", PreferenceContract$Module.FRIENDS_ONBOARDING),
    ONBOARDING_HT_VALUE("onboarding_ht_value", PreferenceContract$Module.FRIENDS_ONBOARDING),
    ONBOARDING_NT_VALUE("onboarding_nt_value", PreferenceContract$Module.FRIENDS_ONBOARDING),
    ONBOARDING_CURRENT_STEP("onboarding_current_step", PreferenceContract$Module.FRIENDS_ONBOARDING),
    /* CUSTOMER_REGISTRATION */
    CUSTOMER_REGISTRATION_SECRET_TYPE("customer_registration_secret_type", PreferenceContract$Module.CUSTOMER_REGISTRATION),
    CUSTOMER_REGISTRATION_CODE("customer_registration_code", PreferenceContract$Module.CUSTOMER_REGISTRATION),
    CUSTOMER_REGISTRATION_SECRET("customer_registration_secret", PreferenceContract$Module.CUSTOMER_REGISTRATION),
    CUSTOMER_REGISTRATION_VERIFICATION_CODE("customer_registration_verification_code", PreferenceContract$Module.CUSTOMER_REGISTRATION);

    private final String key;
    /**
     * Declared as SettingsModule to fit the interface, but get and set cast it to
     * PreferenceContract$Module; a module of any other type would fail there with a
     * ClassCastException.
     */
    private final SettingsModule module;

    StringPreference(String key, SettingsModule module) {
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

    /**
     * Reads through the module's preferences on each call; the enum itself keeps no copy of the
     * value.
     */
    @Override
    public String get(Context context) {
        // The null default is what callers get for a key that was never written or was removed by
        // set(context, null), e.g. OAUTH_TOKEN right after set(context, null).
        return ((PreferenceContract$Module) getModule()).getPreferences(context).getString(key, null);
    }

    @Override
    public boolean set(Context context, String value) {
        // A null value removes the key, so a later get gives the absent value again.
        SharedPreferences.Editor editor = ((PreferenceContract$Module) getModule()).getPreferences(context).edit();
        if (value != null) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }
        // commit writes before it returns and reports whether the write succeeded, so set returns
        // false when it failed; the calling thread waits until then.
        return editor.commit(); // synchronous
    }
}
