package de.zalnolor.repository_contract.auth

/**
 * If the customer representing themself will get their contracts "personally" (and of course pay their bills themself),
 * or if the customer represents a business that has contracts under a business identifier ("Firmenkundennummer") and
 *     will pay them with a bank transfer
 */
enum class UserType {
    PERSONAL,
    BUSINESS,
}
