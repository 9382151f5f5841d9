/*
 * Installment plan kinds: UNKNOWN, SHORT and FULL.
 */
package de.zalnolor.repository.dto.friends_profile

enum class InstallmentPlanType {
    UNKNOWN, SHORT, FULL
}
