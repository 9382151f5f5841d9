/*
 * Three authentication method values: DEFAULT, APP_API and MY_ENERGY_KEY.
 */
package de.zalnolor.repository_contract.auth

enum class AuthMethod {
    DEFAULT,
    APP_API,
    MY_ENERGY_KEY,
}
