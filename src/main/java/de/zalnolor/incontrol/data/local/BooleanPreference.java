/*
 * Defines the app's boolean settings, each with a storage key, a default and the module whose
 * SharedPreferences file holds it. get and set cast the module to PreferenceContract$Module, ask
 * it for its file and read or write the key there. Because the module picks the file, values in
 * the CONTRACT module are kept separately per active contract: whatever suffix is set on CONTRACT
 * when get or set runs decides which contract's file is used.
 */
package de.zalnolor.incontrol.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import app.repository2.SettingsModule;
import app.repository2.SettingsItem;

@Keep
public enum BooleanPreference implements SettingsItem<Boolean> {
    /**
     * Arguments are the stored key, the value get returns while the key is absent, and the module
     * that picks the file.
     */
    INITIAL_LOGIN_PERFORMED("initial_login_performed", false, PreferenceContract$Module.DEVICE),

    /* USER */
    OAUTH_IS_YELLO_CUSTOMER_LOGIN("is_yello_customer_login", true, PreferenceContract$Module.USER),
    USER_IS_HOUSING_CUSTOMER("is_housing_customer", false, PreferenceContract$Module.USER),
    USER_HAS_HEATING_PUMP_CONTRACT("user_has_heating_pump", false, PreferenceContract$Module.USER),
    USER_HAS_ELECTRIC_HEATING_CONTRACT("user_has_electric_heating", false, PreferenceContract$Module.USER),
    USER_HAS_SAVING_METER_CONTRACT("user_has_saving_meter", false, PreferenceContract$Module.USER),
    CAMPAIGN_PAYBACK_DISMISSED("campaign_payback_dismissed", false, PreferenceContract$Module.USER),
    CAMPAIGN_SOLAR_DISMISSED("campaign_solar_dismissed", false, PreferenceContract$Module.USER),
    CAMPAIGN_KWK_DISMISSED("campaign_kwk_dismissed", false, PreferenceContract$Module.USER),
    CAMPAIGN_CROSS_SELLING_DISMISSED("campaign_cross_selling_dismissed", false, PreferenceContract$Module.USER),
    CAMPAIGN_CUSTOMER_SURVEY_DISMISSED("campaign_customer_survey_dismissed", false, PreferenceContract$Module.USER),
    CAMPAIGN_SUSTAINABILITY_DISMISSED("campaign_sustainability_dismissed", false, PreferenceContract$Module.USER),

    /**
     * DEVICE entries live in one file per installation and do not change when the active contract
     * changes.
     */
    IS_ANALYTICS_ENABLED("analytics", true, PreferenceContract$Module.DEVICE),
    /**
     * The deprecated DEVICE constant and its _CONTRACT twin share the key "enable_ocr" but use
     * different modules, so they sit in different files and never overwrite each other. Writing
     * IS_OCR_ENABLED_CONTRACT leaves IS_OCR_ENABLED unchanged, and the same holds for the
     * ASKED_FOR_OCR pair.
     */
    @Deprecated IS_OCR_ENABLED("enable_ocr", false, PreferenceContract$Module.DEVICE), IS_OCR_ENABLED_CONTRACT("enable_ocr", false, PreferenceContract$Module.CONTRACT), @Deprecated ASKED_FOR_OCR("asked_for_ocr", false, PreferenceContract$Module.DEVICE), ASKED_FOR_OCR_CONTRACT("asked_for_ocr", false, PreferenceContract$Module.CONTRACT),
    /**
     * Same pattern: one key, kept both in the device file and in each contract file.
     */
    @Deprecated COUNTER_TYPE_DEFINED("meter_type_defined", false, PreferenceContract$Module.DEVICE), COUNTER_TYPE_DEFINED_CONTRACT("meter_type_defined", false, PreferenceContract$Module.CONTRACT),
    FRIEND_ONBOARDING_NEEDED("noncustomer_onboarding_needed", false, PreferenceContract$Module.DEVICE),
    @Deprecated COUNTER_DECIMALS_DEFINED("lcd_decimals_defined", false, PreferenceContract$Module.DEVICE), COUNTER_DECIMALS_DEFINED_CONTRACT("lcd_decimals_defined", false, PreferenceContract$Module.CONTRACT),
    SHOW_REMINDER_DESCRIPTION("show_reminder_description", true, PreferenceContract$Module.DEVICE),
    ASK_FOR_NOTIFICATION_PERMISSION("ask_for_notification_permission", true, PreferenceContract$Module.USER),
    /**
     * A CONTRACT entry with default true reads as true for any contract whose file has not stored
     * it yet, so it is true the first time each contract is used.
     */
    SHOW_WELCOME_SCREEN_CONTRACT("show_welcome_screen", true, PreferenceContract$Module.CONTRACT),
    WAS_IN_APP_REWORK_WELCOME_SCREEN_SHOWN("was_in_app_rework_welcome_screen_shown", false, PreferenceContract$Module.DEVICE),
    SHOW_FEEDBACKFORM_INSTALLMENTS("show_feedbackform_installments", true, PreferenceContract$Module.DEVICE),
    SHOW_FEEDBACKFORM_METER("show_feedbackform_meter", true, PreferenceContract$Module.DEVICE),

