/*
 * Starts the Adjust SDK when constructed. It installs a logger adapter, maps the app's environment
 * enum onto the SDK constant, and validates the config. It then starts the SDK, requests the
 * Google advertising id, and applies the enabled flag, all in that order.
 */
package app.cysario

import adjust.logging.AdjustLoggerAdapter
import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustFactory
import de.zalnolor.incontrol.tracking.AdjustEnvironment

class AdjustTracker(
    enabled: Boolean,
    config: AdjustConfigData,
    val application: Application
) {

    val appToken: String? = config.appToken
    var adId: String? = null

    /**
     * Reassigning this later does not call Adjust.setEnabled; only the init block passes the flag
     * to the SDK.
     */
    var enabled = enabled

    init {
        AdjustFactory.setLogger(AdjustLoggerAdapter())
        val environment = when (config.environment) {
            AdjustEnvironment.PRODUCTION -> AdjustConfig.ENVIRONMENT_PRODUCTION
            AdjustEnvironment.SANDBOX -> AdjustConfig.ENVIRONMENT_SANDBOX
        }
        val adjustConfig = AdjustConfig(application, appToken, environment)
        // A config the SDK rejects stops construction with IllegalArgumentException before
        // Adjust.onCreate runs.
        if (!adjustConfig.isValid) {
            throw IllegalArgumentException("Illegal Adjust configuration")
        }
        Adjust.onCreate(adjustConfig)
        // adId stays null until this callback runs, so early reads see null.
        Adjust.getGoogleAdId(application) { adId ->
            this.adId = adId
        }
        Adjust.setEnabled(enabled)
    }
}
