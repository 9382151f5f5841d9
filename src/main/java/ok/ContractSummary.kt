/*
 * Describes a displayable contract entry with a nullable id, a name and an active flag.
 */
package ok

import contract.info.DisplayEntry

interface ContractSummary : DisplayEntry {
    val id: String?
    val name: String
    val isActive: Boolean
}
