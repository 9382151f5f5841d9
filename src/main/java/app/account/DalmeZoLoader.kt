/*
 * toLoadResult branches first on the sync status, then on the error's type and, for app API
 * errors, on their error code, copying the error's display texts into the matching
 * DalmeZoLoadResult. Only the success branch reads states from the ReadingSubmitter, keeping those
 * whose status is not OK. Unlisted app API codes, and errors of a type not listed, are logged
 * before they become UnknownError.
 */
package app.account

import app.repository2.ReadingSubmitter
import de.zalnolor.repository_contract.RepositoryException
import de.zalnolor.repository_contract.appapi.AppApiErrorCode
import de.zalnolor.repository_contract.appapi.AppApiException
import de.zalnolor.repository_contract.user_data.DalmeZoState
import de.zalnolor.repository_contract.user_data.DalmeZoStatusCode
import logging.Logger
import java.io.IOException

/**
 * Turns the outcome of a data sync into a DalmeZoLoadResult for the caller to act on.
 */
class DalmeZoLoader(
    private val dalmeZoFetcher: ReadingSubmitter,
) {

    // A status of -1 loads the pending welcome monitor states, any other status maps the error
    fun toLoadResult(syncStatus:Int, error:Throwable?): DalmeZoLoadResult {
        // Any status other than -1 counts as a failure: status 0 with a null error, for instance,
        // is logged and gives UnknownError(null).
        if (syncStatus != -1) {
            if (error != null) {
                // The first matching type wins, so AppApiException is tested before
                // RepositoryException and IOException; a RepositoryException keeps its message
                // without logging, and any IOException becomes Offline.
                return when (error) {
                    is AppApiException -> {
                        when (error.errorCode) {
                            AppApiErrorCode.LOGIN_WRONG_CREDENTIALS ->
                                DalmeZoLoadResult.WrongCredentials(error.displayMessage)
                            AppApiErrorCode.API_OFFLINE ->
                                DalmeZoLoadResult.ApiOffline(error.displayMessage)
                            AppApiErrorCode.API_VERSION_DEPRECATED ->
                                DalmeZoLoadResult.ApiVersionDeprecated(error.displayMessage)
                            AppApiErrorCode.ACCOUNT_NOT_ACTIVATED ->
                                DalmeZoLoadResult.AccountNotActivated(error.displayMessage)
                            AppApiErrorCode.ACCOUNT_LOCKED ->
                                DalmeZoLoadResult.AccountLocked(error.displayMessage)
                            // These two codes also pass the display title; the others pass only
                            // the message.
                            AppApiErrorCode.ACCOUNT_HAS_NO_CONTRACT ->
                                DalmeZoLoadResult.AccountHasNoContract(
                                    error.displayTitle,
                                    error.displayMessage
                                )
                            AppApiErrorCode.ACCOUNT_HAS_NO_SUPPORTED_CONTRACT ->
                                DalmeZoLoadResult.AccountHasNoSupportedContract(
                                    error.displayTitle,
                                    error.displayMessage
                                )
                            else -> {
                                // Unlisted codes still keep the error's display message.
                                Logger.error(error, "Data loading failed")
                                DalmeZoLoadResult.UnknownError(error.displayMessage)
                            }
                        }
                    }
                    is RepositoryException ->
                        DalmeZoLoadResult.UnknownError(error.displayMessage)
                    is IOException ->
                        DalmeZoLoadResult.Offline
                    else -> {
                        // Other throwables carry no display text into the result.
                        Logger.error(error, "Unknown error during data sync")
                        DalmeZoLoadResult.UnknownError(null)
                    }
                }
            } else {
                // A failed sync without an error object is still logged, through a
                // RuntimeException created here.
                Logger.error(RuntimeException("Data Sync Error: No API error available"))
                return DalmeZoLoadResult.UnknownError(null)
            }
        } else {
            val dalmeZoStates = dalmeZoFetcher.getDalmeZoStates()
            // For example, three states of which one is STATUS_OK give DataLoaded with two; no
            // states give DataLoaded with an empty list.
            return DalmeZoLoadResult.DataLoaded(dalmeZoStates.filter { it.status != DalmeZoStatusCode.STATUS_OK })
        }
    }


    /**
     * Each failure case carries nullable display texts for the caller to show; UnknownError
     * defaults its message to null.
     */
    sealed class DalmeZoLoadResult {
        data class WrongCredentials(val displayMessage: String?) : DalmeZoLoadResult()
        data class ApiOffline(val displayMessage: String?) : DalmeZoLoadResult()
        data class ApiVersionDeprecated(val displayMessage: String?) : DalmeZoLoadResult()
        data class AccountNotActivated(val displayMessage: String?) : DalmeZoLoadResult()
        data class AccountLocked(val displayMessage: String?) : DalmeZoLoadResult()
        data class AccountHasNoContract(
            val displayTitle: String?,
            val displayMessage: String?
        ) : DalmeZoLoadResult()
        data class AccountHasNoSupportedContract(
            val displayTitle: String?,
            val displayMessage: String?
        ) : DalmeZoLoadResult()
        object Offline : DalmeZoLoadResult()
        data class DataLoaded(val pendingDalmeZoStates: List<DalmeZoState>) : DalmeZoLoadResult()

        data class UnknownError(val displayMessage: String? = null) : DalmeZoLoadResult()
    }
}
