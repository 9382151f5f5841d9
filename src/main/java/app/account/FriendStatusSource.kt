package app.account

import app.repository.AccountService
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.usecases.GetAccountTypeErrorMapper
import io.reactivex.Single

/**
 * Asks the app API which kind of account the signed-in user has: a customer account, a friend
 * (non-customer) account with contracts to migrate, or neither.
 */
class FriendStatusSource(
    private val schedulerProvider: SchedulerProvider,
    private val accountsRepository: AccountService
) {

    operator fun invoke(): Single<FriendState> {
        return accountsRepository.getAccountType()
            .map { accountType ->
                val friendInfo = accountType.friendInfo
                when {
                    accountType.hasErrorMessage == true -> FriendState.Error(accountType.errorMessage)
                    accountType.isCustomer -> FriendState.UserIsCustomer(accountType.customerInfo?.gpNumber)
                    accountType.isFriend && friendInfo?.accountId != null && friendInfo.accountContainerId != null ->
                        FriendState.UserIsFriend(friendInfo.accountId, friendInfo.accountContainerId)
                    else -> FriendState.Unknown
                }
            }
            .onErrorReturn { error -> GetAccountTypeErrorMapper(this).invoke(error) as FriendState }
            .subscribeOn(schedulerProvider.ioScheduler)
    }

    /**
     * The kind of account; Error and Loading (no network) when it could not be asked.
     */
    sealed class FriendState {
        data class UserIsCustomer(val customerNumber: Long?) : FriendState()
        data class UserIsFriend(val accountId: Long, val accountContainerId: Long) : FriendState()
        object Unknown : FriendState()
        data class Error(val displayMessage: String? = null) : FriendState()
        object Loading : FriendState()
    }
}
