/*
 * Stores and reads user-wide and per-contract settings in a shared SharedPreference store and
 * exposes each access as an RxJava Completable, Single, Maybe or Observable. Public methods choose
 * a key and a value and pass them to the helpers at the bottom. Those helpers wrap an inner
 * OnSubscribe class in CompletableCreate or SingleCreate, so the store is touched only when the
 * returned stream is subscribed. Per-contract helpers make the requested contract the store's
 * active one, do one read, write or removal, and then restore the previous selection. Every inner
 * class holds the lock on the preferences object while it does this. Optional raw values are
 * turned into plain types by mapping functions from ResponseMapper and ResultMapper.
 */
package app.api;

import de.zalnolor.incontrol.data.local.BooleanPreference;
import de.zalnolor.incontrol.data.local.LongPreference;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.data.local.StringPreference;
import de.zalnolor.incontrol.helpers.DateTimeHelper;
import de.zalnolor.repository_contract.OcrPermissionState;

import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMapMaybe;

import java.util.Optional;

import java.util.Set;

import invoicing.feedback.InvoicingCombiner;
import app.meterreading.ReadingUtils;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import app.repository2.SettingsItem;
import app.repository.UserSettingsRepository;

/**
 * Implements UserSettingsRepository by mapping each interface method onto one key, or a short
 * chain of keys, in the shared store. Several getters and setters share a key under different
 * names, so the cross-references below pair them up.
 */
public class PreferenceRepository implements UserSettingsRepository {

    /**
     * Backing store for every read and write. Its monitor is the lock that all inner classes take,
     * and its active contract number is what the per-contract helpers switch for the length of one
     * operation.
     */
    public final SharedPreference preferences;

    /**
     * Used by setExpiry to turn a LocalDateTime into epoch milliseconds before it is stored.
     */
    public final DateTimeHelper dateTimeHelper;

    public PreferenceRepository(SharedPreference preferences, DateTimeHelper dateTimeHelper) {
        this.preferences = preferences;
        this.dateTimeHelper = dateTimeHelper;
    }

    @Override
    public io.reactivex.Observable<Instant> getLastSyncTime() {
        // A Single flat-mapped to a Maybe and then to an Observable emits at most one Instant and
        // then completes. Later writes by setLastLogin are not pushed to existing subscribers.
        return getPreferenceSingle(SharedPreference.SYNC_DATE)
                .flatMapMaybe(ResponseMapper.optionalInstantFromMillis).toObservable();
    }

    @Override
    public io.reactivex.Completable setActiveContractNumber(String contractNumber) {
        // A null contract removes the stored selection instead of saving null.
        if (contractNumber != null) {
            return savePreference(SharedPreference.PREFERENCE_SELECTED_CONTRACT, contractNumber);
        } else {
            return removePreference(SharedPreference.PREFERENCE_SELECTED_CONTRACT);
        }
    }

    @Override
    public io.reactivex.Completable setPersonalData(ReadingUtils personalData) {
        return removePreference(StringPreference.ADD_CONTRACT_TO_MEK_SESSION);
    }

    @Override
    public io.reactivex.Single<Optional<String>> getActiveContractNumber() {
        return getPreferenceSingle(SharedPreference.PREFERENCE_SELECTED_CONTRACT);
    }

    /**
     * A null date removes SYNC_DATE instead of storing null. getLastSyncTime reads this key.
     * date.toEpochMilli() runs when this method is called, not on subscription.
     */
    @Override
    public io.reactivex.Completable setLastLogin(Instant date) {
        if (date != null) {
            return savePreference(SharedPreference.SYNC_DATE, date.toEpochMilli());
        } else {
            return removePreference(SharedPreference.SYNC_DATE);
        }
    }

    @Override
    public io.reactivex.Single<Optional<Instant>> getOptionalLastLogin() {
        // Reads the key that setLastUpdate writes. The stored millis stay wrapped in the Optional
        // while ResultMapper.millisToInstant converts them.
        return getPreferenceSingle(LongPreference.ENTRY_ACTIVATION_EMAIL_LAST_RESENT_MILLIS).map(ResultMapper.millisToInstant);

    }

    @Override
    public io.reactivex.Completable setLastUpdate(Instant instant) {
        // toEpochMilli runs when this method is called. A null instant removes the key instead of
        // storing null, in the same way as setLastLogin.
        if (instant != null) {
            return savePreference(LongPreference.ENTRY_ACTIVATION_EMAIL_LAST_RESENT_MILLIS, instant.toEpochMilli());
        } else {
            return removePreference(LongPreference.ENTRY_ACTIVATION_EMAIL_LAST_RESENT_MILLIS);
        }
    }

    @Override
    public io.reactivex.Completable resetUserSettings() {
        // DataClearer receives this repository and 1, and fromRunnable runs it again on every
        // subscription. clearSession uses the same class with 0. Which data is cleared is decided
        // inside DataClearer.
        DataClearer action = new DataClearer(this, 1);
        return io.reactivex.Completable.fromRunnable(action);
    }

    @Override
    public io.reactivex.Completable setAccountNumber(String contractNumber, Long accountNumber) {
        // Writes under the named contract without changing which contract stays selected
        // afterwards. getLongValue reads this key back through ResultMapper.preDecimals.
        return saveForContract(contractNumber, SharedPreference.PREFERENCE_COUNTER_PRE_DECIMALS, accountNumber);
    }

    @Override
    public io.reactivex.Completable setContractNumber(String contractNumber, Long contractId) {
        // getCustomerId reads this per-contract key back.
        return saveForContract(contractNumber, SharedPreference.PREFERENCE_COUNTER_DECIMALS, contractId);
    }

    @Override
    public io.reactivex.Single<Long> getLongValue(String contractNumber) {
        return getForContract(contractNumber, SharedPreference.PREFERENCE_COUNTER_PRE_DECIMALS).map(ResultMapper.preDecimals);
    }

