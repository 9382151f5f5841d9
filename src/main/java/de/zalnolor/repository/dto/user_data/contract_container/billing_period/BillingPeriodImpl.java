/*
 * Carries one billing period's dates, invoice identifiers, amounts, consumption figures and gas
 * values to callers of the BillingPeriod contract. The constructor unwraps the optional dates into
 * nullable fields, and the getters for the invoice date, due date, total amount and invoice amount
 * wrap them back into Optional, so absence is stored as null but shown as empty. equals and
 * hashCode use the same fifteen fields and leave storageRepositoryId out, so two periods that
 * differ only in that id are equal. isCompletedBillingPeriod decides completion from the invoice
 * number alone.
 */
package de.zalnolor.repository.dto.user_data.contract_container.billing_period;

import androidx.annotation.Keep;

import de.zalnolor.repository_contract.user_data.BillingPeriod;

import java.util.Optional;

import java.util.Objects;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

@Keep
public class BillingPeriodImpl implements BillingPeriod {


    public BillingPeriodImpl(LocalDateTime dateFrom, LocalDateTime dateTo, String contractNumber, String invoiceNumber,
                             Optional<LocalDate> invoiceDate, Optional<LocalDate> dueDate, Double totalAmount, Double invoiceAmount,
                             Double discount, String documentNumber, Integer totalConsumption, Integer previousPeriodTotalConsumption,
                             String documentId, Double gasStateNumber, Double gasCaloricValue, String storageRepositoryId) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.contractNumber = contractNumber;
        this.invoiceNumber = invoiceNumber;
        // A null Optional and Optional.empty() both become a null field, so getInvoiceDate and
        // getDueDate later return Optional.empty() for either input; the same applies to dueDate
        // on the next line.
        this.invoiceDate = invoiceDate != null ? invoiceDate.orElse(null) : null;
        this.dueDate = dueDate != null ? dueDate.orElse(null) : null;
        this.totalAmount = totalAmount;
        this.invoiceAmount = invoiceAmount;
        this.discount = discount;
        this.documentNumber = documentNumber;
        this.totalConsumption = totalConsumption;
        this.previousPeriodTotalConsumption = previousPeriodTotalConsumption;
        this.documentId = documentId;
        this.gasStateNumber = gasStateNumber;
        this.gasCaloricValue = gasCaloricValue;
        this.storageRepositoryId = storageRepositoryId;
    }

    private final static long serialVersionUID = -3067368300574668807L;
    /**
     * Marks a period whose invoice is not yet complete; isCompletedBillingPeriod compares against
     * it with exact string equality, so any other string, even one that differs only in length,
     * counts as completed.
     */
    private final static String INVOICE_NOT_COMPLETED_IDENTIFIER_NUMBER = "000000000000";

    private LocalDateTime dateFrom;
    private LocalDateTime dateTo;
    private String contractNumber;
    private String invoiceNumber;
    private LocalDate invoiceDate;
    private LocalDate dueDate;
    /**
     * Amounts are boxed so that they can be null; totalAmount and invoiceAmount come out as
     * Optional, while discount is returned raw and may be null.
     */
    private Double totalAmount;
    private Double invoiceAmount;
    private Double discount;
    private String documentNumber;
    private Integer totalConsumption;
    private Integer previousPeriodTotalConsumption;
    private String documentId;
    private Double gasStateNumber;
    private Double gasCaloricValue;
    private String storageRepositoryId;

    /**
     * Objects.equals lets two nulls match, and boxed doubles compare through Double.equals, so NaN
     * equals NaN while 0.0 and -0.0 differ. Because getClass() is used instead of instanceof, a
     * subclass instance never equals a BillingPeriodImpl.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BillingPeriodImpl that = (BillingPeriodImpl) o;
        if (!Objects.equals(dateFrom, that.dateFrom)) return false;
        if (!Objects.equals(dateTo, that.dateTo)) return false;
        if (!Objects.equals(contractNumber, that.contractNumber))
            return false;
        if (!Objects.equals(invoiceNumber, that.invoiceNumber))
            return false;
        if (!Objects.equals(invoiceDate, that.invoiceDate)) return false;
        if (!Objects.equals(dueDate, that.dueDate)) return false;
        if (!Objects.equals(totalAmount, that.totalAmount))
            return false;
        if (!Objects.equals(invoiceAmount, that.invoiceAmount))
            return false;
        if (!Objects.equals(discount, that.discount)) return false;
        if (!Objects.equals(documentNumber, that.documentNumber))
            return false;
        if (!Objects.equals(totalConsumption, that.totalConsumption))
            return false;
        if (!Objects.equals(previousPeriodTotalConsumption, that.previousPeriodTotalConsumption))
            return false;
        if (!Objects.equals(documentId, that.documentId)) return false;
        if (!Objects.equals(gasStateNumber, that.gasStateNumber))
            return false;
        return Objects.equals(gasCaloricValue, that.gasCaloricValue);
    }

    @Override

    public String getContractNumber() {
        return this.contractNumber;
    }

    @Override
    public LocalDateTime getDateFrom() {
        return this.dateFrom;
    }

    @Override
    public LocalDateTime getDateTo() {
        return this.dateTo;
    }

    public Double getDiscount() {
        return discount;
    }

    @Override
    public String getDocumentId() {
        return this.documentId;
    }

    @Override
    public String getDocumentNumber() {
        return this.documentNumber;
    }

    public Optional<LocalDate> getDueDate() {
        return Optional.ofNullable(this.dueDate);
    }

    /**
     * Backed by the gasCaloricValue field and returned raw, so a null value comes back as null
     * rather than as an empty Optional.
     */
    @Override
    public Double getGasCalorificValue() {
        return this.gasCaloricValue;
    }

    /**
     * Backed by the gasStateNumber field, which is filled from the constructor argument of the
     * same name.
     */
    @Override
    public Double getGasConditionNumber() {
        return this.gasStateNumber;
    }

    @Override
    public Optional<Double> getInvoiceAmount() {
        return Optional.ofNullable(this.invoiceAmount);
    }

    @Override
    public Optional<LocalDate> getInvoiceDate() {
        return Optional.ofNullable(this.invoiceDate);
    }

    @Override
    public String getInvoiceNumber() {
        return this.invoiceNumber;
    }

    @Override
    public Integer getPreviousPeriodTotalConsumption() {
        return this.previousPeriodTotalConsumption;
    }

    @Override
    public String getStorageRepositoryId() {
        return this.storageRepositoryId;
    }

    public Optional<Double> getTotalAmount() {
        return Optional.ofNullable(this.totalAmount);
    }

    @Override
    public Integer getTotalConsumption() {
        return this.totalConsumption;
    }

    /**
     * Combines the same fields as equals, in the same order, as result = 31 * result + h, where a
     * null field adds 0; a period whose fields are all null hashes to 0. Keeping this list matched
     * to equals ensures that equal periods share a hash.
     */
    @Override
    public int hashCode() {
        int result = dateFrom != null ? dateFrom.hashCode() : 0;
        result = 31 * result + (dateTo != null ? dateTo.hashCode() : 0);
        result = 31 * result + (contractNumber != null ? contractNumber.hashCode() : 0);
        result = 31 * result + (invoiceNumber != null ? invoiceNumber.hashCode() : 0);
        result = 31 * result + (invoiceDate != null ? invoiceDate.hashCode() : 0);
        result = 31 * result + (dueDate != null ? dueDate.hashCode() : 0);
        result = 31 * result + (totalAmount != null ? totalAmount.hashCode() : 0);
        result = 31 * result + (invoiceAmount != null ? invoiceAmount.hashCode() : 0);
        result = 31 * result + (discount != null ? discount.hashCode() : 0);
        result = 31 * result + (documentNumber != null ? documentNumber.hashCode() : 0);
        result = 31 * result + (totalConsumption != null ? totalConsumption.hashCode() : 0);
        result = 31 * result + (previousPeriodTotalConsumption != null ? previousPeriodTotalConsumption.hashCode() : 0);
        result = 31 * result + (documentId != null ? documentId.hashCode() : 0);
        result = 31 * result + (gasStateNumber != null ? gasStateNumber.hashCode() : 0);
        result = 31 * result + (gasCaloricValue != null ? gasCaloricValue.hashCode() : 0);
        return result;
    }

    /**
     * Returns false only when invoiceNumber exactly equals
     * INVOICE_NOT_COMPLETED_IDENTIFIER_NUMBER. A null invoice number throws NullPointerException
     * here, so a period must be built with a non-null one before this is called.
     */
    @Override
    public boolean isCompletedBillingPeriod() {
        return !invoiceNumber.equals(INVOICE_NOT_COMPLETED_IDENTIFIER_NUMBER);
    }
}
