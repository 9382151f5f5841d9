/*
 * Declares the app's typed settings keys and the operations that read, write, remove and clear
 * them. Each constant aliases one constant of the StringPreference, BooleanPreference,
 * LongPreference or StringSetPreference enums. The SettingsItem type argument therefore fixes the
 * value type that getPreference and savePreference accept and return. Callers pass these constants
 * to the generic methods instead of raw keys. The clear methods wipe whole preference modules, and
 * the active contract number is kept in step with the selected contract setting.
 * SharedPreferenceImpl is the implementation of this interface.
 */
package de.zalnolor.incontrol.data.local;

import androidx.annotation.Keep;

import java.util.Set;

import app.repository2.SettingsItem;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this interface and
 * its constants.
 */
@Keep
public interface SharedPreference {

    /**
     * Interface fields are implicitly public, static and final, so each constant here is the same
     * shared enum instance that the implementation compares by identity.
     */
    SettingsItem<String> PREFERENCE_USERNAME = StringPreference.USERNAME;
    /**
     * This item can still be read and written like any other; the deprecation only makes the
     * compiler warn at each use.
     */
    @Deprecated
    SettingsItem<String> PREFERENCE_PASSWORD = StringPreference.PASSWORD;
    SettingsItem<Boolean> PREFERENCE_INITIAL_LOGIN_PERFORMED = BooleanPreference.INITIAL_LOGIN_PERFORMED;

    SettingsItem<Boolean> PREFERENCE_ANALYTIC = BooleanPreference.IS_ANALYTICS_ENABLED;

    /**
     * Reminder time and its description are stored as strings, while the day selection below is a
     * Long, so pass values of exactly these types to savePreference.
     */
    SettingsItem<String> PREFERENCE_REMINDER_TIME = StringPreference.REMINDER_TIME_CONTRACT;
    SettingsItem<String> PREFERENCE_REMINDER_TIME_DESCRIPTION = StringPreference.REMINDER_TIME_DESCRIPTION_CONTRACT;
    SettingsItem<String> PREFERENCE_REMINDER_FREQUENCY = StringPreference.REMINDER_FREQUENCY_CONTRACT;
    SettingsItem<Long> PREFERENCE_REMINDER_DAYSELECTION = LongPreference.REMINDER_DAYSELECTION_CONTRACT;

    SettingsItem<Boolean> PREFERENCE_ENABLE_OCR = BooleanPreference.IS_OCR_ENABLED_CONTRACT;
    SettingsItem<Boolean> PREFERENCE_ASKED_FOR_OCR = BooleanPreference.ASKED_FOR_OCR_CONTRACT;
    SettingsItem<Long> PREFERENCE_COUNTER_TYPE_KEY = LongPreference.COUNTER_TYPE_KEY_CONTRACT;
    SettingsItem<Boolean> PREFERENCE_COUNTER_TYPE_DEFINED = BooleanPreference.COUNTER_TYPE_DEFINED_CONTRACT;
    SettingsItem<Long> PREFERENCE_COUNTER_DECIMALS = LongPreference.COUNTER_DECIMALS_CONTRACT;
    SettingsItem<Long> PREFERENCE_COUNTER_PRE_DECIMALS = LongPreference.COUNTER_PRE_DECIMALS_CONTRACT;
    SettingsItem<Boolean> PREFERENCE_COUNTER_DECIMALS_DEFINED = BooleanPreference.COUNTER_DECIMALS_DEFINED_CONTRACT;

    /**
     * This field name and the enum constant it aliases differ, but both refer to the same stored
     * setting, so search by the enum constant to find every use.
     */
    SettingsItem<Boolean> PREFERENCE_NONCUSTOMER_ONBOARDING_NEEDED = BooleanPreference.FRIEND_ONBOARDING_NEEDED;
    SettingsItem<Boolean> PREFERENCE_ASK_FOR_NOTIFICATION_PERMISSION = BooleanPreference.ASK_FOR_NOTIFICATION_PERMISSION;
    SettingsItem<Boolean> PREFERENCE_SHOW_WELCOME_SCREEN = BooleanPreference.SHOW_WELCOME_SCREEN_CONTRACT;
    SettingsItem<Boolean> WAS_IN_APP_REWORK_WELCOME_SCREEN_SHOWN = BooleanPreference.WAS_IN_APP_REWORK_WELCOME_SCREEN_SHOWN;
    SettingsItem<Boolean> PREFERENCE_SHOW_REACTIVE_USER_NOTIFICATION = BooleanPreference.REACTIVATE_USER_SHOW_NOTIFICATION;
    SettingsItem<Boolean> PREFERENCE_REACTIVE_USER_EXCEEDS_DAYS_METERREADING = BooleanPreference.REACTIVATE_USER_EXCEEDS_DAYS_METER_READING;
    SettingsItem<Boolean> PREFERENCE_REACTIVE_USER_HAS_NOTIFICATION_ENABLED = BooleanPreference.REACTIVATE_USER_NOTIFICATION_ENABLED;
    SettingsItem<Boolean> PREFERENCE_REACTIVE_USER_HAS_REMINDER_ENABLED = BooleanPreference.REACTIVATE_USER_REMINDER_ENABLED;
    SettingsItem<Boolean> PREFERENCE_SHOW_COUPON_USER_NOTIFICATION = BooleanPreference.COUPON_USER_SHOW_NOTIFICATION;
    SettingsItem<Boolean> PREFERENCE_COUPON_USER_HAS_COUPON = BooleanPreference.COUPON_USER_HAS_NOTIFICATION;

