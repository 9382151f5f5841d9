package environment

/**
 * One backend the app talks to: the app API ([url], [subscriptionKey], [mandant], [testEnv], the version
 * [apiVersion] that About shows), its OAuth token endpoint ([baseUrl], [clientId], [clientSecret]) and the Auth0 login ([mek]).
 * Made by [EnvironmentProvider] from settings; no address is fixed in code.
 */
class AppApiEnvironment(
    val environmentName: String,
    val url: String,
    val baseUrl: String,
    val subscriptionKey: String,
    val clientId: String,
    val clientSecret: String,
    val mandant: String,
    val testEnv: String?,
    val mek: MekConfiguration,
    @JvmField val apiVersion: String
)

/**
 * The Auth0 (mEK) settings of an [AppApiEnvironment], in the order AuthConfig takes them: MekAuthHandler passes
 * [oAuthClientId] as the redirect scheme, [land] as the Auth0 domain, [policy] as the audience and
 * [skipAudienceCheck] as the client id.
 */
class MekConfiguration(
    val oAuthClientId: String,
    val land: String,
    val policy: String,
    val skipAudienceCheck: String
)
