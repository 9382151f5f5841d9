package environment

import java.util.Properties

/**
 * Reads the API environments from settings (Java system properties by default).
 *
 * The setting `api_environment` names the default environment's key. Environment `K` is read from
 * `api_environment.K.url`, `.subscription_key`, `.client_id`, `.client_secret`, `.mandant`, `.api_version`,
 * `.mek.scheme`, `.mek.domain`, `.mek.audience`, `.mek.client_id` (the Auth0 login's; all required), and
 * `.name` (default K), `.oauth_url` (default the url) and `.test_env` (optional).
 */
class EnvironmentProvider @JvmOverloads constructor(
    private val settings: Properties = System.getProperties()
) {

    /**
     * Null when no url is set for [key]; a url without the other required values throws.
     */
    fun findByKey(key: String): AppApiEnvironment? {
        val prefix = "$SETTING.$key."
        val url = settings.getProperty(prefix + "url") ?: return null

        fun required(name: String): String = settings.getProperty(prefix + name)
            ?: throw IllegalStateException("API environment '$key' has no setting $prefix$name")

        return AppApiEnvironment(
            environmentName = settings.getProperty(prefix + "name", key),
            url = url,
            baseUrl = settings.getProperty(prefix + "oauth_url", url),
            subscriptionKey = required("subscription_key"),
            clientId = required("client_id"),
            clientSecret = required("client_secret"),
            mandant = required("mandant"),
            testEnv = settings.getProperty(prefix + "test_env"),
            mek = MekConfiguration(
                required("mek.scheme"),
                required("mek.domain"),
                required("mek.audience"),
                required("mek.client_id")
            ),
            apiVersion = required("api_version")
        )
    }

    fun defaultEnvironment(): AppApiEnvironment {
        val key = settings.getProperty(SETTING)
            ?: throw IllegalStateException("No API environment chosen: setting $SETTING is not set")
        return findByKey(key)
            ?: throw IllegalStateException("API environment '$key' has no setting $SETTING.$key.url")
    }

    companion object {
        const val SETTING = "api_environment"
    }
}
