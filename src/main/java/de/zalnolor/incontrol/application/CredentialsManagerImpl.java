/*
 * Reads and writes login data in shared preferences through the SharedPreference wrapper. Username
 * and legacy password pass through CredentialCipher on the way in and out, while OAuth tokens and
 * the housing flag are stored as given. Cipher failures are logged and turned into null instead of
 * being thrown, so callers see null both for a missing entry and for one that cannot be decrypted.
 */
package de.zalnolor.incontrol.application;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.data.local.BooleanPreference;
import de.zalnolor.incontrol.data.local.SharedPreference;

import logging.Logger;

/**
 * Handles credentials stored in the shared preferences.
 */
@Deprecated
@Keep
public class CredentialsManagerImpl {

    /**
     * Single backing store; every method delegates to it with a key constant.
     */
    private SharedPreference preference;

    public CredentialsManagerImpl(SharedPreference preference) {
        this.preference = preference;
    }

    public String getUsername() {
        String username = preference.getPreference(SharedPreference.PREFERENCE_USERNAME);
        // A stored value that fails to decrypt also ends up as null here, because defuscate
        // swallows the exception.
        username = username == null ? null : defuscate(username);
        return username;
    }

    public String getLegacyPassword() {
        String password = preference.getPreference(SharedPreference.PREFERENCE_PASSWORD);
        password = password == null ? null : defuscate(password);
        return password;
    }

    public void saveCredentials(String username, String password) {
        preference.savePreference(SharedPreference.PREFERENCE_USERNAME, obfuscate(username));
        preference.savePreference(SharedPreference.PREFERENCE_PASSWORD, obfuscate(password));
    }

    public String getAccessToken() {
        String accessToken = preference.getPreference(SharedPreference.OAUTH_TOKEN);
        return accessToken;
    }

    public String getRefreshToken() {
        String accessToken = preference.getPreference(SharedPreference.OAUTH_REFRESH_TOKEN);
        return accessToken;
    }

    public void deleteLegacyPassword() {
        preference.removePreference(SharedPreference.PREFERENCE_PASSWORD);
    }

    /**
     * Removes six keys: username, legacy password, both tokens, the helpshift id and the housing
     * flag.
     */
    public void deleteCredentials() {
        preference.removePreference(SharedPreference.PREFERENCE_USERNAME);
        preference.removePreference(SharedPreference.PREFERENCE_PASSWORD);
        preference.removePreference(SharedPreference.OAUTH_REFRESH_TOKEN);
        preference.removePreference(SharedPreference.OAUTH_TOKEN);
        preference.removePreference(SharedPreference.HELPSHIFT_ID);
        preference.removePreference(BooleanPreference.USER_IS_HOUSING_CUSTOMER);
    }

    /**
     * Logged in means either both stored username and password entries exist, or an access token
     * exists. Nothing is decrypted or validated, so a stored token alone gives true, and so do
     * undecryptable credential entries.
     */
    public boolean isUserLoggedIn() {
        String username = preference.getPreference(SharedPreference.PREFERENCE_USERNAME);
        String password = preference.getPreference(SharedPreference.PREFERENCE_PASSWORD);
        String accessToken = preference.getPreference(SharedPreference.OAUTH_TOKEN);
        return (username != null && password != null) || (accessToken != null);
    }

    public boolean getIsHousingUser() {
        return preference.getPreference(BooleanPreference.USER_IS_HOUSING_CUSTOMER);
    }

    public void setAccessToken(String accessToken) {
        preference.savePreference(SharedPreference.OAUTH_TOKEN, accessToken);
    }

    public void setRefreshToken(String refreshToken) {
        preference.savePreference(SharedPreference.OAUTH_REFRESH_TOKEN, refreshToken);
    }

    public void setIsHousingUser(boolean userIsHousingCustomer) {
        preference.savePreference(BooleanPreference.USER_IS_HOUSING_CUSTOMER, userIsHousingCustomer);
    }

    /**
     * Turns any encryption exception into a logged error and a null result.
     */
    private String obfuscate(String value) {
        try {
            return CredentialCipher.encrypt(value);
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

    private String defuscate(String value) {
        try {
            return CredentialCipher.decrypt(value);
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

}
