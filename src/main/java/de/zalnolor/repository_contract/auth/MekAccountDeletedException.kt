/*
 * Checked exception with one constructor, always leaving message and cause null.
 */
package de.zalnolor.repository_contract.auth

class MekAccountDeletedException : Exception {
    constructor() : super(null, null)
}
