/*
 * Gathers app and device details from an Android Context and the Build constants into public
 * string fields, and renders them as a semicolon-separated text block. The constructor stores the
 * context and its PackageManager, and collectDeviceInfo must run before the fields hold anything
 * but their defaults of empty strings and a null push token. toString reads the fields as they
 * stand at call time.
 */
package com.quatato.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import de.zalnolor.incontrol.R;

import java.util.Locale;

public class SystemInfo {
    public String appName = "";
    public String appVersion = "";
    public String osVersion = "";

    public String model = "";
    public String deviceType = "";
    public String manufacturer = "";
    public String locale = "";
    /**
     * Nothing here assigns pushToken; it stays null unless set from outside, and toString leaves
     * out its line while null.
     */
    public String pushToken = null;

    public PackageManager packageManager;
    public Context context;

    public SystemInfo(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    /**
     * Each field is overwritten only when its source value is non-null, so a missing value keeps
     * what the field held before, initially an empty string.
     */
    public void collectDeviceInfo() {
        String applicationName = context.getPackageName();
        if (applicationName != null) {
            appName = applicationName;
        }
        String applicationVersion = "";
        // If the package lookup throws, applicationVersion keeps its initial empty value; both
        // exception branches only log and never rethrow.
        try {
            applicationVersion = packageManager.getPackageInfo(
                    context.getPackageName(), 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            QuatatoLogger
                    .logError("System information constructed with a context that apparently doesn't exist.");
        } catch (Exception e) {
            QuatatoLogger.logException(e);
        }
        if (applicationVersion != null) {
            appVersion = applicationVersion;
        }
        String locale = Locale.getDefault().toString();
        if (locale != null) {
            this.locale = locale;
        }

        String string = Build.MODEL;
        if (string != null) {
            model = string;
        }

        // A boolean resource chooses the label: true gives "TABLET", false gives "SMARTPHONE".
        String deviceType = context.getResources().getBoolean(R.bool.th_boolean_is_tablet) ? "TABLET" : "SMARTPHONE";
        if (string != null) {
            this.deviceType = deviceType;
        }

        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) {
            this.manufacturer = manufacturer;
        }

        String version = Build.VERSION.RELEASE;
        if (version != null) {
            osVersion = version;
        }
    }

    @Override
    public String toString() {
        // The latitude, longitude, accuracy, update time and IP entries are fixed literals; only
        // the fields filled by collectDeviceInfo and pushToken vary between calls.
        return "Application name: " + appName + ";\n" +
                "Application Version: " + appVersion + ";\n" +
                "Os Version: " + osVersion + ";\n" +
                "Os Name: " + "ANDROID" + ";\n" +
                "Type: " + deviceType + ";\n" +
                "Manufacturer: " + manufacturer + ";\n" +
                "Model: " + model + ";\n" +
                "Latitude: " + 0.0 + ";\n" +
                "Longitude: " + 0.0 + ";\n" +
                "Accuracy: " + 0.0 + ";\n" +
                "Location last update time: " + 0L + ";\n" +
                "Location: " + locale + ";\n" +
                "Ip Address: " + "detect" + ";\n" +
                (pushToken != null ? "Push Token: " + pushToken + ";\n" : "");
    }
}
