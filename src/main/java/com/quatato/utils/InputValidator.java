package com.quatato.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class InputValidator {
    /**
     * @return false if the provided uri contains one of the unavailable characters [ : / \u2116,
     * or consists of a single # ? @ * character
     */
    public static boolean hasValidUriCharacters(String uri) {
        if (uri.matches(".*[\\[:/\u2116].*")
                || (uri.length() == 1 && uri.matches(".*[#?@*].*"))) {
            QuatatoLogger.logError("Touchpoint Uri contains unavailable characters");
            return false;
        }
        return true;
    }

    /**
     * Removes spaces and adds the https protocol to the hostname if it doesn't contain one.
     *
     * @return `null` if the provided hostname is null or blank
     */
    public static String normalizeHostname(String hostname) {

        if (hostname == null || hostname.trim().isEmpty()) {
            QuatatoLogger.logError("Hostname equal null or empty");
            return null;
        }
        String testUrl = hostname.replaceAll(" ", "");
        Uri parsedUri = Uri.parse(testUrl);
        if (parsedUri.getScheme() == null || parsedUri.getScheme().isEmpty()) {
            return "https://" + testUrl;
        } else {
            return testUrl;
        }
    }


    /**
     * @param interactionPath path to check; it is trimmed and cut to 2000 characters.
     * @return interaction path, invalid - `null`.
     */
    public static String validateInteractionPath(String interactionPath) {

        if (interactionPath == null || interactionPath.trim().isEmpty()) {
            QuatatoLogger.logError("Interaction path should not null or empty");
            return null;
        }
        interactionPath = interactionPath.trim();
        if (!interactionPath.matches("/\\S+")
                && !interactionPath.matches(".+://\\S+/\\S+")
                && !interactionPath.equals("/")) {
            QuatatoLogger
                    .logError("Interaction path should be in a valid format \"/loginInteraction\" or \"" +
                            "android://testTouchpoint/loginInteraction\". Yours: " + interactionPath);
            return null;
        }
        // The check runs after trimming, so a 2500-character trimmed path returns its first 2000
        // characters.
        if (interactionPath.length() > 2000) {
            QuatatoLogger.log(QuatatoLogger.logLevel, "Interaction path should be up to 2000 characters length.");
            interactionPath = interactionPath.substring(0, 2000);
        }

        return interactionPath;
    }

    /**
     * Adds the android protocol to touchpoint Uri if it doesn't contain one
     *
     * @return `null` if the provided uri is null, blank or contains unavailable characters
     */
    public static String normalizeTouchpointUri(String touchPointUri) {

        if (touchPointUri == null || touchPointUri.trim().isEmpty()) {
            QuatatoLogger.logError("Touchpoint Uri equal null or empty");
            return null;
        }
        String uriScheme = Uri.parse(touchPointUri).getScheme();
        if (uriScheme == null || uriScheme.isEmpty()) {
            if (!hasValidUriCharacters(touchPointUri)) {
                return null;
            }
            touchPointUri = "android://" + touchPointUri;
        } else {
            if (!hasValidUriCharacters(touchPointUri
                    .replace(uriScheme + "://", ""))) {
                return null;
            }
        }
        return touchPointUri;
    }

    public static boolean isNullOrBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Removes null or blank keys from the map.
     *
     * @param propertyMap Map to check on blank keys.
     * @return TRUE if the map is not null and still not empty after the removal.
     * FALSE otherwise
     */
    public static boolean removeBlankKeys(HashMap<String, String> propertyMap) {
        if (propertyMap == null || propertyMap.isEmpty()) {
            QuatatoLogger.logError("Properties map is null or empty");
            return false;
        }

        // Blank keys are removed only after the loop, because removing from the map while
        // iterating its keySet throws ConcurrentModificationException. The set is created only
        // when a blank key turns up.
        Set<String> blankKeys = null;
        for (String key : propertyMap.keySet()) {
            if (key == null || key.trim().isEmpty()) {
                if (blankKeys == null) {
                    blankKeys = new HashSet<>();
                }
                blankKeys.add(key);
            }
        }

        if (blankKeys != null) {
            QuatatoLogger.logError("Provided properties map contains null or empty keys. " +
                    "These keys will be ignored and won't be sent to a server.");

            for (String blankKey : blankKeys) {
                propertyMap.remove(blankKey);
            }
        }
        // Also false when every key was blank, since the map is then empty.
        return !propertyMap.isEmpty();
    }

}
