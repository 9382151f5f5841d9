/*
 * Cross-selling outcome for a contract: electricity, gas or no selling.
 */
package de.zalnolor.repository_contract.campaign.dto;

public enum CrossSellingType {
    CROSS_SELL_ELECTRICITY,
    CROSS_SELL_GAS,
    NO_SELLING
}
