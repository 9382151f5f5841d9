/*
 * Three outcomes of an account migration: customer, friend, or both migrated.
 */
package de.zalnolor.repository_contract.accounts

enum class AccountMigrationResult {
    CUSTOMER_MIGRATED,
    FRIEND_MIGRATED,
    CUSTOMER_AND_FRIEND_MIGRATED
}
