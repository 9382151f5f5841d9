/*
 * States of an account app-link token check, from checking through its possible outcomes.
 */
package de.zalnolor.incontrol.application.accountmanagement;

public enum AccountAppLinkContract$TokenAppLinkViewState {
    CHECKING_TOKEN,
    EXPIRED_TOKEN,
    INVALID_TOKEN,
    VALID_ACTIVATION_TOKEN,
    VALID_RECOVERY_TOKEN,
    USED_ACTIVATION_TOKEN
}