    @Override
    public io.reactivex.Single<Long> getCustomerId(String contractNumber) {
        return getForContract(contractNumber, SharedPreference.PREFERENCE_COUNTER_DECIMALS).map(ResultMapper.counterDecimals);
    }

    @Override
    public io.reactivex.Completable setSecondaryNumber(String contractNumber, final Long secondaryNumber) {
        // setPrimaryNumber writes the same per-contract key, so whichever Completable is
        // subscribed last wins. getUserNumber reads it.
        return saveForContract(contractNumber, SharedPreference.PREFERENCE_COUNTER_TYPE_KEY, secondaryNumber);
    }

    @Override
    public io.reactivex.Single<Long> getUserNumber(String contractNumber) {
        return getForContract(contractNumber, SharedPreference.PREFERENCE_COUNTER_TYPE_KEY).map(ResultMapper.counterTypeKey);
    }

    @Override
    public io.reactivex.Completable setRegistered(Boolean registered) {
        // isPremium reads this key back.
        return savePreference(SharedPreference.IS_ADJUST_TRACKING_ENABLED, registered);
    }

    @Override
    public io.reactivex.Single<Boolean> isRegistered() {
        // Reads the key that setHintShown writes.
        return getPreferenceSingle(SharedPreference.IS_CRASHLYTICS_TRACKING_ENABLED)
                .map(ResponseMapper.optionalBooleanConfirmed);
    }

    @Override
    public io.reactivex.Completable setNotificationsEnabled(String contractNumber, boolean enabled) {
        // isFeatureEnabled reads this per-contract key back.
        return saveForContract(contractNumber, SharedPreference.SANITYCHECK_NOTIFICATION_ENABLED, enabled);
    }

    @Override
    public io.reactivex.Single<Boolean> isFeatureEnabled(String contractNumber) {
        return getForContract(contractNumber, SharedPreference.SANITYCHECK_NOTIFICATION_ENABLED)
                .map(ResponseMapper.optionalBooleanSubscribed);
    }

    @Override
    public io.reactivex.Single<Optional<Boolean>> getOptionalNotificationsEnabled() {
        // Reads the key that setAnalytics writes, without mapping, so an unset key stays an empty
        // Optional.
        return getPreferenceSingle(SharedPreference.CAMPAIGN_CUSTOMER_SURVEY_DISMISSED);
    }

    @Override
    public io.reactivex.Single<Boolean> isSubscribed() {
        // Reads the key that setCookiesAccepted writes.
        return getPreferenceSingle(SharedPreference.PERMISSION_PROFLIING_ACTIVE)
                .map(ResultMapper.permissionProfilingFlag);
    }

    @Override
    public io.reactivex.Completable setSubscription(String contractNumber, boolean subscribed) {
        // isOptedOut reads this per-contract key back.
        return saveForContract(contractNumber, SharedPreference.UNPLAUSIBLE_METER_READING_WAS_REMOVED_IN_API, subscribed);
    }

    @Override
    public io.reactivex.Single<Optional<Boolean>> getOptionalSubscription() {
        // Reads the key that setTestMode writes.
        return getPreferenceSingle(SharedPreference.ADD_FIRST_METER_READING_BUTTON_DISABLED);
    }

    @Override
    public io.reactivex.Single<Boolean> isOptedOut(String contractNumber) {
        return getForContract(contractNumber, SharedPreference.UNPLAUSIBLE_METER_READING_WAS_REMOVED_IN_API)
                .map(ResponseMapper.optionalBooleanLocked);
    }

    @Override
    public io.reactivex.Completable setTestMode(final boolean testMode) {
        return savePreference(SharedPreference.ADD_FIRST_METER_READING_BUTTON_DISABLED, testMode);
    }

    @Override
    public io.reactivex.Completable setMarketingOptIn(String contractNumber, boolean on) {
        // hasFeatureB reads this per-contract key back.
        return saveForContract(contractNumber, SharedPreference.SANITYCHECK_SYNC_PLAUSIBLE_STATE_CHANGED_HANDLED,
                on);
    }

    @Override
    public io.reactivex.Single<Optional<Boolean>> getOptionalFeatureB() {
        // Reads the key that setFirstLaunch writes. isLoggedIn checks whether the same key is
        // defined.
        return getPreferenceSingle(SharedPreference.SHOW_TUTORIAL_MULTI_CONTRACTS);
    }

    @Override
    public io.reactivex.Completable setCommunicationOptIn(String contractNumber, boolean on) {
        // isFlagSet reads this per-contract key back.
        return saveForContract(contractNumber, SharedPreference.SHOULD_START_LATE_TRANSMISSION_DIALOG, on);
    }

    @Override
    public io.reactivex.Completable setOcrPermission(String contractNumber, OcrPermissionState state) {
        // Worked cases: UNSPECIFIED gives asked=false and enabled=false. SPECIFIED_ALLOW gives
        // asked=true and enabled=true. Any other state gives asked=true and enabled=false.
        Boolean asked = state != OcrPermissionState.UNSPECIFIED;
        io.reactivex.Completable saveAsked = saveForContract(contractNumber, SharedPreference.PREFERENCE_ASKED_FOR_OCR, asked);
        Boolean enabled = state == OcrPermissionState.SPECIFIED_ALLOW;
        // andThen subscribes the enabled write only after the asked write completes, so the keys
        // are written in that order. If the first write errors, the second is never subscribed.
        return saveAsked.andThen(saveForContract(contractNumber, SharedPreference.PREFERENCE_ENABLE_OCR, enabled));
    }

