/*
 * Contract kinds: electricity, gas, heat electricity, plus an UNKNOWN value.
 */
package de.zalnolor.repository_contract.user_data

enum class ContractType {
    ELECTRICITY,
    GAS,
    HEAT_ELECTRICITY,
    UNKNOWN,
}
