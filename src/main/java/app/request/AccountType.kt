/*
 * Says whether an account is friend, customer or both, with optional details and error text.
 */
package app.request

data class AccountType(
        val isFriend: Boolean, val isCustomer: Boolean,
        val friendInfo: FriendUserTypeInfo?, val customerInfo: CustomerUserTypeInfo?,
        val hasErrorMessage: Boolean?, val errorMessage: String?
)
