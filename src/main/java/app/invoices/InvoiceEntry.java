/*
 * Pairs one billing period with its contract and the handler that owns the entry.
 */
package app.invoices;

import de.zalnolor.repository_contract.user_data.BillingPeriod;

import app.contracts2.Contract;

public class InvoiceEntry {
    public final BillingPeriod billingPeriod;
    public Contract contract;
    public final InvoiceDetailsHandler owner;

    public InvoiceEntry(InvoiceDetailsHandler owner, BillingPeriod billingPeriod, Contract contract) {
        this.owner = owner;
        this.billingPeriod = billingPeriod;
        this.contract = contract;
    }

    public double getInvoiceAmount() {
        // Returns 0.0 when the billing period carries no invoice amount.
        return this.billingPeriod.getInvoiceAmount().orElse(0.0d);
    }
}
