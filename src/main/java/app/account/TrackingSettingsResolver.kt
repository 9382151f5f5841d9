package app.account

import app.cysario.KwhappTrackingSettings
import app.repository.UserSettingsRepository

/**
 * Reads the tracking settings the user stored and whether they were accepted in the current
 * version of the consent layer; TrackingSettingsSaver writes them.
 */
class TrackingSettingsResolver(private val preferencesRepository: UserSettingsRepository) {

    fun resolve(): TrackingConsentState {
        val settings = KwhappTrackingSettings(
            firebaseCrashlyticsAllowed = preferencesRepository.isRegistered().blockingGet(),
            firebaseAnalyticsAllowed = preferencesRepository.isFirebaseTrackingEnabled().blockingGet(),
            adjustAllowed = preferencesRepository.isPremium().blockingGet(),
            quatatoAllowed = preferencesRepository.isNewsletterEnabled().blockingGet()
        )
        // No stored version means the user never accepted the consent layer.
        val acceptedVersion = preferencesRepository.observeUserId().blockingFirst(NO_VERSION)
        return if (acceptedVersion == KwhappTrackingSettings.defaultVersion.versionInt.toLong()) {
            TrackingConsentState.ConsentUpToDate(settings)
        } else {
            TrackingConsentState.ConsentLayerRequired(settings)
        }
    }

    sealed class TrackingConsentState {
        /** The user accepted the current consent layer; [settings] are the ones stored. */
        class ConsentUpToDate(@JvmField val settings: KwhappTrackingSettings) : TrackingConsentState()

        /** The consent layer must be shown; [settings] are used until the user decides. */
        class ConsentLayerRequired(@JvmField val settings: KwhappTrackingSettings) : TrackingConsentState()
    }

    private companion object {
        const val NO_VERSION = -1L
    }
}