    /**
     * Token strings go through the same generic getPreference and savePreference calls as other
     * items; SharedPreferenceImpl gives them no extra handling.
     */
    SettingsItem<String> OAUTH_TOKEN = StringPreference.OAUTH_TOKEN;
    SettingsItem<String> OAUTH_REFRESH_TOKEN = StringPreference.OAUTH_REFRESH_TOKEN;
    SettingsItem<Long> SYNC_DATE = LongPreference.SYNC_DATE;

    /**
     * Onboarding values mix types: consumption, person count, dates and installment count are
     * Long, prices and meter values are String, and the flags are Boolean.
     */
    SettingsItem<Long> ONBOARDING_CONSUMPTION = LongPreference.ONBOARDING_CONSUMPTION;
    SettingsItem<Long> ONBOARDING_PERSONS = LongPreference.ONBOARDING_PERSONS;
    SettingsItem<String> ONBOARDING_INSTALLMENT = StringPreference.ONBOARDING_INSTALLMENT;
    SettingsItem<String> ONBOARDING_BASE_PRICE = StringPreference.ONBOARDING_BASE_PRICE;
    SettingsItem<String> ONBOARDING_WORKING_PRICE = StringPreference.ONBOARDING_WORKING_PRICE;
    SettingsItem<Boolean> ONBOARDING_IS_BRUTTO = BooleanPreference.ONBOARDING_IS_BRUTTO;
    SettingsItem<Long> ONBOARDING_START_DATE = LongPreference.ONBOARDING_START_DATE;
    SettingsItem<Long> ONBOARDING_END_DATE = LongPreference.ONBOARDING_END_DATE;
    SettingsItem<Long> ONBOARDING_INSTALLMENTS_COUNT = LongPreference.ONBOARDING_INSTALLMENTS_COUNT;
    SettingsItem<String> ONBOARDING_HT_VALUE = StringPreference.ONBOARDING_HT_VALUE;
    SettingsItem<String> ONBOARDING_NT_VALUE = StringPreference.ONBOARDING_NT_VALUE;
    SettingsItem<Boolean> ONBOARDING_IS_DOUBLE_METER = BooleanPreference.ONBOARDING_IS_DOUBLE_METER;
    SettingsItem<String> ONBOARDING_CURRENT_STEP = StringPreference.ONBOARDING_CURRENT_STEP;
    SettingsItem<Boolean> ONBOARDING_INSTALLMENTS_COUNT_EQUALS_MONTH_COUNT = BooleanPreference.ONBOARDING_INSTALLMENTS_COUNT_EQUALS_MONTH_COUNT;

    /**
     * isAllRegistrationDataCleared and clearAllRegistrationData act on the CUSTOMER_REGISTRATION
     * module's file as a whole, not on these four constants one by one.
     */
    SettingsItem<String> CUSTOMER_REGISTRATION_SECRET_TYPE = StringPreference.CUSTOMER_REGISTRATION_SECRET_TYPE;
    SettingsItem<String> CUSTOMER_REGISTRATION_CODE = StringPreference.CUSTOMER_REGISTRATION_CODE;
    SettingsItem<String> CUSTOMER_REGISTRATION_SECRET = StringPreference.CUSTOMER_REGISTRATION_SECRET;
    SettingsItem<String> CUSTOMER_REGISTRATION_VERIFICATION_CODE = StringPreference.CUSTOMER_REGISTRATION_VERIFICATION_CODE;

    SettingsItem<String> HELPSHIFT_ID = StringPreference.HELPSHIFT_ID;

    /**
     * This is the one item with side effects in SharedPreferenceImpl. Saving it also sets the
     * CONTRACT module's suffix to the saved value, removing it sets the suffix to null, and the
     * constructor copies the stored value into the suffix.
     */
    SettingsItem<String> PREFERENCE_SELECTED_CONTRACT = StringPreference.SELECTED_CONTRACT;
    SettingsItem<Boolean> PREFERENCE_EXPAND_CONTRACT_SWITCH = BooleanPreference.EXPAND_CONTRACT_SWITCH;

