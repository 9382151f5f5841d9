/*
 * Six delivery lifecycle states, including one for a missing confirmation.
 */
package de.zalnolor.repository_contract.user_data;

public enum DeliveryState {
    UP_COMING_ACTIVE,
    ACTIVE,
    TERMINATED,
    FINISHED,
    CANCELLED,
    CONFIRMATION_MISSING
}