    /* FRIEND */
    ONBOARDING_IS_BRUTTO("onboarding_brutto", true, PreferenceContract$Module.FRIENDS_ONBOARDING),
    ONBOARDING_IS_DOUBLE_METER("onboarding_double_meter", false, PreferenceContract$Module.FRIENDS_ONBOARDING), ONBOARDING_INSTALLMENTS_COUNT_EQUALS_MONTH_COUNT("onboarding_installments_count_equals_month_count", true, PreferenceContract$Module.FRIENDS_ONBOARDING),

    /**
     * Stored keys do not always follow the constant names; for example
     * ADD_FIRST_METER_READING_BUTTON_DISABLED is stored as "meter_reading_submission_paused".
     * Renaming a constant is harmless, but changing a key string makes values already saved
     * unreachable.
     */
    SELECTED_CUSTOMER_LOGIN("preference_is_customer_login", true, PreferenceContract$Module.DEVICE), EXPAND_CONTRACT_SWITCH("expand_contract_switch", false, PreferenceContract$Module.DEVICE), SHOW_NEW_INVOICE("show_new_invoice", false, PreferenceContract$Module.CONTRACT), REACTIVATE_USER_SHOW_NOTIFICATION("reactivate_user_show_notification", true, PreferenceContract$Module.USER), REACTIVATE_USER_NOTIFICATION_ENABLED("reactivate_user_notification_enabled", false, PreferenceContract$Module.USER), REACTIVATE_USER_REMINDER_ENABLED("reactivate_user_reminder_enabled", true, PreferenceContract$Module.USER), REACTIVATE_USER_EXCEEDS_DAYS_METER_READING("reactivate_user_exceeds_days_meter_reading", false, PreferenceContract$Module.USER), COUPON_USER_SHOW_NOTIFICATION("coupon_user_show_notification", true, PreferenceContract$Module.USER), COUPON_USER_HAS_NOTIFICATION("coupon_user_has_notification", false, PreferenceContract$Module.USER), SHOW_TUTORIAL_MULTI_CONTRACTS("show_multi_contracts_tutorial", false, PreferenceContract$Module.DEVICE), INVOICE_LOADING_FAILED("invoice_loading_failed", false, PreferenceContract$Module.CONTRACT), SANITY_CHECK_NOTIFICATION_ENABLED("sanity_check_notification", false, PreferenceContract$Module.CONTRACT), SANITY_CHECK_SYNC_PLAUSIBLE_STATE_CHANGED_HANDLED("sanity_check_sync_plausible_state_changed_handled", true, PreferenceContract$Module.CONTRACT), UNPLAUSIBLE_METER_READING_WAS_REMOVED_IN_API("unplausible_meter_reading_was_removed_in_api", false, PreferenceContract$Module.CONTRACT), OFFLINE_METER_READING_WAS_UPLOADED("offline_meter_reading_was_uploaded", false, PreferenceContract$Module.CONTRACT), PERMISSION_PROFILING_ACTIVE("permission_profiling_active", false, PreferenceContract$Module.USER), NEW_INVOICE_RECEIVED("new_invoice_received", false, PreferenceContract$Module.USER), HAS_PAPER_BASED_COMMUNICATION("has_paperbased_communication", false, PreferenceContract$Module.USER), ADD_FIRST_METER_READING_BUTTON_DISABLED("meter_reading_submission_paused", false, PreferenceContract$Module.CONTRACT), SHOULD_START_LATE_TRANSMISSION_DIALOG("should_start_late_transmission_dialog", false, PreferenceContract$Module.CONTRACT), SHOULD_SHOW_METER_READING_ADDED_BY_OPERATOR_DIALOG("should_show_meter_reading_added_by_operator_dialog", false, PreferenceContract$Module.CONTRACT), SHOULD_SHOW_NEW_METER_READING_ADDED_MESSAGE("should_show_new_meter_reading_added_message", false, PreferenceContract$Module.CONTRACT), IS_FRIEND_PENDING_FORECAST_FIX("is_friend_pending_forecast_fix", false, PreferenceContract$Module.CONTRACT),

