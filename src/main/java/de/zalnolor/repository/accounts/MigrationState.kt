/*
 * Four migration states, visible only inside this module.
 */
package de.zalnolor.repository.accounts

internal enum class MigrationState {
    NOT_REQUIRED,
    PENDING,
    SUCCESS,
    ERROR
}
