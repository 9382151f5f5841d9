package app.cysario

import de.zalnolor.incontrol.tracking.KwhappTrackingSettingsVersion
import contract.info.TrackingSettings

data class KwhappTrackingSettings(
    val firebaseCrashlyticsAllowed: Boolean,
    val firebaseAnalyticsAllowed: Boolean,
    val adjustAllowed: Boolean,
    val quatatoAllowed: Boolean

) {
    companion object {
        val defaultVersion = KwhappTrackingSettingsVersion.V1
    }
    /**
     * TrackingSettings takes its flags in a different order: crashlytics, quatato, adjust,
     * analytics. Keep the positions aligned.
     */
    fun toSettingsDto(): TrackingSettings {
        return TrackingSettings(
            this.firebaseCrashlyticsAllowed,
            this.quatatoAllowed,
            this.adjustAllowed,
            this.firebaseAnalyticsAllowed
        )
    }
}