    /**
     * Rebuilds the state from the two keys that setOcrPermission writes, combined by
     * InvoicingCombiner.OCR_PERMISSION_COMBINER.
     */
    @Override
    public io.reactivex.Single<OcrPermissionState> getOcrPermissionState(String contractNumber) {
        // zip subscribes to both reads. Each read takes the lock and switches contracts on its
        // own, so the two keys are not read under a single lock hold.
        return io.reactivex.Single.zip(getForContract(contractNumber, SharedPreference.PREFERENCE_ASKED_FOR_OCR).map(ResponseMapper.optionalBooleanAsked),
                getForContract(contractNumber, SharedPreference.PREFERENCE_ENABLE_OCR).map(ResultMapper.ocrEnabledFlag),
                InvoicingCombiner.OCR_PERMISSION_COMBINER);
    }

    @Override
    public io.reactivex.Completable setTrackingEnabled(Boolean value) {
        // isFirebaseTrackingEnabled reads this key back.
        return savePreference(SharedPreference.IS_FIREBASE_ANALYTICS_TRACKING_ENABLED, value);
    }

    @Override
    public io.reactivex.Single<Boolean> isFirebaseTrackingEnabled() {
        return getPreferenceSingle(SharedPreference.IS_FIREBASE_ANALYTICS_TRACKING_ENABLED)
                .map(ResponseMapper.optionalBooleanTracking);
    }

    @Override
    public io.reactivex.Completable setDebugMode(Boolean value) {
        // isNewsletterEnabled reads this key back.
        return savePreference(SharedPreference.IS_QUATATO_TRACKING_ENABLED, value);
    }

    @Override
    public io.reactivex.Single<Optional<Boolean>> getOptionalFlagB() {
        return getPreferenceSingle(SharedPreference.CAMPAIGN_SUSTAINABILITY_DISMISSED);
    }

    @Override
    public io.reactivex.Completable setFlagForUser(String contractNumber, Boolean flagState) {
        return saveForContract(contractNumber, SharedPreference.PREFERENCE_COUNTER_TYPE_DEFINED, flagState);
    }

    @Override
    public io.reactivex.Completable setAnalytics(boolean flagState) {
        // getOptionalNotificationsEnabled reads this key back.
        return savePreference(SharedPreference.CAMPAIGN_CUSTOMER_SURVEY_DISMISSED, flagState);
    }

    @Override
    public io.reactivex.Single<Boolean> hasFeatureA(String contractNumber) {
        // Reads the per-contract key that setNotified writes.
        return getForContract(contractNumber, SharedPreference.IS_FRIEND_PENDING_FORECAST_FIX)
                .map(ResultMapper.friendPendingFlag);
    }

    @Override
    public io.reactivex.Completable setNotified(String contractNumber, boolean isNotified) {
        return saveForContract(contractNumber, SharedPreference.IS_FRIEND_PENDING_FORECAST_FIX, isNotified);
    }

    @Override
    public io.reactivex.Single<Optional<Boolean>> getOptionalFeature(String contractNumber) {
        // Reads the per-contract key that setReminderEnabled writes, left as an Optional.
        return getForContract(contractNumber, SharedPreference.PREFERENCE_SHOW_INVOICE);
    }

    @Override
    public io.reactivex.Completable setReminderEnabled(String contractNumber, boolean showInvoice) {
        return saveForContract(contractNumber, SharedPreference.PREFERENCE_SHOW_INVOICE, showInvoice);
    }

    @Override
    public io.reactivex.Completable setPushEnabled(String contractNumber, boolean failed) {
        // getOptionalBoolean reads this per-contract key back.
        return saveForContract(contractNumber, SharedPreference.INVOICE_LOADING_FAILED, failed);
    }

    @Override
    public io.reactivex.Single<Boolean> hasFeatureB(String contractNumber) {
        // Reads the per-contract key that setMarketingOptIn writes.
        return getForContract(contractNumber, SharedPreference.SANITYCHECK_SYNC_PLAUSIBLE_STATE_CHANGED_HANDLED)
                .map(ResultMapper.handledFlag);
    }

    @Override
    public io.reactivex.Completable setFeatureEnabled(Boolean value) {
        // isTrackingPermitted reads this key back.
        return savePreference(SharedPreference.WAS_IN_APP_REWORK_WELCOME_SCREEN_SHOWN, value);
    }

    @Override
    public io.reactivex.Completable setAddress(String contractNumber, String address) {
        // getPhoneNumber reads this per-contract key back.
        return saveForContract(contractNumber, SharedPreference.PENDING_CONTRACT_FIX_REQUESTER_EMAIL, address);
    }

    @Override
    public io.reactivex.Single<Boolean> isNewsletterEnabled() {
        // Reads the key that setDebugMode writes.
        return getPreferenceSingle(SharedPreference.IS_QUATATO_TRACKING_ENABLED).map(ResultMapper.quatatoFlag);
    }

    @Override
    public io.reactivex.Completable removeAddress(String value) {
        // Stores the given value under HELPSHIFT_ID, with no contract switch. observeCustomerToken
        // reads it back.
        return savePreference(SharedPreference.HELPSHIFT_ID, value);
    }

    @Override
    public io.reactivex.Single<Optional<String>> getOptionalAddress(final String contractNumber) {
        // Reads the per-contract key that setLocale writes.
        return getForContract(contractNumber, SharedPreference.PENDING_FORECAST_FIX_REQUESTER_EMAIL);
    }

    @Override
    public io.reactivex.Single<Optional<String>> getOptionalSecondaryEmail(String contractNumber) {
        return getForContract(contractNumber, SharedPreference.PREFERENCE_REMINDER_FREQUENCY);
    }

    @Override
    public io.reactivex.Single<Optional<String>> getOptionalCustomerId(String contractNumber) {
        // Reads the per-contract key that setPassword writes and deleteEmail removes.
        return getForContract(contractNumber, SharedPreference.PREFERENCE_REMINDER_TIME_DESCRIPTION);
    }

