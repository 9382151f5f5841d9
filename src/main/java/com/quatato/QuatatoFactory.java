package com.quatato;

import java.util.Map;

import app.dorbelia.GlobalInteractionRegionLookup;
import app.privacy.OptOutManager;
import consent.OptOutProvider;

/**
 * Hands out the SDK's shared parts, built from the running client QuatatoClient.t.
 */
public final class QuatatoFactory {
    private static AdminSession current;

    private QuatatoFactory() {
    }

    /**
     * The opt-out store kept in the client's preferences.
     */
    public static OptOutProvider getConsentStore() {
        return new OptOutManager(QuatatoClient.t.a);
    }

    /**
     * The interaction regions loaded by the design-time service.
     */
    public static GlobalInteractionRegionLookup getRegionLookup() {
        return new GlobalInteractionRegionLookup(0);
    }

    /**
     * The elements found on screen, by interaction id.
     */
    public static Map<String, ?> getRegionGroups() {
        return ElementRegistry.h().b;
    }

    /**
     * The admin session on screen, or null outside admin mode.
     */
    public static AdminSession current() {
        return current;
    }

    public static void setCurrent(AdminSession session) {
        current = session;
    }

    /**
     * The admin mode on screen: its overlay (the poker chip).
     */
    public static class AdminSession {
        public Object overlay;
    }
}
