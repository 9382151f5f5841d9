/*
 * Implements SharedPreference on Android SharedPreferences, with the files split into
 * PreferenceContract$Module modules and each typed item reading and writing itself through the
 * context. Construction first moves any values from the legacy single file into the module files.
 * It then restores the active contract suffix from the stored selected contract. Every save and
 * remove of the selected contract item is mirrored into the CONTRACT module's suffix.
 */
package de.zalnolor.incontrol.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import java.util.Map;

import app.repository2.SettingsItem;

@Keep
public class SharedPreferenceImpl implements SharedPreference {

    private final Context context;
    /**
     * This is the legacy file's name and also the prefix of each key inside it, so an item with
     * key k was stored as this name followed by k.
     */
    @Deprecated
    private static final String OLD_PREFERENCE_NAME = "de.zalnolor.incontrol.";

    public SharedPreferenceImpl(Context context) {
        this.context = context;
        // Migration must run first, so that a selected contract copied from the legacy file is the
        // value initPreferenceModules reads into the suffix.
        migrateOldPreferences();
        initPreferenceModules();
    }

    private void initPreferenceModules() {
        final String activeContractNumber = getPreference(PREFERENCE_SELECTED_CONTRACT);
        setActiveContractNumber(activeContractNumber);
    }

    @Override
    public void clearAllContractPreferences() {
        // commit writes synchronously, so the file is already empty when the method returns.
        PreferenceContract$Module.CONTRACT.getPreferences(context).edit().clear().commit();
    }

    @Override
    public void clearAllUserPreferences() {
        PreferenceContract$Module.USER.getPreferences(context).edit().clear().commit();
        setActiveContractNumber(null);
    }

    @Override
    public void clearAllRegistrationData() {
        PreferenceContract$Module.CUSTOMER_REGISTRATION.getPreferences(context).edit().clear().commit();
    }

    @Override
    public void clearAllSalesData() {
        PreferenceContract$Module.SALES.getPreferences(context).edit().clear().commit();
    }

    @Override
    public void clearAllFriendsOnboardingData() {
        PreferenceContract$Module.FRIENDS_ONBOARDING.getPreferences(context).edit().clear().commit();
    }

    // Copies values from the legacy single preference file into the module files, then empties it.
    private void migrateOldPreferences() {
        SharedPreferences oldPreferences = context.getSharedPreferences(OLD_PREFERENCE_NAME, android.content.Context.MODE_PRIVATE);
        // An empty legacy file skips migration entirely, so once the clear at the end has run,
        // later constructions do nothing here.
        if (!oldPreferences.getAll().isEmpty()) {
            for (StringPreference stringPreference : StringPreference.values()) {
                String oldKey = OLD_PREFERENCE_NAME + stringPreference.getKey();
                if (oldPreferences.contains(oldKey)) {
                    // The default is never used because contains was checked first; a key stored
                    // with another type would make getString throw.
                    String oldValue = oldPreferences.getString(oldKey, "");
                    savePreference(stringPreference, oldValue);
                }
            }
            for (LongPreference longPreference : LongPreference.values()) {
                String oldKey = OLD_PREFERENCE_NAME + longPreference.getKey();
                if (oldPreferences.contains(oldKey)) {
                    // Unlike the String and Boolean loops, this loop swallows a failing Long read
                    // or save, and that key is then simply not copied.
                    try {
                        Long oldValue = oldPreferences.getLong(oldKey, 0);
                        savePreference(longPreference, oldValue);
                    } catch (Throwable ignored) {
                    }
                }
            }
            for (BooleanPreference booleanPreference : BooleanPreference.values()) {
                String oldKey = OLD_PREFERENCE_NAME + booleanPreference.getKey();
                if (oldPreferences.contains(oldKey)) {
                    Boolean oldValue = oldPreferences.getBoolean(oldKey, false);
                    savePreference(booleanPreference, oldValue);
                }
            }
            // The legacy file is cleared only after all three loops finish, so a crash partway
            // through leaves its data to be migrated again.
            oldPreferences.edit().clear().commit();
        }
    }

    @Override
    public String getActiveContractNumber() {
        return PreferenceContract$Module.CONTRACT.getSuffix();
    }

    @Override
    public void setActiveContractNumber(String activeContractNumber) {
        PreferenceContract$Module.CONTRACT.setSuffix(activeContractNumber);
    }

    @Override
    public <T> T getPreference(SettingsItem<T> item) {
        return  item.get(context);
    }

    @Override
    public boolean isAllRegistrationDataCleared() {
        Map<String, ?> regData = PreferenceContract$Module.CUSTOMER_REGISTRATION.getPreferences(context).getAll();
        return regData == null || regData.isEmpty();
    }

    @Override
    public <T> boolean isDefined(SettingsItem<T> item) {
        // Only the key's presence is checked, so a stored false or 0 still counts as defined. The
        // item's module must be a PreferenceContract$Module, or the cast fails.
        return ((PreferenceContract$Module) item.getModule()).getPreferences(context).contains(item.getKey());
    }

    @Override
    public <T> void savePreference(SettingsItem<T> item, T value) {
        item.set(context, value);
        // Reference comparison works because the constants are the shared enum instances, and the
        // cast holds because this item is typed String.
        if (item == PREFERENCE_SELECTED_CONTRACT) {
            String contractNumber = (String) value;
            setActiveContractNumber(contractNumber);
        }
    }

    @Override
    public <T> void removePreference(SettingsItem<T> item) {
        ((PreferenceContract$Module) item.getModule()).getPreferences(context).edit().remove(item.getKey()).commit();
        // Resetting the suffix makes getActiveContractNumber return null once the selected
        // contract is removed.
        if (item == SharedPreference.PREFERENCE_SELECTED_CONTRACT) {
            setActiveContractNumber(null);
        }
    }
}