    @Override
    public io.reactivex.Single<Optional<String>> getOptionalLegacyContract(String contractNumber) {
        return getForContract(contractNumber, SharedPreference.PREFERENCE_REMINDER_TIME);
    }

    @Override
    public io.reactivex.Single<Optional<String>> getOptionalLanguage(String contractNumber) {
        // setFullAddress writes this key through savePreference, with no contract switch.
        // removeFlag removes it per contract.
        return getForContract(contractNumber, StringPreference.INSTALLMENT_CHECK_SUCCESS_DIALOG_MONTHLY_INSTALLMENT);
    }

    @Override
    public io.reactivex.Completable removeCustomer(String value) {
        // Stores the value under this key as a user-wide setting, not per contract.
        return savePreference(SharedPreference.PERMISSION_PROFLIING_NEXT_TEASER_DATE, value);
    }

    @Override
    public io.reactivex.Completable setUserId(long value) {
        // observeUserId reads this key back.
        return savePreference(LongPreference.ACCEPTED_TRACKING_SETTINGS_VERSION, value);
    }

    @Override
    public io.reactivex.Completable setFeature(String contractNumber, boolean isEnabled) {
        // isVerified reads this per-contract key back.
        return saveForContract(contractNumber, SharedPreference.OFFLINE_METER_READING_WAS_UPLOADED, isEnabled);
    }

    /**
     * isRemembered reads this per-contract key back.
     */
    @Override
    public io.reactivex.Completable setDisplayName(String contractNumber, Boolean displayName) {
        return saveForContract(contractNumber, SharedPreference.PREFERENCE_COUNTER_DECIMALS_DEFINED, displayName);
    }

    @Override
    public io.reactivex.Single<Boolean> isRemembered(String contractNumber) {
        return getForContract(contractNumber, SharedPreference.PREFERENCE_COUNTER_DECIMALS_DEFINED)
                .map(ResponseMapper.optionalBooleanDefined);
    }

    @Override
    public io.reactivex.Single<Boolean> isDarkMode() {
        // Reads the key that clearCache sets to TRUE.
        return getPreferenceSingle(SharedPreference.NEW_CDCI_INFO_SHOWN).map(ResultMapper.cdciInfoFlag);
    }

    @Override
    public io.reactivex.Completable setHintShown(Boolean _hintShown) {

        // isRegistered reads this key back.
        return savePreference(SharedPreference.IS_CRASHLYTICS_TRACKING_ENABLED, _hintShown);
    }

    @Override
    public io.reactivex.Completable setFirstLaunch(boolean isFirstLaunch) {
        // getOptionalFeatureB reads this key. isLoggedIn reports whether it is defined.
        return savePreference(SharedPreference.SHOW_TUTORIAL_MULTI_CONTRACTS, isFirstLaunch);
    }

    @Override
    public io.reactivex.Completable setFullAddress(final String streetName, final String buildingNumber, final String postCode) {
        // The three writes are built here but run only on subscription, in this order. If one
        // fails, andThen skips the later ones. getOptionalLanguage, getOptionalPostCode and
        // getOptionalPhone read these keys per contract.
        io.reactivex.Completable first = savePreference(StringPreference.INSTALLMENT_CHECK_SUCCESS_DIALOG_MONTHLY_INSTALLMENT, streetName);
        io.reactivex.Completable second = savePreference(StringPreference.INSTALLMENT_CHECK_SUCCESS_DIALOG_MODE_OF_PAYMENT, buildingNumber);
        io.reactivex.Completable last = savePreference(StringPreference.INSTALLMENT_CHECK_SUCCESS_DIALOG_VALID_FROM, postCode);
        return first.andThen(second).andThen(last);
    }

    @Override
    public io.reactivex.Single<Boolean> isFlagSet(String contractNumber) {
        // Reads the per-contract key that setCommunicationOptIn writes.
        return getForContract(contractNumber, SharedPreference.SHOULD_START_LATE_TRANSMISSION_DIALOG)
                .map(ResponseMapper.optionalBooleanDefaultFalse);
    }

    @Override
    public io.reactivex.Observable<Instant> getAppStartTime() {
        // Emits at most one Instant and then completes. setLastSync writes the millis under this
        // key.
        return getPreferenceSingle(SharedPreference.MIGRATION_INFO_SCREEN_TIMESTAMP)
                .flatMapMaybe(ResponseMapper.optionalContractInfo).toObservable();
    }

    @Override
    public io.reactivex.Completable setLastSync(Instant instant) {
        // instant must not be null. toEpochMilli runs when the method is called, so null throws
        // NullPointerException before any Completable exists. setLastLogin instead guards against
        // null.
        return savePreference(SharedPreference.MIGRATION_INFO_SCREEN_TIMESTAMP, instant.toEpochMilli());
    }

    @Override
    public io.reactivex.Single<Boolean> isCompleted(String contractNumber) {
        // Reads the per-contract key that setWelcomePending writes.
        return getForContract(contractNumber, SharedPreference.PREFERENCE_SHOW_WELCOME_SCREEN)
                .map(ResultMapper.welcomeShownFlag);
    }

    @Override
    public io.reactivex.Observable<Boolean> observeWelcomeCompleted() {
        // Emits at most one value and then completes, so later writes are not observed.
        return getPreferenceSingle(SharedPreference.HAS_CONFIGURED_TRACKING_SERVICES)
                .flatMapMaybe(ResponseMapper.optionalBooleanVisible).toObservable();
    }

