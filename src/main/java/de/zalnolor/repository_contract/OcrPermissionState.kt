package de.zalnolor.repository_contract

/**
 * Three states keep a consent that was never answered apart from an explicit deny.
 */
enum class OcrPermissionState {
    /**
     * The user actively made no choice, or we have no information about the permission yet
     */
    UNSPECIFIED,

    /**
     * The user is explicitly fine with his data being used for the OCR scan
     */
    SPECIFIED_ALLOW,

    /**
     * The user denies the consent for submitting his data to the OCR scan
     */
    SPECIFIED_DENY,
}