    SettingsItem<Boolean> PREFERENCE_SHOW_INVOICE = BooleanPreference.SHOW_NEW_INVOICE;
    SettingsItem<Boolean> SHOW_TUTORIAL_MULTI_CONTRACTS = BooleanPreference.SHOW_TUTORIAL_MULTI_CONTRACTS;
    SettingsItem<Boolean> INVOICE_LOADING_FAILED = BooleanPreference.INVOICE_LOADING_FAILED;

    SettingsItem<Boolean> SANITYCHECK_NOTIFICATION_ENABLED = BooleanPreference.SANITY_CHECK_NOTIFICATION_ENABLED;
    SettingsItem<Boolean> SANITYCHECK_SYNC_PLAUSIBLE_STATE_CHANGED_HANDLED = BooleanPreference.SANITY_CHECK_SYNC_PLAUSIBLE_STATE_CHANGED_HANDLED;
    SettingsItem<Boolean> UNPLAUSIBLE_METER_READING_WAS_REMOVED_IN_API = BooleanPreference.UNPLAUSIBLE_METER_READING_WAS_REMOVED_IN_API;
    SettingsItem<Boolean> OFFLINE_METER_READING_WAS_UPLOADED = BooleanPreference.OFFLINE_METER_READING_WAS_UPLOADED;

    SettingsItem<Boolean> USER_WITH_HEATING_PUMP_CONTRACT = BooleanPreference.USER_HAS_HEATING_PUMP_CONTRACT;
    SettingsItem<Boolean> USER_WITH_ELECTRIC_HEATING_CONTRACT = BooleanPreference.USER_HAS_ELECTRIC_HEATING_CONTRACT;
    SettingsItem<Boolean> USER_WITH_SAVING_METER_CONTRACT = BooleanPreference.USER_HAS_SAVING_METER_CONTRACT;

    SettingsItem<Boolean> CAMPAIGN_PAYBACK_DISMISSED = BooleanPreference.CAMPAIGN_PAYBACK_DISMISSED;

    SettingsItem<String> PERMISSION_PROFLIING_NEXT_TEASER_DATE = StringPreference.PERMISSION_PROFILING_NEXT_TEASER_DATE;
    SettingsItem<Boolean> PERMISSION_PROFLIING_ACTIVE = BooleanPreference.PERMISSION_PROFILING_ACTIVE;

    SettingsItem<Long> DIRECT_DEBIT_DIALOG_LAST_SHOWN_DATE = LongPreference.DIRECT_DEBIT_DIALOG_LAST_SHOWN_DATE;
    SettingsItem<Long> DIRECT_DEBIT_DIALOG_TIMES_SHOWN = LongPreference.DIRECT_DEBIT_DIALOG_TIMES_SHOWN;

    SettingsItem<Boolean> CAMPAIGN_SOLAR_DISMISSED = BooleanPreference.CAMPAIGN_SOLAR_DISMISSED;
    SettingsItem<Boolean> CAMPAIGN_KWK_DISMISSED = BooleanPreference.CAMPAIGN_KWK_DISMISSED;
    SettingsItem<Boolean> CAMPAIGN_CROSS_SELLING_DISMISSED = BooleanPreference.CAMPAIGN_CROSS_SELLING_DISMISSED;
    SettingsItem<Boolean> CAMPAIGN_CUSTOMER_SURVEY_DISMISSED = BooleanPreference.CAMPAIGN_CUSTOMER_SURVEY_DISMISSED;
    SettingsItem<Boolean> CAMPAIGN_SUSTAINABILITY_DISMISSED = BooleanPreference.CAMPAIGN_SUSTAINABILITY_DISMISSED;

    /**
     * The legacy-file migration in SharedPreferenceImpl copies only the String, Long and Boolean
     * enums, so set-valued items are not part of it.
     */
    SettingsItem<Set<String>> NEW_INVOICE_RECEIVED = StringSetPreference.NEW_INVOICE_RECEIVED;
    SettingsItem<Boolean> HAS_PAPER_BASED_COMMUNICATION = BooleanPreference.HAS_PAPER_BASED_COMMUNICATION;

