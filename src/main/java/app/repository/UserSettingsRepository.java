/*
 * Declares the app's persisted user and device settings: flags, opt-ins, contact data,
 * contract-scoped markers, timestamps and sign-in state, most of them keyed by a String. Writes
 * return Completables and reads return Singles. Optional results cover settings that may hold no
 * value, and Observables cover values the caller follows over time, such as sync and start times.
 * The default methods add no logic of their own: each forwards its arguments, unchanged apart from
 * boxing, to one abstract method, so the stored value they touch is fixed by that target method,
 * not by their own names.
 */
package app.repository;

import de.zalnolor.repository_contract.OcrPermissionState;

import app.meterreading.ReadingUtils;

import java.util.Optional;

import java.util.Set;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Public and abstract are implied for bodiless interface methods, so the explicit modifiers change
 * nothing.
 */
public interface UserSettingsRepository {
    public abstract Completable deleteEmail(String key);

    /**
     * An Observable may emit many times, so subscribers should dispose of it when they stop
     * following the value; the same holds for the other Observable-returning methods.
     */
    public abstract Observable<Instant> getLastSyncTime();

    public abstract Completable setCommunicationOptIn(String today, boolean value);

    public abstract Completable setOcrPermission(String key, OcrPermissionState value);

    public abstract Single<Optional<String>> getPhoneNumber(String key);

    public abstract Observable<Instant> getAppStartTime();

    /**
     * Optional-wrapped Boolean reads like this one have three outcomes, empty, true and false, and
     * callers must handle each separately.
     */
    public abstract Single<Optional<Boolean>> getOptionalNewsletterOptIn();

    public abstract Single<Optional<String>> getOptionalCustomerId(String contractNumber);

    public abstract Single<Optional<String>> getOptionalSecondaryEmail(String key);

    public abstract Single<Optional<Boolean>> getOptionalPushOptIn();

    public abstract Single<Boolean> isLegacyUser();

    public abstract Single<Boolean> isFlagSet(String key);

    public abstract Single<Long> getCustomerId(String key);

    public abstract Completable setCookiesAccepted(Boolean value);

    public abstract Observable<LocalDate> observeBirthDate(String date);

    public abstract Single<OcrPermissionState> getOcrPermissionState(String key);

    public abstract Completable setTrackedMeters(String key, Set<String> meters);

    public abstract Completable setTrackingEnabled(Boolean value);

    public abstract Single<Optional<String>> getOptionalPhone(String key);

    public abstract Single<Boolean> isVerified(String key);

    public abstract Completable setLastLogin(Instant time);

    public abstract Completable setLocale(String key, String value);

    public abstract Completable setMarketingOptIn(String key, boolean value);

    public abstract Single<Long> getUserNumber(String key);

    public abstract Single<Optional<Boolean>> getOptionalNotificationsEnabled();

    public abstract Completable clearSetting(String key);

    public abstract Single<Boolean> isRegistered();

    public abstract Completable setRegistered(Boolean value);

    public abstract Completable setNotificationsEnabled(String key, boolean value);

    public abstract Single<Optional<String>> getOptionalLanguage(String key);

    public abstract Single<Optional<Boolean>> getOptionalFlagB();

    public abstract Single<Optional<Instant>> getOptionalLastLogin();

    /**
     * This method lacks the abstract keyword but is still abstract, so every implementation must
     * provide it despite the deprecation.
     */
    @Deprecated public Completable setLegacyValue(String key, String value);

    public abstract Completable setLastSync(Instant time);

    public abstract Completable setPrimaryNumber(String key, Long phone);

    public abstract Completable removeCustomer(String customerId);

    public abstract Completable setLastUpdate(Instant time);

    public abstract Single<Set<String>> getTrackedMeters(String key);

    public abstract Single<Boolean> hasFeatureA(String key);

    public abstract Completable resetUserSettings();

    public abstract Completable setPersonalData(ReadingUtils object);

    public abstract Observable<LocalDateTime> getCreationTime(String date);

    public abstract Single<Boolean> isFeatureEnabled(String key);

    public abstract Single<Optional<Boolean>> getOptionalFeature(String key);

    public abstract Single<Boolean> hasFeatureB(String key);

    public abstract Single<Optional<Boolean>> getOptionalFeatureB();

