/*
 * Switches the user's active contract by finding the requested one in the cached session data and
 * comparing it with the stored active contract number. Only when they differ does it save the new
 * number and update tracking. activateContract wraps applyContract and turns any exception into
 * Failed, while applyContract throws to its caller. Every repository call blocks the calling
 * thread.
 */
package app.account

import app.contracts2.Contract
import app.contracts2.UserDataRepository
import app.logging.Logger
import app.repository.UserSettingsRepository
import app.cysario.TrackingService
import app.util.DateTimeUtils

class ContractActivator(
  private val userDataRepository: UserDataRepository,
  private val preferencesRepository: UserSettingsRepository,
  private val tracker: TrackingService
) {

  /**
   * Missing session data, an unknown contract number and a failed repository call are all logged
   * and returned as Failed.
   */
  fun activateContract(contractNumber: String): SwitchResult {
    return try {
      applyContract(contractNumber)
    } catch (ex: Exception) {
      Logger.error(ex, "Failed to set active contract")
      SwitchResult.Failed
    }
  }

  fun applyContract(contractNumber: String): SwitchResult {
    val userData = DateTimeUtils.nullIfEmpty(userDataRepository.observeSessionFromCacheOrApi().blockingGet()) ?: error("User data is not cached")

    val contract =
      requireNotNull(userData.contracts.firstOrNull { it.contractNumber == contractNumber }) {
        "Requested to use unknown contract with number '$contractNumber'"
      }

    val previouslyUsedContract = preferencesRepository.activeContractNumber.blockingGet()

    // For example, stored "A" and requested "A" gives NoChangeRequired with no writes, while
    // stored empty or "B" saves "A".
    return if (previouslyUsedContract.isPresent && previouslyUsedContract.get() == contractNumber) {
      SwitchResult.NoChangeRequired(contract)
    } else {
      // The save happens before the tracker is touched, so a failed save leaves tracking
      // unchanged.
      preferencesRepository.setActiveContractNumber(contract.contractNumber).blockingAwait()
      tracker.setContractType(contract.contractType)
      tracker.setAnalyticsEnabled(contract.isYelloContract)
      SwitchResult.ContractChanged(contract)
    }
  }

  sealed class SwitchResult {
    data class ContractChanged(val activeContract: Contract) : SwitchResult()
    data class NoChangeRequired(val activeContract: Contract) : SwitchResult()
    object Failed : SwitchResult()
  }
}
