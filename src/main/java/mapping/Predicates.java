package mapping;

import de.zalnolor.repository_contract.user_data.BillingPeriod;

import java.util.function.Predicate;

/**
 * Tests on a contract's billing data.
 */
public final class Predicates {

    /**
     * A billing period that has been invoiced: it carries an invoice date.
     */
    public static final Predicate<BillingPeriod> hasInvoice = period -> period != null && period.getInvoiceDate().isPresent();

    private Predicates() {
    }
}
