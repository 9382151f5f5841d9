/*
 * Customer identifiers; each is nullable and defaults to null when not supplied.
 */
package app.request

data class CustomerUserTypeInfo(
        val accountId: Long? = null,
        val accountContainerId: Long? = null,
        val gpNumber: Long? = null
)
