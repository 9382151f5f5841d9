/*
 * Stand-in for com.helpshift.Core of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use. No network: it keeps the
 * install and the signed-in user in memory.
 */
package com.helpshift;

import android.app.Application;
import android.text.TextUtils;

import com.helpshift.exceptions.InstallException;

/** Installs the SDK and signs the user in and out. */
public final class Core {

    private static Object provider;
    private static boolean installed;
    private static InstallConfig installConfig;
    private static HelpshiftUser user;

    private Core() {
    }

    /** Sets the SDK part that serves the support screens. */
    public static void init(Object apiProvider) {
        provider = apiProvider;
    }

    /** Fails when init has not run or a credential is missing. */
    public static void install(Application application, String apiKey, String domain, String appId,
                               InstallConfig config) throws InstallException {
        if (provider == null) {
            throw new InstallException("Core.init() must be called before install");
        }
        if (application == null || TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(domain) || TextUtils.isEmpty(appId)) {
            throw new InstallException("Install called with invalid arguments");
        }
        installConfig = config;
        installed = true;
    }

    public static boolean isInstalled() {
        return installed;
    }

    public static InstallConfig getInstallConfig() {
        return installConfig;
    }

    /** Does nothing before install. */
    public static void login(HelpshiftUser helpshiftUser) {
        if (installed) {
            user = helpshiftUser;
        }
    }

    public static void logout() {
        user = null;
    }

    /** The signed-in user, or null. */
    public static HelpshiftUser getUser() {
        return user;
    }
}
