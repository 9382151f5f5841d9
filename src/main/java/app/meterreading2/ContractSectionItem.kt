/*
 * Holds the label, optional value and optional accessibility description for one contract row.
 */
package app.meterreading2

data class ContractSectionItem(
    val displayName: String,
    val value: String?,
    val contentDescription: String? = null
)