    @Override
    public io.reactivex.Observable<LocalDate> observeBirthDate(String contractNumber) {
        // The raw Single holds the per-contract Optional that setLegacyValue writes. DateParser is
        // built with this repository and 0, while getCreationTime uses 1.
        io.reactivex.Single storedValue = getForContract(contractNumber, SharedPreference.PREFERENCE_REMINDER_TIME);
        // Parses the stored value into a date
        DateParser parser = new DateParser(this, 0);
        // Builds the same operator that Single.flatMapMaybe uses. The resulting Observable emits
        // at most one date and then completes.
        return new SingleFlatMapMaybe<>(storedValue, parser).toObservable();
    }

    @Override
    public io.reactivex.Single<Optional<String>> getPhoneNumber(String contractNumber) {
        // Reads the per-contract key that setAddress writes.
        return getForContract(contractNumber, SharedPreference.PENDING_CONTRACT_FIX_REQUESTER_EMAIL);
    }

    @Override
    public io.reactivex.Observable<String> observeCustomerToken() {
        // Reads the value that removeAddress stores. It emits at most one string and then
        // completes.
        return getPreferenceSingle(SharedPreference.HELPSHIFT_ID)
                .flatMapMaybe(ResponseMapper.optionalStringPresent).toObservable();
    }

    @Override
    public io.reactivex.Completable setCookiesAccepted(Boolean accepted) {
        // isSubscribed reads this key back.
        return savePreference(SharedPreference.PERMISSION_PROFLIING_ACTIVE, accepted);
    }

    @Override
    public io.reactivex.Observable<LocalDateTime> getCreationTime(String contractNumber) {
        // setExpiry stores epoch millis under this per-contract key.
        // getLastDemoModePresentationDateTime parses the same key with the same DateParser mode,
        // 1.
        io.reactivex.Single storedValue = getForContract(contractNumber, SharedPreference.LAST_DEMO_MODE_DIALOG_PRESENTATION_DATE_TIME);
        // Parses the stored value into a date-time
        DateParser parser = new DateParser(this, 1);
        return new SingleFlatMapMaybe<>(storedValue, parser).toObservable();
    }

    @Override
    public io.reactivex.Single<Optional<Boolean>> getOptionalBoolean(String contractNumber) {
        // Reads the per-contract key that setPushEnabled writes.
        return getForContract(contractNumber, SharedPreference.INVOICE_LOADING_FAILED);
    }

    @Override
    public io.reactivex.Single<Optional<Boolean>> getOptionalPushOptIn() {
        return getPreferenceSingle(SharedPreference.CAMPAIGN_CROSS_SELLING_DISMISSED);
    }

    @Override
    public io.reactivex.Single<Boolean> isLegacyUser() {
        // clearAll removes this key.
        return getPreferenceSingle(SharedPreference.PREFERENCE_EXPAND_CONTRACT_SWITCH)
                .map(ResponseMapper.optionalBooleanExpanded);
    }

    @Override
    public io.reactivex.Completable clearAll() {
        // Removes the key that isLegacyUser reads, instead of clearing every setting.
        return removePreference(SharedPreference.PREFERENCE_EXPAND_CONTRACT_SWITCH);
    }

    @Override
    public io.reactivex.Completable clearSession() {
        // Runs DataClearer with this repository and 0 on each subscription. resetUserSettings
        // passes 1 instead.
        DataClearer action = new DataClearer(this, 0);
        return io.reactivex.Completable.fromRunnable(action);
    }

    @Override
    public io.reactivex.Completable setPremium(boolean hasTriedApp) {
        // isAdmin reads this key back.
        return savePreference(SharedPreference.HAS_FRIEND_STARTED_FORECAST_ERROR_SUPPORT_REQUEST, hasTriedApp);
    }

    @Override
    public io.reactivex.Single<Boolean> isAdmin() {
        return getPreferenceSingle(SharedPreference.HAS_FRIEND_STARTED_FORECAST_ERROR_SUPPORT_REQUEST)
                .map(ResultMapper.supportRequestFlag);
    }

    @Override
    public io.reactivex.Single<Optional<Boolean>> getOptionalAdmin() {
        return getPreferenceSingle(SharedPreference.CAMPAIGN_KWK_DISMISSED);
    }

    @Override
    public io.reactivex.Single<Boolean> isTrackingPermitted() {
        // Reads the key that setFeatureEnabled writes.
        return getPreferenceSingle(SharedPreference.WAS_IN_APP_REWORK_WELCOME_SCREEN_SHOWN)
                .map(ResponseMapper.optionalBooleanEnabled);
    }

    @Override
    public io.reactivex.Single<Optional<String>> getOptionalPostCode(String contractNumber) {
        // Reads per contract the key that setFullAddress writes as its second value.
        return getForContract(contractNumber, StringPreference.INSTALLMENT_CHECK_SUCCESS_DIALOG_MODE_OF_PAYMENT);
    }

    @Override
    public io.reactivex.Completable setPassword(String contractNumber, String password) {
        // Stored per contract. getOptionalCustomerId reads it and deleteEmail removes it.
        return saveForContract(contractNumber, SharedPreference.PREFERENCE_REMINDER_TIME_DESCRIPTION, password);
    }

    @Override
    public io.reactivex.Single<Optional<String>> getOptionalPhone(String contractNumber) {
        // Reads per contract the key that setFullAddress writes as its last value.
        return getForContract(contractNumber, StringPreference.INSTALLMENT_CHECK_SUCCESS_DIALOG_VALID_FROM);
    }

    @Override
    public io.reactivex.Completable setRememberMe(boolean remember) {
        // isHintRead reads this key back, defaulting through optionalBooleanDefaultFalse.
        return savePreference(SharedPreference.PREFERENCE_INITIAL_LOGIN_PERFORMED, remember);
    }

    @Override
    public io.reactivex.Completable setExpiry(String contractNumber, LocalDateTime dateTime) {
        // dateTimeHelper.toEpochMillis runs when this method is called, not on subscription.
        // getCreationTime and getLastDemoModePresentationDateTime read the millis back.
        return saveForContract(contractNumber, SharedPreference.LAST_DEMO_MODE_DIALOG_PRESENTATION_DATE_TIME,
                dateTimeHelper.toEpochMillis(dateTime));
    }

