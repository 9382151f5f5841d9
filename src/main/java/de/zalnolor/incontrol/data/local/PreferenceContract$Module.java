/*
 * Maps each preference module to a SharedPreferences file name, optionally extended by a suffix
 * that selects one of several files. Each enum constant exists once per process, so setSuffix
 * changes the file for every caller that uses that module afterwards. For CONTRACT, the suffix is
 * expected to name the active contract.
 */
package de.zalnolor.incontrol.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import app.repository2.SettingsModule;

import logging.Logger;

public enum PreferenceContract$Module implements SettingsModule {
    USER("de.zalnolor.incontrol.user"),
    CONTRACT("de.zalnolor.incontrol.contract"),
    DEVICE("de.zalnolor.incontrol.device"),
    FRIENDS_ONBOARDING("de.zalnolor.incontrol.friends_onboarding"),
    SALES("de.zalnolor.incontrol.sales"),
    CUSTOMER_REGISTRATION("de.zalnolor.incontrol.customer_registration"),
    ;

    /**
     * Null or empty means the base file. It is held per constant and shared by all callers.
     */
    private String suffix;
    private String fileName;

    PreferenceContract$Module(final String fileName) {
        this.fileName = fileName;
    }

    /**
     * A CONTRACT access without a suffix is only logged, and the unsuffixed file is still
     * returned. With suffix "42", CONTRACT opens "de.zalnolor.incontrol.contract.42".
     */
    public SharedPreferences getPreferences(Context context) {
        if (this == CONTRACT) {
            if (suffix == null || suffix.isEmpty()) {
                Logger.log(new IllegalStateException("Accessing contract preference while no active contract is set"));
            }
        }
        // The suffix is appended for any module that has one, not only CONTRACT.
        return context.getSharedPreferences(fileName + ((suffix != null && !suffix.isEmpty()) ? "." + suffix : ""), Context.MODE_PRIVATE);
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * Passing null or an empty string switches the module back to its base file.
     */
    public void setSuffix(final String suffix) {
        this.suffix = suffix;
    }
}
