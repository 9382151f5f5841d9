/*
 * Routes the app's tracking calls to Crashlytics, Firebase Analytics, Adjust and Quatato through
 * controller objects that setTrackingSettings builds once from the injected SDK instances and
 * optional configs. Later calls read those controllers. After setup the Crashlytics and Firebase
 * controllers always exist, while Adjust and Quatato calls do nothing when their controller is
 * null. updateTrackingSettings pushes only the changed enable flags into each controller and SDK.
 * The class also listens to the activity lifecycle so that Adjust gets resume and pause signals.
 */
package de.zalnolor.incontrol.tracking

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quatato.QuatatoClient
import com.quatato.utils.RequestHelper
import crashlytics.CrashlyticsController
import de.zalnolor.repository_contract.user_data.ContractType
import logging.Logger
import contract.info.TrackingSettings
import app.quatato.QuatatoSession
import app.dorbelia.QuatatoSdkCore
import app.cysario.AdjustConfigData
import app.cysario.AdjustTracker
import app.cysario.FirebaseTracker
import app.cysario.ScreenTracker
import app.cysario.QuatatoConfig
import app.cysario.QuatatoResponseHandler
import app.cysario.TrackingService
import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Single entry point for Crashlytics, Firebase Analytics, Adjust and Quatato. Nothing works
 * until setTrackingSettings has run once. Adjust and Quatato exist only when their config
 * Optional is present.
 */
