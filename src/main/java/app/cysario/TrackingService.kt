package app.cysario

import android.net.Uri
import de.zalnolor.incontrol.tracking.KwhappAdjustEvent
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import de.zalnolor.repository_contract.user_data.ContractType
import java.util.HashMap
import contract.info.TrackingSettings

/**
 * Tracking operations grouped behind one interface; all of its getters return non-null strings.
 */
interface TrackingService {
    fun setQuatatoUserId(userId: String)
    fun setContractType(contractType: ContractType)
    fun getDeviceId(): String
    fun getSessionId(): String
    fun trackFirebaseScreen(firebaseEvent: KwhappFirebaseEvent, screenId: String)
    fun setAnalyticsEnabled(isEnabled: Boolean)
    /**
     * Attaches exactly one parameter, given as a name and a value, to the event.
     */
    fun trackFirebaseEventWithParams(firebaseEvent: KwhappFirebaseEvent, name: String, value: String)
    fun trackFirebaseEvent(firebaseEvent: KwhappFirebaseEvent)
    fun getAdjustToken(): String
    fun getQuatatoSiteKey(): String
    fun trackAdjustEvent(adjustEvent: KwhappAdjustEvent)
    /**
     * Parameters are typed as java.util.HashMap, so callers must pass that type rather than any
     * Map.
     */
    fun trackQuatatoEvent(action: String, params: HashMap<String, String>)
    fun trackQuatatoProperties(params: HashMap<String, String>)
    fun trackScreenView(screenName: String)
    fun trackDeepLink(uri: Uri)
    fun trackError(throwable: Throwable)
    fun clearUserData()
    fun updateTrackingSettings(settings: TrackingSettings)
    fun setTrackingSettings(settings: TrackingSettings)
    fun setUserId(userId: String)
}
