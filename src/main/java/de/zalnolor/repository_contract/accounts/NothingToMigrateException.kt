package de.zalnolor.repository_contract.accounts

/**
 * The data migration couldn't be performed because no customer and no friend accounts could be found
 */
class NothingToMigrateException : Exception(null, null)
