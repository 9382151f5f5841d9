/*
 * Serializable installment of a bill: balance state, invoice number, paid, total and outstanding
 * amounts in euros, and due date. It is mutable, with setters for invoice number, amount, contract
 * number and parent billing data.
 */
package de.zalnolor.repository_contract.user_data;

import de.zalnolor.repository.dto.billing_data.BillingData;

import java.io.Serializable;

import org.threeten.bp.LocalDateTime;

public interface Installment extends Serializable {

    int getBalanceState();

    String getInvoiceNumber();

    void setInvoiceNumber(String invoiceNumber);

    double getPayedAmountInEuro();

    double getAmountInEuro();

    void setAmountInEuro(int amountInEuro);

    double getOutstandingAmountInEuro();

    void setContractNumber(String s);

    LocalDateTime getDueDate();

    /** The billing data this installment belongs to. */
    void setParent(BillingData parent);
}
