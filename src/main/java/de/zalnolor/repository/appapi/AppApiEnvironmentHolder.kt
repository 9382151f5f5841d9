/*
 * Resolves the API environment from a private preferences file, lazily on first read of
 * currentEnvironment, so neither the preferences nor the lookup is touched before then.
 */
package de.zalnolor.repository.appapi

import android.content.Context
import environment.AppApiEnvironment
import environment.EnvironmentProvider
import logging.Logger

class AppApiEnvironmentHolder(
    private val context: Context,
    private val environmentLookup: EnvironmentProvider,
) {

    /**
     * Opened only when the environment lookup below first runs.
     */
    private val preferences = lazy {
        context.getSharedPreferences("api_environment", Context.MODE_PRIVATE)
    }

    // Falls back to the default environment when no key is stored or the stored key is unknown
    val currentEnvironment: Lazy<AppApiEnvironment> = lazy {
        var environment: AppApiEnvironment? = null

        preferences.value.getString("environment_key", null)?.let { key ->
            environment = environmentLookup.findByKey(key)

            // An unknown stored key is logged but left in place, so each new holder logs it again.
            if (environment == null)
                Logger.logError(RuntimeException("Unknown API environment key: '$key'"))
        }

        environment ?: environmentLookup.defaultEnvironment()
    }
}
