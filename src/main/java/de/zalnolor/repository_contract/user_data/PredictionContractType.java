/*
 * Contract kinds for prediction: electricity, gas and three heat-electricity variants.
 */
package de.zalnolor.repository_contract.user_data;

public enum PredictionContractType {
    ELECTRICITY,
    GAS,
    HEAT_ELECTRICITY,
    HEAT_ELECTRICITY_MIX,
    HEAT_ELECTRICITY_DUO
}
