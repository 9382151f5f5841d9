/*
 * Moves a friend account's contracts from the app API account into the mEK account and reports
 * failures to support. getMigration wraps an AccountMigrationTask in a Single, so nothing runs
 * until subscription. The task calls migrateFriendContract and, on failure,
 * reportMigrationFailure. The three injected services are public so that the task and the
 * companion functions can reach them.
 */
package app.migration

import auth.AuthRepository
import auth.MekSession
import app.helpsupport.ContactRequestService
import app.logging.Logger
import app.repository.AccountService
import app.request.FriendMigrationRequest
import de.zalnolor.repository.accounts.MigrationState
import de.zalnolor.repository_contract.accounts.AccountMigrationResult
import de.zalnolor.repository_contract.accounts.NothingToMigrateException
import de.zalnolor.repository_contract.accounts.PartialAccountMigrationException
import io.reactivex.Single
import java.io.IOException

class FriendContractMigrator(
    val authRepository: AuthRepository,
    val accountsRepository: AccountService,
    val helpSupportInteractor: ContactRequestService
) {
    /**
     * Moves the friend account's contracts into the mEK account; runs when subscribed.
     */
    fun getMigration(appApiAccountId: Long, contractFilterKey: Long): Single<AccountMigrationResult> {
        // The arguments are positional: contractFilterKey becomes the task's accountId, and
        // appApiAccountId becomes its accountContainerId, which is the id sent in the migration
        // request.
        return Single.fromCallable(AccountMigrationTask(this, contractFilterKey, appApiAccountId))
    }

    companion object {
        @JvmStatic
        @Throws(NothingToMigrateException::class, PartialAccountMigrationException::class)
        fun migrateFriendContract(
            migrator: FriendContractMigrator,
            accountContainerId: Long,
            appApiUsername: String
        ): AccountMigrationResult {
            val friendMigrationRequest = FriendMigrationRequest(appApiUsername, accountContainerId)
            try {
                // blockingAwait holds this thread until the update completes, so the identity
                // lookup below runs strictly after it.
                migrator.accountsRepository.updateAccountData(
                    friendMigrationRequest
                ).blockingAwait()
            } catch (e: IOException) {
                throw PartialAccountMigrationException(
                    "Network error during friend contract migration",
                    e
                )
            }

            // The outcome depends only on whether friendBusinessServiceReference is null after the
            // update: non-null gives FRIEND_MIGRATED, and null throws
            // PartialAccountMigrationException.
            return when (
                migrator.accountsRepository.getMekIdentities().blockingGet()
                    .friendBusinessServiceReference
                    ?.let { MigrationState.SUCCESS }
                    ?: MigrationState.ERROR
            ) {
                MigrationState.ERROR -> throw PartialAccountMigrationException("Friend contract not migrated")
                MigrationState.SUCCESS -> AccountMigrationResult.FRIEND_MIGRATED
                else -> throw NothingToMigrateException()
            }
        }

        /**
         * This is called from the task's catch block before the task rethrows. A null exception is
         * reported as well, because null is not an IOException.
         */
        @JvmStatic
        fun reportMigrationFailure(
            migrator: FriendContractMigrator,
            registrationExceptionMonitoring: Exception?,
            mekSession: MekSession,
            accountContainerId: Long,
            accountId: Long
        ) {
            // Network errors are not reported.
            if (registrationExceptionMonitoring !is IOException) {
                // The report carries both app API ids, the mEK username, the activation flag and
                // the exception's toString.
                val exceptionReport =
                    "Failed to migrate user from app API to mEK\n\n" +
                        " - App API accountId=$accountId\n" +
                        " - App API accountContainerId=$accountContainerId\n" +
                        " - mEK username=${mekSession.username}\n" +
                        " - mEK account activated=${mekSession.isAccountActivated}\n" +
                        " - Exception=$registrationExceptionMonitoring\n"
                // Any failure while fetching the contact email or sending the request is only
                // logged, so reporting never replaces the migration exception that the task
                // rethrows.
                try {
                    val contactEmail = migrator.helpSupportInteractor.getContactEmail()
                    // blockingAwait waits for the send, so errors from the request land in the
                    // catch below.
                    migrator.helpSupportInteractor.sendServiceRequest(
                        false,
                        contactEmail,
                        exceptionReport,
                        true,
                        null,
                        null,
                        null
                    ).blockingAwait()
                } catch (e: Exception) {
                    Logger.error(e, "Failed to report migration exception")
                }
            }
        }
    }
}
