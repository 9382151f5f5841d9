/*
 * Checked exception with optional message and cause, both null when omitted.
 */
package de.zalnolor.repository_contract.accounts

class PartialAccountMigrationException : Exception {
    constructor() : super(null, null)
    constructor(message: String? = null, cause: Throwable? = null) : super(message, cause)
}
