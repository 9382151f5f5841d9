/*
 * Represents one installment: its due date, euro amounts, whether it can be changed, its balance
 * state, and the invoice and contract numbers it belongs to. It is built either fully through the
 * eight-argument constructor or empty through the no-argument one and then filled by setters.
 * setParent links it to a BillingData and passes it to an ActionConsumer built from that parent.
 * equals and hashCode use the eight value fields and ignore parent, so linking never changes
 * equality.
 */
package de.zalnolor.repository.dto.user_data.contract_container.installment;

import de.zalnolor.repository.dto.billing_data.BillingData;
import androidx.annotation.Keep;

import de.zalnolor.repository_contract.user_data.Installment;

import java.util.Objects;

import org.threeten.bp.LocalDateTime;

@Keep
public class InstallmentImpl implements Installment {

    public InstallmentImpl(LocalDateTime dueDate, double amountInEuro, double outstandingAmountInEuro, double payedAmountInEuro, boolean isChangeable, int balanceState, String invoiceNumber, String contractNumber) {
        this.dueDate = dueDate;
        this.amountInEuro = amountInEuro;
        this.outstandingAmountInEuro = outstandingAmountInEuro;
        this.payedAmountInEuro = payedAmountInEuro;
        this.isChangeable = isChangeable;
        this.balanceState = balanceState;
        this.invoiceNumber = invoiceNumber;
        this.contractNumber = contractNumber;
    }

    private LocalDateTime dueDate;
    private double amountInEuro;
    private double outstandingAmountInEuro;
    private double payedAmountInEuro;
    private boolean isChangeable;
    private int balanceState;
    private String invoiceNumber;
    private String contractNumber;
    /**
     * Left out of equals and hashCode and has no getter here; only setParent writes it.
     */
    private BillingData parent;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InstallmentImpl that = (InstallmentImpl) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the boxed Double hashes that Objects.hash uses.
        if (Double.compare(that.amountInEuro, amountInEuro) != 0) return false;
        if (Double.compare(that.outstandingAmountInEuro, outstandingAmountInEuro) != 0)
            return false;
        if (Double.compare(that.payedAmountInEuro, payedAmountInEuro) != 0) return false;
        if (isChangeable != that.isChangeable) return false;
        if (balanceState != that.balanceState) return false;
        if (!Objects.equals(dueDate, that.dueDate)) return false;
        if (!Objects.equals(invoiceNumber, that.invoiceNumber))
            return false;
        return Objects.equals(contractNumber, that.contractNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dueDate, amountInEuro, outstandingAmountInEuro, payedAmountInEuro,
                isChangeable, balanceState, invoiceNumber, contractNumber);
    }

    /**
     * Leaves the amounts at 0.0, isChangeable false, balanceState 0 and every reference null until
     * setters run.
     */
    public InstallmentImpl() {
    }

    @Override
    public double getAmountInEuro() {
        return amountInEuro;
    }

    @Override
    public int getBalanceState() {
        return balanceState;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    @Override
    public LocalDateTime getDueDate() {
        return dueDate;
    }

    @Override
    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    @Override
    public double getOutstandingAmountInEuro() {
        return outstandingAmountInEuro;
    }

    @Override
    public double getPayedAmountInEuro() {
        return payedAmountInEuro;
    }

    public boolean isChangeable() {
        return isChangeable;
    }

    /**
     * The int argument widens to a double, so only whole euros can be set; 12 is stored as 12.0.
     */
    @Override
    public void setAmountInEuro(int amountInEuro) {
        this.amountInEuro = amountInEuro;
    }

    /**
     * The contract and invoice numbers feed equals and hashCode, so changing them while the
     * instance sits in a hash-based collection leaves it filed under its old hash.
     */
    @Override
    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    @Override
    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * parent is assigned before the consumer runs, so the installment already holds its parent
     * when accept receives it.
     */
    @Override
    public void setParent(BillingData parent) {
        this.parent = parent;
        // The installment takes its billing period's invoice and contract number.
        new app.merge.ActionConsumer(parent).accept(this);
    }
}