    SettingsItem<Long> NBA_SERVICE_INFO_SHOWN_DATE = LongPreference.NBA_SERVICE_INFO_SHOWN;
    SettingsItem<Long> METER_READING_OUTDATED_DIALOG_SHOWN = LongPreference.METER_READING_OUTDATED_DIALOG_SHOWN;
    SettingsItem<Boolean> ADD_FIRST_METER_READING_BUTTON_DISABLED = BooleanPreference.ADD_FIRST_METER_READING_BUTTON_DISABLED;
    SettingsItem<Boolean> SHOULD_START_LATE_TRANSMISSION_DIALOG = BooleanPreference.SHOULD_START_LATE_TRANSMISSION_DIALOG;
    SettingsItem<Boolean> NEW_METER_READING_ADDED_BY_NETWORK_OPERATOR = BooleanPreference.SHOULD_SHOW_METER_READING_ADDED_BY_OPERATOR_DIALOG;
    SettingsItem<Long> REMOTELY_ADDED_CUSTOMER_METER_READING_DATE = LongPreference.REMOTELY_ADDED_METER_READING_DATE;
    SettingsItem<String> DATE_OF_LATEST_METER_READING_ADDED_VIA_APP = StringPreference.DATE_OF_LATEST_METER_READING_ADDED_VIA_APP;
    SettingsItem<Long> API_CAMPAIGN_LAST_TIME_SHOWN = LongPreference.API_CAMPAIGN_LAST_TIME_SHOWN;

    SettingsItem<String> PENDING_CONTRACT_FIX_REQUESTER_EMAIL = StringPreference.CONTRACT_FIX_REQUEST_EMAIL_PENDING;
    SettingsItem<String> PENDING_FORECAST_FIX_REQUESTER_EMAIL = StringPreference.PENDING_FORECAST_FIX_REQUESTER_EMAIL;
    SettingsItem<Boolean> IS_FRIEND_PENDING_FORECAST_FIX = BooleanPreference.IS_FRIEND_PENDING_FORECAST_FIX;
    SettingsItem<Boolean> HAS_FRIEND_STARTED_FORECAST_ERROR_SUPPORT_REQUEST = BooleanPreference.HAS_FRIEND_STARTED_FORECAST_ERROR_SUPPORT_REQUEST;
    SettingsItem<Set<String>> FORECAST_PROBLEMATIC_READING_DATES = StringSetPreference.FORECAST_PROBLEMATIC_READING_DATES;

    SettingsItem<Long> LAST_DEMO_MODE_DIALOG_PRESENTATION_DATE_TIME = LongPreference.DEMO_MODE_DIALOG_LAST_SHOWN;

    /**
     * These per-service tracking flags are separate Boolean items, and isDefined can tell a flag
     * that was never saved from one saved as false.
     */
    SettingsItem<Boolean> HAS_CONFIGURED_TRACKING_SERVICES = BooleanPreference.HAS_CONFIGURED_TRACKING_SERVICES;
    SettingsItem<Boolean> IS_CRASHLYTICS_TRACKING_ENABLED= BooleanPreference.IS_CRASHLYTICS_TRACKING_ENABLED;
    SettingsItem<Boolean> IS_ADJUST_TRACKING_ENABLED = BooleanPreference.IS_ADJUST_TRACKING_ENABLED;
    SettingsItem<Boolean> IS_QUATATO_TRACKING_ENABLED = BooleanPreference.IS_QUATATO_TRACKING_ENABLED;
    SettingsItem<Boolean> IS_FIREBASE_ANALYTICS_TRACKING_ENABLED = BooleanPreference.IS_FIREBASE_ANALYTICS_TRACKING_ENABLED;

    SettingsItem<Long> MIGRATION_INFO_SCREEN_TIMESTAMP = LongPreference.MIGRATION_INFO_SCREEN_TIMESTAMP;

    SettingsItem<Boolean> NEW_CDCI_INFO_SHOWN = BooleanPreference.NEW_CDCI_INFO_SHOWN;

    /**
     * In SharedPreferenceImpl each clear method empties one module's preference file with a
     * synchronous commit. It removes every key in that file, whichever constant wrote it.
     */
    void clearAllContractPreferences();

    /**
     * In SharedPreferenceImpl this also resets the active contract number to null;
     * clearAllContractPreferences above leaves the number unchanged.
     */
    void clearAllUserPreferences();

    void clearAllRegistrationData();

    void clearAllSalesData();

    void clearAllFriendsOnboardingData();

    /**
     * In SharedPreferenceImpl this returns the CONTRACT module's suffix. That suffix changes
     * through setActiveContractNumber, which is called when the selected contract item is saved or
     * removed, or when user data is cleared.
     */
    String getActiveContractNumber();

    /**
     * Sets the suffix directly without saving PREFERENCE_SELECTED_CONTRACT. The choice is
     * therefore not stored, and the next constructed instance restores the stored value instead.
     */
    void setActiveContractNumber(String contractNumber);

    <T> T getPreference(SettingsItem<T> item);

    <T> void savePreference(SettingsItem<T> item, T value);

    <T> void removePreference(SettingsItem<T> item);

    /**
     * Returns true when the CUSTOMER_REGISTRATION module's file holds no keys at all, or when
     * getAll returns null.
     */
    boolean isAllRegistrationDataCleared();

    <T> boolean isDefined(SettingsItem<T> item);
}