    HAS_FRIEND_STARTED_FORECAST_ERROR_SUPPORT_REQUEST("has_friend_started_forecast_error_support_request", false, PreferenceContract$Module.USER),

    HAS_CONFIGURED_TRACKING_SERVICES("has_configured_tracking_services", false, PreferenceContract$Module.DEVICE),

    IS_CRASHLYTICS_TRACKING_ENABLED("is_crashlytics_tracking_setting_enabled", false, PreferenceContract$Module.DEVICE),
    IS_ADJUST_TRACKING_ENABLED("is_adjust_tracking_setting_enabled", false, PreferenceContract$Module.DEVICE),
    IS_QUATATO_TRACKING_ENABLED("is_quatato_tracking_setting_enabled", false, PreferenceContract$Module.DEVICE),
    IS_FIREBASE_ANALYTICS_TRACKING_ENABLED("is_analytics_tracking_setting_enabled", false, PreferenceContract$Module.DEVICE),

    NEW_CDCI_INFO_SHOWN("is_new_cdci_info_shown", false, PreferenceContract$Module.DEVICE),

    CONTRACT_SEEN_CONTRACT("contract_seen", false, PreferenceContract$Module.CONTRACT),
    CONTRACT_ACTIVATION_CONTRACT("contract_activation", false, PreferenceContract$Module.CONTRACT),
    CONTRACT_ACTIVATION_REQUESTED_CONTRACT("contract_activation_requested", false, PreferenceContract$Module.CONTRACT),
    CONTRACTS_ADDED_SHOWN("contracts_added_shown", false, PreferenceContract$Module.USER),

    ;

    private final String key;
    /**
     * Unboxed when passed to getBoolean, so it must be non-null or get throws
     * NullPointerException.
     */
    private final Boolean defaultValue;
    /**
     * Declared as the interface type, but get and set require a PreferenceContract$Module at run
     * time.
     */
    private final SettingsModule module;

    /**
     * Module is typed as SettingsModule, but get and set cast it to PreferenceContract$Module.
     * Every constant must pass one, or those calls throw ClassCastException.
     */
    BooleanPreference(String key, Boolean defaultValue, SettingsModule module) {
        this.key = key;
        this.defaultValue = defaultValue;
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
    public Boolean get(Context context) {
        // Resolves the file on every call, so a CONTRACT read follows the suffix set at that
        // moment. For example, with suffix "42" and no stored "contract_seen",
        // CONTRACT_SEEN_CONTRACT reads from "de.zalnolor.incontrol.contract.42" and returns false.
        // A non-boolean value stored under the same key makes getBoolean throw ClassCastException.
        return ((PreferenceContract$Module) getModule()).getPreferences(context).getBoolean(key, defaultValue);
    }

    @Override
    public boolean set(Context context, Boolean value) {
        // A null value cannot clear a setting: nothing is written and the stored value, or the
        // default, stays in effect.
        if (value != null) {
            SharedPreferences.Editor editor = ((PreferenceContract$Module) getModule()).getPreferences(context).edit();
            editor.putBoolean(key, value);
            // commit returns false when the write fails, and that result is passed on to the
            // caller.
            return editor.commit(); // synchronous
        } else {
            // Reports success even though nothing was written.
            return true;
        }
    }
}
