/*
 * Serializable contract for one billing period: document, invoice and contract identifiers, start
 * and end as LocalDateTime, consumption totals and gas factors. Invoice date and amount come as
 * Optional, so callers must handle their absence. The boxed Integer and Double getters can return
 * null, which primitive getters could not.
 */
package de.zalnolor.repository_contract.user_data;

import java.util.Optional;

import java.io.Serializable;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public interface BillingPeriod extends Serializable {
    String getDocumentId();

    String getInvoiceNumber();

    Optional<LocalDate> getInvoiceDate();

    Optional<Double> getInvoiceAmount();

    LocalDateTime getDateFrom();

    LocalDateTime getDateTo();

    String getDocumentNumber();

    String getContractNumber();

    boolean isCompletedBillingPeriod();

    Integer getTotalConsumption();

    Integer getPreviousPeriodTotalConsumption();

    String getStorageRepositoryId();

    Double getGasConditionNumber();

    Double getGasCalorificValue();
}
