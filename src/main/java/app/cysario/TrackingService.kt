/*
 * Declares one interface for the app's tracking: Firebase events and screens, Adjust events,
 * Quatato events and properties, exceptions, deep links and tracking settings. The default methods
 * at the end are aliases. They forward to trackFirebaseEvent or trackQuatatoEvent, so an
 * implementation only supplies the abstract members.
 */
package app.cysario

import android.net.Uri
import de.zalnolor.incontrol.tracking.KwhappAdjustEvent
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import de.zalnolor.repository_contract.user_data.ContractType
import java.util.HashMap
import contract.info.TrackingSettings

/**
 * Tracking operations grouped behind one interface; all of its getters but quatatoSiteKey return
 * non-null strings.
 */
interface TrackingService {
    fun setContractType(contractType: ContractType)
    val deviceId: String
    val sessionId: String
    fun trackFirebaseScreen(firebaseEvent: KwhappFirebaseEvent, screenId: String?)
    fun setAnalyticsEnabled(isEnabled: Boolean)
    fun trackFirebaseEventWithParams(firebaseEvent: KwhappFirebaseEvent, errorCode: String?, errorText: String?)
    fun trackFirebaseEvent(firebaseEvent: KwhappFirebaseEvent)
    fun trackFirebaseEvent(firebaseEvent: KwhappFirebaseEvent, value: String?)
    val adjustToken: String
    val quatatoSiteKey: String?
    fun trackAdjustEvent(adjustEvent: KwhappAdjustEvent)
    fun trackQuatatoEvent(action: String, params: HashMap<String, String>)
    fun trackQuatatoProperties(params: HashMap<String, String>)
    fun trackScreenView(screenName: String)
    fun trackDeepLink(uri: Uri)
    fun recordException(throwable: Throwable)
    fun clearUserData()
    fun updateTrackingSettings(settings: TrackingSettings)
    fun setTrackingSettings(settings: TrackingSettings)
    fun log(message: String)
    fun setScreenName(screenName: String)

    /**
     * track and the one-argument trackEvent both forward unchanged to trackFirebaseEvent.
     */
    fun track(event: KwhappFirebaseEvent) = trackFirebaseEvent(event)

    fun trackEvent(event: KwhappFirebaseEvent) = trackFirebaseEvent(event)

    fun trackEvent(event: KwhappFirebaseEvent, value: String?) = trackFirebaseEvent(event, value)

    /**
     * This overload sends to Quatato, not Firebase, despite sharing its name with the Firebase
     * overloads; the parameter types choose which one runs.
     */
    fun trackEvent(action: String, params: HashMap<String, String>) = trackQuatatoEvent(action, params)

    /**
     * Creates a new empty HashMap on each call, so trackQuatatoEvent receives no parameters and
     * nothing is shared between calls.
     */
    fun trackCustomEvent(action: String) = trackQuatatoEvent(action, HashMap())
}