    @Override
    public io.reactivex.Single<Optional<Boolean>> getOptionalNewsletterOptIn() {
        // Reads the key that setDarkMode writes.
        return getPreferenceSingle(SharedPreference.HAS_PAPER_BASED_COMMUNICATION);
    }

    @Override
    public io.reactivex.Completable setDarkMode(boolean paperBased) {
        return savePreference(SharedPreference.HAS_PAPER_BASED_COMMUNICATION, paperBased);
    }

    @Override
    public io.reactivex.Completable setLocale(String contractNumber, String locale) {
        // getOptionalAddress reads this per-contract key back.
        return saveForContract(contractNumber, SharedPreference.PENDING_FORECAST_FIX_REQUESTER_EMAIL, locale);
    }

    @Override
    public io.reactivex.Single<Set<String>> getTrackedMeters(String contractNumber) {
        // Reads the per-contract set that setTrackedMeters writes.
        // ResponseMapper.optionalStringSet unwraps the Optional.
        return getForContract(contractNumber, SharedPreference.FORECAST_PROBLEMATIC_READING_DATES)
                .map(ResponseMapper.optionalStringSet);
    }

    @Override
    public io.reactivex.Completable clearCache() {
        // Writes TRUE on every call. isDarkMode reads this key.
        return savePreference(SharedPreference.NEW_CDCI_INFO_SHOWN, Boolean.TRUE);
    }

    @Override
    public io.reactivex.Observable<Long> observeUserId() {
        // Reads the value that setUserId writes. It emits at most one Long and then completes.
        return getPreferenceSingle(LongPreference.ACCEPTED_TRACKING_SETTINGS_VERSION)
                .flatMapMaybe(ResultMapper.versionLong).toObservable();
    }

    @Override
    public io.reactivex.Completable setTrackedMeters(String contractNumber, Set<String> trackedMeters) {
        // getTrackedMeters reads this per-contract key back.
        return saveForContract(contractNumber, SharedPreference.FORECAST_PROBLEMATIC_READING_DATES, trackedMeters);
    }

    @Override
    public io.reactivex.Completable setDayOffset(String contractNumber, Long daySelection) {
        // getCustomerNumber reads this per-contract key back.
        return saveForContract(contractNumber, SharedPreference.PREFERENCE_REMINDER_DAYSELECTION, daySelection);
    }

    @Override
    public io.reactivex.Single<Long> getCustomerNumber(String contractNumber) {
        return getForContract(contractNumber, SharedPreference.PREFERENCE_REMINDER_DAYSELECTION)
                .map(ResponseMapper.optionalDaySelection);
    }

    /**
     * getOptionalLegacyContract and observeBirthDate read this per-contract key, and
     * removeSessionKey removes it.
     */
    @Override
    public io.reactivex.Completable setLegacyValue(String contractNumber, String contract) {
        return saveForContract(contractNumber, SharedPreference.PREFERENCE_REMINDER_TIME, contract);
    }

    @Override
    public io.reactivex.Completable removeSessionKey(String contractNumber) {
        // Removes the key only under the named contract. The previous active contract is restored
        // afterwards.
        return removeForContract(contractNumber, SharedPreference.PREFERENCE_REMINDER_TIME);
    }

    /**
     * getOptionalSecondaryEmail reads this per-contract key, and clearSetting removes
     * it.
     */
    @Override
    public io.reactivex.Completable setCity(String contractNumber, final String city) {
        return saveForContract(contractNumber, SharedPreference.PREFERENCE_REMINDER_FREQUENCY, city);
    }

    @Override
    public io.reactivex.Completable clearSetting(String contractNumber) {
        return removeForContract(contractNumber, SharedPreference.PREFERENCE_REMINDER_FREQUENCY);
    }

    @Override
    public io.reactivex.Completable removeFlag(String contractNumber) {
        //Deleting Fields
        io.reactivex.Completable first = removeForContract(contractNumber, StringPreference.INSTALLMENT_CHECK_SUCCESS_DIALOG_MONTHLY_INSTALLMENT);
        // These are the three keys that setFullAddress writes. The removals run in order on
        // subscription, and a failure skips the rest.
        io.reactivex.Completable second = removeForContract(contractNumber, StringPreference.INSTALLMENT_CHECK_SUCCESS_DIALOG_MODE_OF_PAYMENT);
        io.reactivex.Completable last = removeForContract(contractNumber, StringPreference.INSTALLMENT_CHECK_SUCCESS_DIALOG_VALID_FROM);
        return first.andThen(second).andThen(last);
    }

    @Override
    public io.reactivex.Completable deleteEmail(String contractNumber) {
        // Removes the per-contract key that setPassword writes.
        return removeForContract(contractNumber, SharedPreference.PREFERENCE_REMINDER_TIME_DESCRIPTION);
    }

    @Override
    public io.reactivex.Single<Boolean> isVerified(String contractNumber) {
        // Reads the per-contract key that setFeature writes.
        return getForContract(contractNumber, SharedPreference.OFFLINE_METER_READING_WAS_UPLOADED)
                .map(ResultMapper.uploadedFlag);
    }

    @Override
    public io.reactivex.Single<Boolean> isLoggedIn() {
        // Reports whether the store has this key defined, not the boolean that setFirstLaunch
        // stored there.
        IsDefinedSingle isDefined = new IsDefinedSingle(SharedPreference.SHOW_TUTORIAL_MULTI_CONTRACTS);
        return new SingleCreate<>(isDefined);
    }

