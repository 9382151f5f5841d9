/*
 * Stores the user's tracking choices in preferences and then pushes them to the tracking service
 * as a DTO. The preference writes run one after another, and each one blocks until it completes.
 */
package app.account

import app.cysario.KwhappTrackingSettings
import app.cysario.TrackingService
import app.repository.UserSettingsRepository

class TrackingSettingsSaver(
  private val preferencesRepository: UserSettingsRepository,
  private val tracker: TrackingService
) {

  /**
   * There is no catch here, so if any write throws, the later writes and the tracker update are
   * skipped and the exception reaches the caller. Saved is the only result.
   */
  fun saveSettings(settings: KwhappTrackingSettings): SaveResult {
    preferencesRepository.setTrackingEnabled(settings.firebaseAnalyticsAllowed).blockingAwait()
    preferencesRepository.setHintShown(settings.firebaseCrashlyticsAllowed).blockingAwait()
    preferencesRepository.setRegistered(settings.adjustAllowed).blockingAwait()
    preferencesRepository.setDebugMode(settings.quatatoAllowed).blockingAwait()
    preferencesRepository.setUserId(KwhappTrackingSettings.defaultVersion.versionInt.toLong()).blockingAwait()

    val dto = settings.toSettingsDto()
    tracker.updateTrackingSettings(dto)
    return SaveResult.Saved
  }

  sealed class SaveResult {
    object Saved : SaveResult()
  }
}
