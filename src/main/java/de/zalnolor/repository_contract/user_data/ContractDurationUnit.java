/*
 * Units in which a contract duration is expressed, from days to years.
 */
package de.zalnolor.repository_contract.user_data;

public enum ContractDurationUnit {
    DAYS, WEEKS, MONTHS, YEARS
}