    @Override
    public io.reactivex.Single<Boolean> isPremium() {
        // Reads the key that setRegistered writes.
        return getPreferenceSingle(SharedPreference.IS_ADJUST_TRACKING_ENABLED)
                .map(ResultMapper.adjustTrackingFlag);
    }

    @Override
    public io.reactivex.Single<Boolean> isHintRead() {
        // Reads the key that setRememberMe writes.
        return getPreferenceSingle(SharedPreference.PREFERENCE_INITIAL_LOGIN_PERFORMED)
                .map(ResponseMapper.optionalBooleanDefaultFalse);
    }

    @Override
    public void setContractsAddedShown(boolean shown) {
        // Unlike the rest of the class, this subscribes on the calling thread and blocks until the
        // write completes. blockingAwait rethrows any error from the write.
        savePreference(BooleanPreference.CONTRACTS_ADDED_SHOWN, shown).blockingAwait();
    }

    /**
     * Stored under the same per-contract key as setSecondaryNumber; getUserNumber reads it back.
     */
    @Override
    public io.reactivex.Completable setPrimaryNumber(String contractNumber, Long number) {
        return saveForContract(contractNumber, SharedPreference.PREFERENCE_COUNTER_TYPE_KEY, number);
    }

    @Override
    public io.reactivex.Single<Boolean> isContractSeen(String contractNumber) {
        // setContractSeen writes this per-contract key.
        return getForContract(contractNumber, BooleanPreference.CONTRACT_SEEN_CONTRACT)
                .map(ResponseMapper.optionalBooleanDefaultFalse);
    }

    @Override
    public io.reactivex.Completable setContractSeen(String contractNumber, boolean seen) {
        return saveForContract(contractNumber, BooleanPreference.CONTRACT_SEEN_CONTRACT, seen);
    }

    @Override
    public io.reactivex.Completable setWelcomePending(String contractNumber, boolean pending) {
        // isCompleted reads this per-contract key back.
        return saveForContract(contractNumber, SharedPreference.PREFERENCE_SHOW_WELCOME_SCREEN, pending);
    }

    @Override
    public io.reactivex.Single<Boolean> getActivationFlag(String contractNumber) {
        // setActivationFlag writes this per-contract key.
        return getForContract(contractNumber, BooleanPreference.CONTRACT_ACTIVATION_CONTRACT)
                .map(ResponseMapper.optionalBooleanDefaultFalse);
    }

    @Override
    public io.reactivex.Completable setActivationFlag(String contractNumber, boolean value) {
        return saveForContract(contractNumber, BooleanPreference.CONTRACT_ACTIVATION_CONTRACT, value);
    }

    @Override
    public io.reactivex.Single<Boolean> wasActivationRequested(String contractNumber) {
        return getForContract(contractNumber, BooleanPreference.CONTRACT_ACTIVATION_REQUESTED_CONTRACT)
                .map(ResponseMapper.optionalBooleanDefaultFalse);
    }

    /**
     * The same stored value getCreationTime reads, as a Maybe that completes empty when none is
     * stored.
     */
    @Override
    public io.reactivex.Maybe<LocalDateTime> getLastDemoModePresentationDateTime(String contractNumber) {
        io.reactivex.Single storedValue = getForContract(contractNumber, SharedPreference.LAST_DEMO_MODE_DIALOG_PRESENTATION_DATE_TIME);
        return new SingleFlatMapMaybe<>(storedValue, new DateParser(this, 1));
    }

    /**
     * Each subscription of the returned Completable removes the key under contractNumber and then
     * restores the active contract.
     */
    public final <T> io.reactivex.Completable removeForContract(final String contractNumber, final SettingsItem<T> preference) {
        return new CompletableCreate(new RemoveContractPreferenceCompletable<>(contractNumber, preference));
    }

    /**
     * Reads one key as seen under contractNumber. It does this by making that contract active in
     * the shared store for the length of the read, then restoring the previous one.
     */
    public class GetContractPreferenceSingle<T> implements io.reactivex.SingleOnSubscribe<Optional<T>> {
        public final String contractNumber;
        public final SettingsItem<T> preference;

        public GetContractPreferenceSingle(String contractNumber, SettingsItem<T> preference) {
            this.contractNumber = contractNumber;
            this.preference = preference;
        }

        @Override
        public void subscribe(io.reactivex.SingleEmitter<Optional<T>> emitter) {
            synchronized (preferences) {
                String preSelectedContract = preferences.getActiveContractNumber();
                // Example: active "A", requested "B" gives true, so B is set, the key is read, and
                // A is restored. Active "B" gives false, and no switch happens. Active null gives
                // true, and null is set back afterwards.
                boolean didActivateContract = preSelectedContract == null || !preSelectedContract.equals(contractNumber);

                // Switch to the expected contract
                if (didActivateContract) {
                    preferences.setActiveContractNumber(contractNumber);
                }
                // The local variable shadows the field of the same name, which is why the key is
                // taken from this.preference.
                T preference = preferences.getPreference(this.preference);
                if (didActivateContract) {
                    // Restores the earlier selection, null included, so other users of the store
                    // see no lasting change of contract.
                    preferences.setActiveContractNumber(preSelectedContract);
                }
                // onSuccess is called inside the lock, so downstream map functions run
                // synchronously while the lock is held. A missing value becomes an empty Optional.
                emitter.onSuccess(Optional.ofNullable(preference));
            }
        }
    }

    /**
     * Writes a user-wide key with no contract switch. The value is fixed when the object is built.
     */
    public class SavePreferenceCompletable<T> implements io.reactivex.CompletableOnSubscribe {
        public final SettingsItem<T> preference;
        public final T value;

        public SavePreferenceCompletable(SettingsItem<T> preference, T value) {
            this.preference = preference;
            this.value = value;
        }

