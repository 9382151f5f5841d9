/*
 * Read-only view of an optimization result: session and treatment ids, a sentiment, content, a
 * target and a deep link. Its nested enums carry lower-case text values that toString() returns.
 */
package com.quatato;

public interface OptimizationResponse {

    public static enum TARGET {
        EXTERNAL("external"),
        IN_APP("in_app");

        TARGET(String textVal) {
            textValue = textVal;
        }

        public String textValue;

        @Override
        public String toString() {
            return textValue;
        }
    }

    public static enum SENTIMENT {
        POSITIVE("positive"),
        NEGATIVE("negative"),
        NEUTRAL("neutral"),
        GENERIC("generic");

        SENTIMENT(String textVal) {
            textValue = textVal;
        }

        public String textValue;

        @Override
        public String toString() {
            return textValue;
        }
    }

    String getSessionId();

    SENTIMENT getSentiment();

    String getContent();

    String getTreatmentId();

    /**
     * Typed as String, and TARGET.toString() gives matching text such as "in_app".
     */
    String getTarget();

    String getDeepLink();
}
