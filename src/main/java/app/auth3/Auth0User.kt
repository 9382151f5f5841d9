/*
 * Holds a user's subject, email details and tokens; all but subject are mutable.
 */
package app.auth3

import java.util.Date

data class Auth0User(
    val subject: String?,
    var email: String?,
    var isEmailVerified: Boolean?,
    var accessToken: String?,
    var expiresAt: Date?,
    var refreshToken: String?
)
