package app.auth3

/**
 * Plain value holder. Equality compares all four fields, clientId included.
 */
internal data class AuthConfig(
    val scheme: String,
    val domain: String,
    val audience: String,
    val clientId: String
)
