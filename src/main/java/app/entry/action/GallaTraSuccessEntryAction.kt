/*
 * Flow action that hands an AccountMigrationResult on to the entry flow.
 */
package app.entry.action

import de.zalnolor.repository_contract.accounts.AccountMigrationResult

internal data class GallaTraSuccessEntryAction(
    val migrationResult: AccountMigrationResult
) : EntryFlowAction()
