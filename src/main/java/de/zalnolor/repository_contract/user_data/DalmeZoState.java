/*
 * Serializable view of one contract's supply status for the user, which also exposes ContractInfo.
 * It groups a status code with a title, texts, a screen title, a button label and URL, product and
 * plus-product details, notification texts, power or gas flags and days until delivery. Four
 * missing-data flags sit beside getters for the customer id, provider, malo id and meter number.
 */
package de.zalnolor.repository_contract.user_data;

import java.util.Optional;

import java.io.Serializable;

import contract.info.ContractInfo;

public interface DalmeZoState extends Serializable, ContractInfo {
    String getStatusTitle();

    DalmeZoStatusCode getStatus();

    String getStatusText();

    String getStatusDescription();

    /**
     * Optional, so an absent installment value comes back empty rather than as zero.
     */
    Optional<Double> getInstallmentValue();

    String getPlusProductTitle();

    String getPlusProductDescription();

    String getProductName();

    int getDaysUntilDelivery();

    String getScreenTitle();

    String getNotificationTitle();

    String getNotificationBody();

    String getProcessState();

    boolean isPowerContract();

    boolean isGasContract();

    String getButtonText();

    String getButtonUrl();

    boolean isMissingCustomerId();

    boolean isMissingPreviousProvider();

    boolean isMissingMaloId();

    boolean isMissingMeterNumber();

    String getProviderId();

    String getProviderName();

    String getOrderId();

    String getCustomerId();

    String getMaloId();

    String getMeterNumber();
}
