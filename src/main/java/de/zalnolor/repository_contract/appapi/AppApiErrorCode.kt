package de.zalnolor.repository_contract.appapi

/**
 * Grouped by area; UNKNOWN is the general fallback when no more specific code applies.
 */
enum class AppApiErrorCode {
    // Application ...
    UNKNOWN, // general

    // General/System-wide ...
    API_OFFLINE,
    API_VERSION_DEPRECATED,

    // Login ...
    ACCOUNT_NOT_ACTIVATED, // activation code sent to customer but not entered
    ACCOUNT_LOCKED, // too many failed login attempts
    ACCOUNT_HAS_NO_SUPPORTED_CONTRACT,
    ACCOUNT_HAS_NO_CONTRACT, // customer account is valid but has no contract
    LOGIN_WRONG_CREDENTIALS, // general authentication error

    // Registration
    REGISTRATION_SECRET_INVALID,
    REGISTRATION_VERIFICATION_INVALID,
}