    public abstract Completable setFeature(String key, boolean value);

    public abstract Completable setFeatureEnabled(Boolean value);

    public abstract Completable setDebugMode(Boolean value);

    /**
     * Takes a primitive long, so a null id cannot be written through this method.
     */
    public abstract Completable setUserId(long id);

    public abstract Observable<Long> observeUserId();

    public abstract Completable setFlagForUser(String key, Boolean value);

    public abstract Observable<String> observeCustomerToken();

    public abstract Completable removeFlag(String key);

    public abstract Completable setAnalytics(boolean value);

    public abstract Single<Long> getLongValue(String key);

    public abstract Single<Optional<Boolean>> getOptionalBoolean(String key);

    public abstract Completable setFirstLaunch(boolean value);

    public abstract Completable setTestMode(boolean value);

    public abstract Single<Boolean> isLoggedIn();

    public abstract Completable removeSessionKey(String sessionKey);

    /**
     * The Optional lets an unset active contract arrive as an empty value rather than as an error.
     */
    public abstract Single<Optional<String>> getActiveContractNumber();

    public abstract Single<Boolean> isPremium();

    public abstract Completable setPremium(boolean value);

    public abstract Single<Boolean> isAdmin();

    public abstract Single<Optional<Boolean>> getOptionalAdmin();

    public abstract Completable setPassword(String username, String password);

    public abstract Single<Boolean> isTrackingPermitted();

    public abstract Single<Boolean> isSubscribed();

    public abstract Completable setSubscription(String key, boolean value);

    public abstract Completable setDisplayName(String key, Boolean value);

    public abstract Completable setHintShown(Boolean value);

    public abstract Completable clearAll();

    public abstract Single<Optional<Boolean>> getOptionalSubscription();

    public abstract Completable setExpiry(String key, LocalDateTime time);

    @Deprecated public abstract Single<Optional<String>> getOptionalLegacyContract(String key);

    public abstract Single<Long> getCustomerNumber(String key);

    public abstract Single<Boolean> isNewsletterEnabled();

    public abstract Single<Boolean> isFirebaseTrackingEnabled();

    public abstract Single<Optional<String>> getOptionalAddress(String key);

    public abstract Completable removeAddress(String key);

    public abstract Completable setAddress(String key, String value);

    public abstract Completable setCity(String key, String value);

    /** The reminder's day offset for the contract. */
    public abstract Completable setDayOffset(String contractNumber, Long dayOffset);

    public abstract Single<Optional<String>> getOptionalPostCode(String key);

    public abstract Completable setSecondaryNumber(String key, Long phone);

    public abstract Completable setAccountNumber(String key, Long number);
    /**
     * Takes a boxed Long, as setAccountNumber does, so null is a legal argument here.
     */
    public abstract Completable setContractNumber(String key, Long number);

    public abstract Completable setActiveContractNumber(String contractNumber);

    public abstract Completable setNotified(String key, boolean value);

    public abstract Single<Boolean> isOptedOut(String key);

    public abstract Completable setDarkMode(boolean value);

    public abstract Single<Boolean> isDarkMode();

    public abstract Completable setReminderEnabled(String key, boolean value);

    public abstract Completable setPushEnabled(String key, boolean value);

    /**
     * Records whether loading the contract's billing dates failed (true) so the next sync loads
     * them again; the flag setPushEnabled writes (INVOICE_LOADING_FAILED).
     */
    default Completable refreshBillingDates(String contractNumber, boolean failed) {
        // The failed flag passes through as is, so both true and false are written through
        // setPushEnabled for that contract.
        return setPushEnabled(contractNumber, failed);
    }

    public abstract Single<Boolean> isCompleted(String key);

    public abstract Observable<Boolean> observeWelcomeCompleted();

    public abstract Single<Boolean> isHintRead();

    /**
     * Takes street and city as separate Strings after the key, so their order must match the
     * declaration.
     */
    public abstract Completable setFullAddress(String key, String street, String city);

    public abstract Completable setRememberMe(boolean value);

    public abstract Single<Boolean> isRemembered(String key);

    public abstract Completable clearSession();

    public abstract Completable clearCache();
    /**
     * Keyed by contract number, like the other contract-scoped flags that follow, up to
     * setActivationFlag.
     */
    public abstract Single<Boolean> isContractSeen(String contractNumber);