        @Override
        public void subscribe(io.reactivex.CompletableEmitter emitter) {
            synchronized (preferences) {
                preferences.savePreference(preference, value);
                // Completion is signalled inside the lock, so a following andThen step starts
                // while the lock is still held.
                emitter.onComplete();
            }
        }
    }

    /**
     * Removes a user-wide key with no contract switch.
     */
    public class RemovePreferenceCompletable<T> implements io.reactivex.CompletableOnSubscribe {
        public final SettingsItem<T> preference;

        public RemovePreferenceCompletable(SettingsItem<T> preference) {
            this.preference = preference;
        }

        @Override
        public void subscribe(io.reactivex.CompletableEmitter emitter) {
            synchronized (preferences) {
                preferences.removePreference(preference);
                emitter.onComplete();
            }
        }
    }

    /**
     * Answers whether the key is defined in the store, under the shared lock. isLoggedIn uses it.
     */
    public class IsDefinedSingle implements io.reactivex.SingleOnSubscribe<Boolean> {
        public final SettingsItem<?> preference;

        public IsDefinedSingle(SettingsItem<?> preference) {
            this.preference = preference;
        }

        @Override
        public void subscribe(io.reactivex.SingleEmitter<Boolean> emitter) {
            Boolean preference;
            synchronized (preferences) {
                preference = preferences.isDefined(this.preference);
                emitter.onSuccess(preference);
            }
        }
    }

    /**
     * Reads a user-wide key with no contract switch and wraps a missing value as an empty
     * Optional.
     */
    public class GetPreferenceSingle<T> implements io.reactivex.SingleOnSubscribe<Optional<T>> {
        public final SettingsItem<T> preference;

        public GetPreferenceSingle(SettingsItem<T> preference) {
            this.preference = preference;
        }

        @Override
        public void subscribe(io.reactivex.SingleEmitter<Optional<T>> emitter) {
            T preference;
            synchronized (preferences) {
                preference = preferences.getPreference(this.preference);
                emitter.onSuccess(Optional.ofNullable(preference));
            }
        }
    }

    /**
     * Same contract-switching pattern as GetContractPreferenceSingle, applied to a write.
     */
    public class SaveContractPreferenceCompletable<T> implements io.reactivex.CompletableOnSubscribe {
        public final String contractNumber;
        public final SettingsItem<T> preference;
        public final T value;

        public SaveContractPreferenceCompletable(String contractNumber, SettingsItem<T> preference, T value) {
            this.contractNumber = contractNumber;
            this.preference = preference;
            this.value = value;
        }

        @Override
        public void subscribe(final io.reactivex.CompletableEmitter emitter) {
            synchronized (preferences) {
                String preSelectedContract = preferences.getActiveContractNumber();
                boolean didActivateContract = preSelectedContract == null || !preSelectedContract.equals(contractNumber);

                // Switch to the expected contract
                if (didActivateContract) {
                    preferences.setActiveContractNumber(contractNumber);
                }

                // Stored while contractNumber is the active contract, so the value is written
                // under that contract.
                preferences.savePreference(preference, value);

                if (didActivateContract) {
                    preferences.setActiveContractNumber(preSelectedContract);
                }
            }
            // Unlike the user-wide classes, completion is signalled after the lock is released.
            emitter.onComplete();
        }
    }

    /**
     * Same contract-switching pattern, applied to removing a key.
     */
    public class RemoveContractPreferenceCompletable<T> implements io.reactivex.CompletableOnSubscribe {
        public final String contractNumber;
        public final SettingsItem<T> preference;

        public RemoveContractPreferenceCompletable(String contractNumber, SettingsItem<T> preference) {
            this.contractNumber = contractNumber;
            this.preference = preference;
        }

        @Override
        public void subscribe(io.reactivex.CompletableEmitter emitter) {
            synchronized (preferences) {
                String preSelectedContract = preferences.getActiveContractNumber();
                boolean didActivateContract = preSelectedContract == null || !preSelectedContract.equals(contractNumber);

                // Switch to the expected contract
                if (didActivateContract) {
                    preferences.setActiveContractNumber(contractNumber);
                }

                preferences.removePreference(preference);

                if (didActivateContract) {
                    preferences.setActiveContractNumber(preSelectedContract);
                }
            }
            // Signalled outside the lock, after the previous contract has been restored.
            emitter.onComplete();
        }
    }

    /**
     * Each call builds a new Completable. Nothing is removed until it is subscribed, and every
     * subscription removes the key again.
     */
    public final <T> io.reactivex.Completable removePreference(final SettingsItem<T> preference) {
        return new CompletableCreate(new RemovePreferenceCompletable<>(preference));
    }

    /**
     * Deferred user-wide write. The value is captured now but stored on each subscription.
     */
    public final <T> io.reactivex.Completable savePreference(final SettingsItem<T> preference, T value) {
        return new CompletableCreate(new SavePreferenceCompletable<>(preference, value));
    }

    /**
     * Deferred user-wide read. Each subscription reads the store again and emits exactly one
     * Optional.
     */
    public final <T> io.reactivex.Single<Optional<T>> getPreferenceSingle(final SettingsItem<T> preference) {
        return new SingleCreate<>(new GetPreferenceSingle<>(preference));
    }

    /**
     * Deferred per-contract read. Each subscription switches to contractNumber, reads, and
     * switches back under the lock.
     */
    public final <T> io.reactivex.Single<Optional<T>> getForContract(String contractNumber, final SettingsItem<T> preference) {
        return new SingleCreate<>(new GetContractPreferenceSingle<>(contractNumber, preference));
    }

    /**
     * Deferred per-contract write. The value is captured now and stored under contractNumber on
     * each subscription.
     */
    public final <T> io.reactivex.Completable saveForContract(String contractNumber, final SettingsItem<T> preference, T value) {
        return new CompletableCreate(new SaveContractPreferenceCompletable<>(contractNumber, preference, value));
    }
}
