/*
 * Two optional business service references, each null unless explicitly provided.
 */
package app.request

data class MekIdentities (
    val powerCloudBusinessServiceReference : String? = null,
    val friendBusinessServiceReference : String? = null
)
