/*
 * Runs one friend-contract migration as a Callable, so that FriendContractMigrator can wrap it in
 * a Single. It needs an existing mEK session and delegates to migrateFriendContract. On failure it
 * reports the error and rethrows it, and it resets the auth method whether or not the migration
 * succeeds.
 */
package app.migration

import de.zalnolor.repository_contract.accounts.AccountMigrationResult
import de.zalnolor.repository_contract.accounts.NothingToMigrateException
import de.zalnolor.repository_contract.accounts.PartialAccountMigrationException
import de.zalnolor.repository_contract.auth.AuthMethod
import java.util.concurrent.Callable

class AccountMigrationTask(
    private val migrator: FriendContractMigrator,
    private val accountId: Long,
    private val accountContainerId: Long
) : Callable<AccountMigrationResult> {
    @Throws(NothingToMigrateException::class, PartialAccountMigrationException::class)
    override fun call(): AccountMigrationResult {
        // If no session exists, this throws before the try, so neither the migration nor the auth
        // reset runs.
        val mekSession = migrator.authRepository.getMekSession()
            ?: throw IllegalStateException("Must be logged in via mEK")

        // The try expression's value is the result. The also block runs only when the try
        // completes normally, and after the finally, so logout follows the auth reset.
        return try {
            FriendContractMigrator.migrateFriendContract(
                migrator = migrator,
                accountContainerId = accountContainerId,
                appApiUsername = mekSession.username
            )
        } catch (e: Exception) {
            FriendContractMigrator.reportMigrationFailure(
                migrator = migrator,
                registrationExceptionMonitoring = e,
                mekSession = mekSession,
                accountContainerId = accountContainerId,
                accountId = accountId
            )
            // Rethrowing keeps the original exception as the error that reaches the Single's
            // subscriber.
            throw e
        } finally {
            // Whatever happens, switch back to AppApi.
            migrator.authRepository.setAuthMethod(AuthMethod.DEFAULT)
        }.also {
            // Log out from mEK after a successful migration.
            migrator.authRepository.logout()
        }
    }
}
