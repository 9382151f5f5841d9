/*
 * Optional friend account identifiers; both default to null when omitted.
 */
package app.request

data class FriendUserTypeInfo(
        val accountId: Long? = null, val accountContainerId: Long? = null
)