    public abstract Completable setContractSeen(String contractNumber, boolean seen);

    public abstract Completable setWelcomePending(String contractNumber, boolean pending);

    public abstract Single<Boolean> getActivationFlag(String contractNumber);

    public abstract Completable setActivationFlag(String contractNumber, boolean value);

    public abstract Single<Boolean> wasActivationRequested(String contractNumber);

    /**
     * A Maybe can complete without a value, so callers need a handler for that empty case besides
     * success and error.
     */
    public abstract Maybe<LocalDateTime> getLastDemoModePresentationDateTime(String contractNumber);

    /** Marks the notice about newly added contracts as shown; writes at once. */
    public abstract void setContractsAddedShown(boolean shown);

    /** The show-welcome-screen flag of the contract, read by isCompleted. */
    default Single<Boolean> wasWelcomePending(String contractNumber) {
        // Identical to isFlagSetFor: both forward the contract number to isCompleted, so the two
        // always agree.
        return isCompleted(contractNumber);
    }

    /** Whether the multi-contract tutorial flag was ever stored, as isLoggedIn reads it. */
    default Single<Boolean> isShowTutorialMultiContractsDefined() {
        // Takes no contract number because isLoggedIn takes none, so the answer is the same for
        // every contract.
        return isLoggedIn();
    }

    default Completable setLastDemoModePresentationDateTime(String contractNumber, LocalDateTime dateTime) {
        // Writes through setExpiry, keyed by contract number. getLastDemoModePresentationDateTime
        // is a separate abstract method, so only the implementations keep the write and the read
        // on the same entry.
        return setExpiry(contractNumber, dateTime);
    }

    /** Stores the help-support account data, the value observeCustomerToken emits. */
    default Completable saveAccountData(String accountData) {
        // The account data reaches removeAddress as its key argument; this method stores nothing
        // itself.
        return removeAddress(accountData);
    }

    default Single<Optional<Boolean>> getKwkCampaignShown() {
        // Returns getOptionalAdmin's Optional as is, so callers must treat an empty Optional
        // separately from false.
        return getOptionalAdmin();
    }

    default Single<Optional<Boolean>> getCrossSellingShown() {
        // Follows the same pattern: getOptionalPushOptIn's result passes through, empty Optional
        // included.
        return getOptionalPushOptIn();
    }

    default Completable setReminderDaySelection(String contractNumber, long daySelection) {
        // The primitive long is boxed to Long for setDayOffset, so no null offset can reach it
        // through this method.
        return setDayOffset(contractNumber, daySelection);
    }

    default Single<Boolean> hasPendingForecastFix(String contractNumber) {
        // Forwards the contract number as hasFeatureA's key and returns its Boolean.
        return hasFeatureA(contractNumber);
    }

    default Single<Optional<String>> getReminderDescription(String contractNumber) {
        // The description is getOptionalCustomerId's result for the contract, so it may be an
        // empty Optional.
        return getOptionalCustomerId(contractNumber);
    }

    /** The installment-check notification texts, in the order setFullAddress stores them. */
    /** Whether the in-app welcome screen was shown (a device-wide flag). */
    default Single<Boolean> isGlobalFlagSet() {
        // Takes no contract number, unlike isFlagSetFor, and returns isTrackingPermitted's value.
        return isTrackingPermitted();
    }

    /** The contract's show-welcome-screen flag. */
    default Single<Boolean> isFlagSetFor(String contractNumber) {
        return isCompleted(contractNumber);
    }

    /** Whether the user has contracts with paper-based communication. */
    default Completable setPaperCommunication(boolean paperBased) {
        // The flag reaches setDarkMode unchanged, so true and false are both written.
        return setDarkMode(paperBased);
    }

    /**
     * The title, text and call-to-action come from three separate Optional reads per contract,
     * getOptionalLanguage, getOptionalPostCode and getOptionalPhone, so any one can be empty while
     * the others are present.
     */
    default Single<Optional<String>> getNotificationTitle(String contractNumber) {
        return getOptionalLanguage(contractNumber);
    }

    default Single<Optional<String>> getNotificationText(String contractNumber) {
        return getOptionalPostCode(contractNumber);
    }

    default Single<Optional<String>> getNotificationCta(String contractNumber) {
        return getOptionalPhone(contractNumber);
    }
}
