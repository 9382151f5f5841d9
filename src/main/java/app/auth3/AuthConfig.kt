/*
 * Immutable bundle of four strings: scheme, domain, audience and client id.
 */
package app.auth3

data class AuthConfig(
    val scheme: String,
    val domain: String,
    val audience: String,
    val clientId: String
)
