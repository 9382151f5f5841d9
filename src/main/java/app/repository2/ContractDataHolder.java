/*
 * Holds one BillingRepository in a final public field, set only by the constructor.
 */
package app.repository2;

import app.repository.BillingRepository;

public class ContractDataHolder {
    public final BillingRepository dataSource;

    public ContractDataHolder(BillingRepository billingRepository) {
        this.dataSource = billingRepository;
    }
}
