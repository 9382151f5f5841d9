/*
 * Account data request naming an API username and the account container it concerns.
 */
package app.request

data class FriendMigrationRequest(
        val appApiUsername: String, val accountContainerId: Long
) : AccountDataRequest()