class TrackerImpl(
    private val application: Application,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val uxManager: ScreenTracker,
    private val adjustConfigDataOpt: Optional<AdjustConfigData>,
    private val quatatoConfigOpt: Optional<QuatatoConfig>,
    private val quatatoOne: QuatatoClient,
    private val quatatoResponseHandler: QuatatoResponseHandler
) : TrackingService, Application.ActivityLifecycleCallbacks {

    /**
     * Set only in setTrackingSettings. Reading it earlier, as log, recordException or
     * updateTrackingSettings would, throws UninitializedPropertyAccessException.
     */
    private lateinit var firebaseCrashlyticsController: CrashlyticsController
    private lateinit var firebaseAnalyticsController: FirebaseTracker
    /**
     * Stays null when no Adjust config was injected, which makes every Adjust call below a no-op.
     */
    private var adjustController: AdjustTracker? = null

    private var quatatoController: QuatatoSession? = null

    /**
     * Guards setTrackingSettings so that controllers are built and lifecycle callbacks registered
     * exactly once, even under concurrent calls.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Read from package info on first access and then cached. For example, versionName "3.1" and
     * versionCode 120 give "3.1 build 120".
     */
    private val profilingAppCode = lazy {
        application.packageManager.getPackageInfo(application.packageName, 0).let {
            "${it.versionName} build ${it.versionCode}"
        }
    }

    override val deviceId: String
        get() = profilingAppCode.value

    /**
     * Empty string before setup or when Adjust is not configured; otherwise it is the Adjust
     * controller's adId.
     */
    override val sessionId: String
        get() = adjustController?.adId ?: ""

    override val adjustToken get() = adjustController?.appToken ?: ""

    /**
     * Null when Quatato is not configured.
     */
    override val quatatoSiteKey get() = quatatoController?.siteKey()

    override fun setTrackingSettings(trackingSettings: TrackingSettings) {
        // compareAndSet lets only the first caller proceed; any later call throws instead of
        // rebuilding the controllers.
        if (!initialized.compareAndSet(false, true))
            throw IllegalStateException("Already initialized")

        firebaseCrashlyticsController = CrashlyticsController(trackingSettings.isCrashlyticsEnabled, firebaseCrashlytics)

        firebaseAnalyticsController = FirebaseTracker(
            trackingSettings.isFirebaseAnalyticsEnabled, firebaseAnalytics, uxManager
        )

        // The Adjust controller is created only when the Optional holds a config, and its enabled
        // flag comes from the settings.
        adjustController = adjustConfigDataOpt.orElse(null)?.let {
            AdjustTracker(trackingSettings.isAdjustEnabled, it, application)
        }

        quatatoController = quatatoConfigOpt.orElse(null)?.let {
            QuatatoSession(
                trackingSettings.isQuatatoEnabled,
                it,
                quatatoOne,
                quatatoResponseHandler
            )
        }

        // Registered last, after adjustController is assigned, so resume and pause callbacks find
        // it. The guard above stops a second registration, which would forward each event twice.
        application.registerActivityLifecycleCallbacks(this)
    }

    // CRASHLYTICS
    override fun log(message: String) {
        firebaseCrashlyticsController.crashlytics.log(message)
    }

    override fun recordException(exception: Throwable) {
        firebaseCrashlyticsController.crashlytics.recordException(exception)
    }

    // ADJUST
    override fun onActivityResumed(activity: Activity) {
        // Gated only on Adjust being configured, not on its enabled flag.
        adjustController?.let { Adjust.onResume() }
    }

    override fun onActivityPaused(activity: Activity) {
        adjustController?.let { Adjust.onPause() }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun trackDeepLink(url: Uri) {
        // Passes the deep link URL along with the Application held by the Adjust controller.
        adjustController?.let { Adjust.appWillOpenUrl(url, it.application) }
    }

    override fun trackAdjustEvent(event: KwhappAdjustEvent) {
        // Without an Adjust config the event is dropped and nothing is logged.
        if (adjustController == null) return
        val token = event.eventToken
        Logger.i("Tracking Adjust event $token")
        Adjust.trackEvent(AdjustEvent(token))
    }

    // QUATATO
    override fun trackScreenView(screenName: String) {
        // A screen view is sent as a Quatato interaction with no attributes.
        quatatoController?.let {
            it.trackInteraction(screenName, HashMap())
        }
    }

    override fun trackQuatatoEvent(event: String, attributes: HashMap<String, String>) {
        quatatoController?.trackInteraction(event, attributes)
    }

    override fun trackQuatatoProperties(properties: HashMap<String, String>) {
        // Nothing is sent while the user has opted out (the check of QuatatoClient.k(), which does the same
        // once the full QuatatoClient of cycle-pending/ is in).
        val client = quatatoController?.quatato as QuatatoClient? ?: return
        // After this check, properties are sent only if the core reports it is ready for
        // "sendProperties" and has an interaction manager and a session. Otherwise they are
        // dropped, not queued.
        if (client.isDisabled()) {
            return
        }
        (client as Any as QuatatoSdkCore).takeIf { it.isReadyForRequest("sendProperties") }
            ?.interactionManager?.getSession()?.sendProperties(properties)
    }

    override fun clearUserData() {
        (quatatoController?.quatato as QuatatoSdkCore?)?.let {
            // An uninitialized core skips the clear entirely, and the request is not kept for
            // later.
            if (it.initialized) {
                // Builds a CLEAR_USER_DATA operation and submits it through the current session's
                // request helper.
                val operation = RequestHelper.Operation("", null, null, RequestHelper.CLEAR_USER_DATA)
                it.interactionManager.getSession().requestHelper.submit(operation)
            }
        }
    }

    // ----------------------------------------- FIREBASE ANALYTICS ----------------------------------------

    override fun setScreenName(screenName: String) {
        // Sends a Firebase "view_item" event. For example, setScreenName("Home") gives
        // item_category "screen" and item_name "Home", and linkedMapOf keeps that order.
        firebaseAnalyticsController.trackEvent(
            "view_item", linkedMapOf(
                "item_category" to "screen",
                "item_name" to screenName
            )
        )
    }

    /**
     * Each setting reaches its SDK only when it differs from the stored value, so repeating the
     * same settings makes no SDK calls. Adjust and Quatato are skipped when they are not
     * configured.
     */
    override fun updateTrackingSettings(trackingSettings: TrackingSettings) {
        // Must run after setTrackingSettings, because the lateinit controllers are read here.
        trackingSettings.isCrashlyticsEnabled.let {
            if (firebaseCrashlyticsController.enabled != it) {
                firebaseCrashlyticsController.enabled = it
                firebaseCrashlyticsController.applyCollectionEnabled(it)
            }
        }

        trackingSettings.isFirebaseAnalyticsEnabled.let {
            if (firebaseAnalyticsController.collectionEnabled != it) {
                firebaseAnalyticsController.collectionEnabled = it
                // The screen tracker's flag is switched together with the Firebase flag so that
                // both stay in step.
                firebaseAnalyticsController.uxManager.analyticsEnabled = it
                firebaseAnalyticsController.firebaseAnalytics.setAnalyticsCollectionEnabled(it)
            }
        }

        // Adjust flag changes reach both the controller and the global Adjust SDK state.
        adjustController?.let {
            trackingSettings.isAdjustEnabled.let { enabled ->
                if (it.enabled != enabled) {
                    it.enabled = enabled
                    Adjust.setEnabled(enabled)
                }
            }
        }

        quatatoController?.let {
            trackingSettings.isQuatatoEnabled.let { enabled ->
                if (it.enabled != enabled) {
                    it.enabled = enabled
                    // The new enabled value is passed to applyPrivacyOptOut on the Quatato
                    // controller.
                    it.applyPrivacyOptOut(enabled)
                }
            }
        }
    }

    override fun setAnalyticsEnabled(isCustomer: Boolean) {
        // Writes the user property "is_customer" as "true" or "false"; it does not change
        // collection state.
        firebaseAnalyticsController.firebaseAnalytics.setUserProperty("is_customer", isCustomer.toString())
    }

    override fun trackFirebaseEvent(event: KwhappFirebaseEvent) {
        // Both overloads forward to trackFirebaseScreen, so the event carries a "value" parameter
        // that is null when none is given.
        trackFirebaseScreen(event, null)
    }

    override fun trackFirebaseEvent(event: KwhappFirebaseEvent, value: String?) {
        trackFirebaseScreen(event, value)
    }

    override fun trackFirebaseScreen(event: KwhappFirebaseEvent, dynamicLinkId: String?) {
        // The dynamic link id, which may be null, goes out under the key "value" together with the
        // event's name.
        firebaseAnalyticsController.trackEvent(event.eventName, linkedMapOf(
            "value" to dynamicLinkId
        ))
    }

    override fun setContractType(contractType: ContractType) {
        // The when has no else and covers every ContractType, so a new constant fails compilation
        // until it gets a label here. For example, HEAT_ELECTRICITY becomes "WAERMESTROM".
        val contractTypeName = when (contractType) {
            ContractType.UNKNOWN -> "UNBEKANNT"
            ContractType.ELECTRICITY -> "STROM"
            ContractType.HEAT_ELECTRICITY -> "WAERMESTROM"
            ContractType.GAS -> "GAS"
        }
        firebaseAnalyticsController.firebaseAnalytics.setUserProperty("contract_type", contractTypeName)
    }

    override fun trackFirebaseEventWithParams(
        event: KwhappFirebaseEvent,
        errorCode: String?,
        errorText: String?
    ) {
        val eventName = event.eventName
        // No event is sent when both are null. For example, errorCode "E42" with a null text sends
        // fehlercode "E42" and fehlertext null.
        if (errorCode != null || errorText != null) {
            firebaseAnalyticsController.trackEvent(eventName, linkedMapOf(
                "fehlercode" to errorCode,
                "fehlertext" to errorText
            ))
        }
    }
}
