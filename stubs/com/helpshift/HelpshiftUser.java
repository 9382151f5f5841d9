/*
 * Stand-in for com.helpshift.HelpshiftUser of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift;

/** The user that support conversations belong to. */
public final class HelpshiftUser {
    public final String identifier;
    public final String email;

    private HelpshiftUser(String identifier, String email) {
        this.identifier = identifier;
        this.email = email;
    }

    public static final class Builder {
        private final String identifier;
        private final String email;

        public Builder(String identifier, String email) {
            this.identifier = identifier;
            this.email = email;
        }

        public HelpshiftUser build() {
            return new HelpshiftUser(identifier, email);
        }
    }
}
