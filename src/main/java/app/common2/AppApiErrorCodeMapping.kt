/*
 * Translates raw API error codes, numeric and named alike, into AppApiErrorCode values through one
 * read-only lookup map. Several keys share a target, so a target can't be traced back to a single
 * key.
 */
package app.common2

import de.zalnolor.repository_contract.appapi.AppApiErrorCode

internal object AppApiErrorCodeMapping {

    @JvmField
    val errorCodeMap: Map<String, AppApiErrorCode> = mapOf(
        Pair("2002", AppApiErrorCode.API_OFFLINE),
        Pair("410", AppApiErrorCode.API_VERSION_DEPRECATED),

        Pair("601", AppApiErrorCode.ACCOUNT_NOT_ACTIVATED),
        Pair("UnauthorizedByUsername", AppApiErrorCode.LOGIN_WRONG_CREDENTIALS),
        Pair("DeactivatedUsername", AppApiErrorCode.ACCOUNT_LOCKED),
        Pair("AuthorizedButApprovalPending", AppApiErrorCode.ACCOUNT_NOT_ACTIVATED),
        Pair("603", AppApiErrorCode.ACCOUNT_NOT_ACTIVATED),
        Pair("1144", AppApiErrorCode.ACCOUNT_HAS_NO_SUPPORTED_CONTRACT),
        Pair("1145", AppApiErrorCode.ACCOUNT_HAS_NO_SUPPORTED_CONTRACT),
        Pair("1105", AppApiErrorCode.ACCOUNT_HAS_NO_CONTRACT),

        Pair("847", AppApiErrorCode.REGISTRATION_SECRET_INVALID),
        Pair("851", AppApiErrorCode.REGISTRATION_SECRET_INVALID),
        Pair("UngueltigesSicherheitsMerkmalSecret_IBAN", AppApiErrorCode.REGISTRATION_SECRET_INVALID), // IBAN wrong
        Pair("UngueltigesSicherheitsMerkmalSecret_Geburtstag", AppApiErrorCode.REGISTRATION_SECRET_INVALID), // birthday wrong
        Pair("UngueltigesSicherheitsMerkmalSecret_Postleitzahl", AppApiErrorCode.REGISTRATION_SECRET_INVALID), // zip code wrong
        Pair("2112", AppApiErrorCode.REGISTRATION_VERIFICATION_INVALID),
        Pair("2113", AppApiErrorCode.REGISTRATION_VERIFICATION_INVALID)
    )
}
